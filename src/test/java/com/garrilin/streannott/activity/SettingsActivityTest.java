/*
 * Robolectric tests of the settings screen, whose ListView rows are AppSetting items identified by
 * their tag, against a backend started and stopped around each test. The helpers rowOf and
 * clickRow find rows by tag and click them. Confirmations go through the latest AlertDialog's
 * positive button, and ShadowLooper moves the main looper on by three seconds where the screen
 * acts after a delay. The tests cover logout, that each listed row opens its screen, account
 * deletion with and without a subscription, and unlinking the linked account, with the rebuilt
 * list checked for a normal user and for a guest.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.alarms.AlarmActivity;
import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void logoutForgetsTheUserAndRestartsFromTheSplash() {
        AppHost.logIn("bob@example.com", "Bob12345");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.settings_listview);
        // -1 means "not found", and the loop keeps the last match if a tag appears more than once.
        int logout = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("logout".equals(((AppSetting) list.getAdapter().getItem(i)).getTag())) {
                logout = i;
            }
        }
        assertTrue("the settings list has a logout row", logout >= 0);

        // Passes no row view, only the position and id, so the screen's listener must work from
        // the position.
        list.performItemClick(null, logout, logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Moves the main looper's clock on by three seconds, so work the screen posts with a delay
        // up to then runs before the started intent is read.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));

        // shadowOf(settings) reads the intents started from this activity, not from the
        // application.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SharedPreferencesHelper.getUserId());
        assertNull(SharedPreferencesHelper.getAccessToken());
    }

    /**
     * Each row the reseller's settings list gives opens its screen, and that screen starts.
     */
    @Test
    public void eachListedSettingOpensItsScreen() {
        AppHost.logIn("bob@example.com", "Bob12345");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // LinkedHashMap keeps insertion order, so rows are clicked in this order and the first
        // broken tag fails first. Both privacy and terms are expected to open the web view.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("language", LanguageActivity.class);
        screens.put("profile", ProfileActivity.class);
        screens.put("inbox", InboxActivity.class);
        screens.put("reminder", ReminderActivity.class);
        screens.put("instructions", InstructionActivity.class);
        screens.put("useCellularData", CellularDataActivity.class);
        screens.put("sleep_timer", SleepTimerActivity.class);
        screens.put("alarmClock", AlarmActivity.class);
        screens.put("notification", NotificationActivity.class);
        screens.put("login_code", LoginCodeActivity.class);
        screens.put("privacy", WebViewActivity.class);
        screens.put("terms", WebViewActivity.class);

        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            clickRow(settings, screen.getKey());
            Intent next = shadowOf(settings).getNextStartedActivity();
            // The tag is the assertion message, so a failure names the row that opened the wrong
            // screen.
            assertEquals(screen.getKey(), screen.getValue().getName(), next.getComponent().getClassName());
            // Building each target from the intent it got checks that the screen starts with the
            // extras the settings screen gave it.
            Robolectric.buildActivity((Class<? extends Activity>) screen.getValue(), next).setup();
        }
    }

    /**
     * A user with an active paid subscription is told to cancel it first; the account stays.
     */
    @Test
    public void deleteAccountIsRefusedWhileASubscriptionIsActive() {
        // This login is the user whose active subscription makes the server refuse deletion. Its
        // counterpart below logs in the user without one.
        AppHost.logIn("alice@example.com", "Alice123!");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        clickRow(settings, "deleteMyAccount");
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(settings.getString(R.string.cancel_subscription), message.getText().toString());
        assertNotNull(SharedPreferencesHelper.getUserId());
        // There is no DELETE request in the log, so the refusal came before any removal call.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("DELETE /web/services/user/remove-my-account")));
    }

    /**
     * A user without a subscription confirms, the server removes the account and the app logs out; the old
     * credentials no longer log in.
     */
    @Test
    public void deleteAccountRemovesItOnTheServerAndLogsOut() {
        AppHost.logIn("bob@example.com", "Bob12345");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        clickRow(settings, "deleteMyAccount");
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The user id turning null marks the logout that follows the removal. The extra three
        // seconds let the delayed restart run.
        AppHost.waitUntil(() -> SharedPreferencesHelper.getUserId() == null);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().contains("DELETE /web/services/user/remove-my-account"));
        // Signing in again with the removed account's credentials must now fail with the login
        // error, which shows the removal reached the server.
        LoginConnectActivity login = Robolectric.buildActivity(LoginConnectActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_et)).setText("bob@example.com");
        ((EditText) login.findViewById(R.id.password_et)).setText("Bob12345");
        login.findViewById(R.id.sign_in_btn).performClick();
        // Requiring an androidx AlertDialog passes over other dialogs the login may show first,
        // such as its progress dialog.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(settings.getString(R.string.login_error_text), message.getText().toString());
    }

    /**
     * A linked Twitter account shows an unlink row; confirming it forgets the account's token and the row goes.
     * (The link itself is made by Twitter's own sign-in, an outside service this build does not include, so the
     * test stores the token as that sign-in would.)
     */
    @Test
    public void unlinkingTwitterForgetsItsTokenAndDropsTheRow() {
        AppHost.logIn("bob@example.com", "Bob12345");
        // The token is stored before the screen is built, so the list includes the unlink row.
        SharedPreferencesHelper.saveTwitterOauthToken("twitter-token");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        unlinkTwitter(settings);

        assertNull(SharedPreferencesHelper.getTwitterToken());
        assertEquals(-1, rowOf(settings, "logoutTwitter"));
        // The logout row remains; only the unlink row is removed.
        assertTrue(rowOf(settings, "logout") >= 0);
    }

    /**
     * A guest who skipped login gets no delete-account row, also when the list is rebuilt after Twitter is unlinked.
     */
    @Test
    public void aGuestGetsNoDeleteAccountRowAlsoAfterUnlinkingTwitter() {
        // Gets past the splash without logging in, so the login screen with its skip button can be
        // built next.
        AppHost.startPastSplash();
        Robolectric.buildActivity(LoginConnectActivity.class).setup().get().findViewById(R.id.skip_login_btn).performClick();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(SharedPreferencesHelper.getLoggedWithSkip());
        SharedPreferencesHelper.saveTwitterOauthToken("twitter-token");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Checked before the unlink as well, so the later check shows the rebuilt list also leaves
        // the row out.
        assertEquals(-1, rowOf(settings, "deleteMyAccount"));

        unlinkTwitter(settings);

        assertEquals(-1, rowOf(settings, "logoutTwitter"));
        assertEquals(-1, rowOf(settings, "deleteMyAccount"));
    }

    /**
     * Confirms the unlink row; the list is rebuilt three seconds later.
     */
    private static void unlinkTwitter(SettingsActivity settings) {
        clickRow(settings, "logoutTwitter");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Three seconds on the main looper let the delayed rebuild of the list happen before
        // callers look for rows.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
    }

    /**
     * Searches the adapter's items in order and returns the first position whose tag matches, or
     * -1. Every item must be an AppSetting for the cast to hold.
     */
    private static int rowOf(SettingsActivity settings, String tag) {
        ListView list = settings.findViewById(R.id.settings_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (tag.equals(((AppSetting) list.getAdapter().getItem(i)).getTag())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fails with the tag in the message when the row is missing, instead of clicking position -1.
     */
    private static void clickRow(SettingsActivity settings, String tag) {
        int row = rowOf(settings, tag);
        assertTrue("the settings list has a " + tag + " row", row >= 0);
        ListView list = settings.findViewById(R.id.settings_listview);
        list.performItemClick(null, row, row);
    }
}
