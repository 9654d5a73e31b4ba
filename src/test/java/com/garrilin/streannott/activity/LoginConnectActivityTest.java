/*
 * Robolectric tests of the login screen reached from the splash with nobody logged in, against a
 * backend started before and stopped after each test. Each test gets the screen through
 * openLoginFromTheStart and fills email and password with signIn. It then checks what was stored
 * in SharedPreferencesHelper and the user database, the requests the server logged, the dialogs
 * shown, and which activity was started next. The tests cover a normal login, a wrong password, a
 * custom username, an empty email, and the guest login with its later register prompt.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.fragment.RegisterDialogFragment;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.storage.user.UserDatabase;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginConnectActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * The start (splash) leads to the login screen; typing a known user's email and password and signing in stores
     * the token, the user, the user services and the full reseller, then opens the next screen.
     */
    @Test
    public void emailLoginStoresUserServicesAndResellerAndOpensTheApp() {
        LoginConnectActivity login = openLoginFromTheStart();

        signIn(login, "alice@example.com", "Alice123!");
        // Peeking leaves the intent in the queue, so getNextStartedActivity below can take it.
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountProfileChooserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alice@example.com", SharedPreferencesHelper.getUsername());
        assertNotNull(SharedPreferencesHelper.getAccessToken());
        assertEquals("user-alice", SharedPreferencesHelper.getUserId());
        // The whole reseller object is stored, not only an id, and its id is the one the server
        // returns.
        assertEquals("YOUR_RESELLER_ID", SharedPreferencesHelper.getFullReseller().getId());
        // Counts the rows of the userServices table straight through the database's open helper;
        // this user has exactly one service. try-with-resources closes the cursor.
        try (Cursor services = UserDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM userServices")) {
            services.moveToFirst();
            assertEquals(1, services.getInt(0));
        }
    }

    @Test
    public void wrongPasswordShowsTheLoginErrorAndStoresNoUser() {
        LoginConnectActivity login = openLoginFromTheStart();

        signIn(login, "alice@example.com", "Wrong-pass");
        // the login's progress dialog comes first, with an empty message; the error alert follows it
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).length() > 0);

        // After the wait, the latest dialog is the error alert rather than the progress dialog, so
        // its message can be compared.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(login.getString(R.string.login_error_text), message.getText().toString());
        // With no user id and no next activity, the app stays on the login screen.
        assertNull(SharedPreferencesHelper.getUserId());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * A custom username (not an e-mail) is exchanged for the server-side username before the password grant; the
     * app keeps the server-side one.
     */
    @Test
    public void customUsernameLoginStoresTheServerSideUsername() {
        LoginConnectActivity login = openLoginFromTheStart();

        signIn(login, "alice", "Alice123!");
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // The exact path and query show the exchange took place. The username stored afterwards is
        // the server's, not the typed "alice".
        assertTrue(server.requests().contains("GET /web/services/public/custom-username?username=alice"));
        assertEquals("alice@example.com", SharedPreferencesHelper.getUsername());
        assertEquals("user-alice", SharedPreferencesHelper.getUserId());
    }

    @Test
    public void emptyEmailIsMarkedRequiredAndNothingIsSent() {
        LoginConnectActivity login = openLoginFromTheStart();
        int before = server.requests().size();

        signIn(login, "", "Alice123!");
        AppHost.waitUntil(() -> true);

        assertEquals(login.getString(R.string.required_field), ((EditText) login.findViewById(R.id.email_et)).getError().toString());
        // The request count is unchanged from before the click, so the form check stops the login
        // before any network call.
        assertEquals(before, server.requests().size());
        assertNull(SharedPreferencesHelper.getAccessToken());
    }

    /**
     * Skipping login signs in with the reseller's guest account as a skip user; a screen for account holders then
     * asks to register, and its button logs the guest out and opens the login screen.
     */
    @Test
    public void skipLoginEntersAsGuestAndTheRegisterPromptLeadsBackToLogin() {
        LoginConnectActivity login = openLoginFromTheStart();
        // Skip login is offered on this screen, so the button must be visible before it is
        // clicked.
        assertEquals(View.VISIBLE, login.findViewById(R.id.skip_login_btn).getVisibility());

        login.findViewById(R.id.skip_login_btn).performClick();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Discards the intent opened after the guest login, so the later getNextStartedActivity
        // sees only the one from the register button.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("guest@example.com", SharedPreferencesHelper.getUsername());
        assertTrue(SharedPreferencesHelper.getLoggedWithSkip());
        assertEquals("user-guest", SharedPreferencesHelper.getUserId());

        // The shop is a screen for account holders, so a guest gets the register dialog fragment
        // there under RegisterDialogFragment.TAG.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        AppHost.waitUntil(() -> shop.getSupportFragmentManager().findFragmentByTag(RegisterDialogFragment.TAG) != null);
        Dialog prompt = ((RegisterDialogFragment) shop.getSupportFragmentManager().findFragmentByTag(RegisterDialogFragment.TAG)).getDialog();
        assertEquals(shop.getString(R.string.create_account_message),
                ((TextView) prompt.findViewById(R.id.dialog_register_tv)).getText().toString());
        prompt.findViewById(R.id.dialog_register_btn).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginConnectActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the guest's existing task, so the login screen starts
        // without the shop behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SharedPreferencesHelper.getUserId());
        assertFalse(SharedPreferencesHelper.getLoggedWithSkip());
    }

    private LoginConnectActivity openLoginFromTheStart() {
        // With nobody logged in, the splash forwards to the login screen. Its intent is reused so
        // the login screen gets whatever extras the splash put in.
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginConnectActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginConnectActivity.class, next).setup().get();
    }

    private void signIn(LoginConnectActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email_et)).setText(email);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        // Fails early if the button is disabled, so a test never reports on a click a user could
        // not make.
        assertTrue(login.findViewById(R.id.sign_in_btn).isEnabled());
        login.findViewById(R.id.sign_in_btn).performClick();
    }
}
