/*
 * Tests the inside game lobby, InsideGameMainActivity. A subscriber gets in once the terms are
 * accepted and sees the countdown, the prize, lives and won prizes. An account without the plan, a
 * skip-login guest and an auto sign-in user are each stopped by a tagged dialog, and no inside
 * game request is made. Declining the terms closes the lobby. Each test assigns the lobby field,
 * which @After pauses, stops and destroys before the backend stops. Dialogs are looked up in the
 * platform FragmentManager after the main looper is idled.
 */
package com.garrilin.streannott.inside_game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.background.retrofit.RetrofitManager;
import com.garrilin.streannott.inside_game.GameService;
import com.garrilin.streannott.inside_game.view.dialog.WonPrizesDialogFragment;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;
import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InsideGameMainActivityTest {

    private BackendServer server;
    private ActivityController<InsideGameMainActivity> lobby;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
        // Android tells a connection of a disconnect only when the service's process dies, not on unbindService.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** The user leaves the lobby, so the game's service no longer reports to it. */
    @After
    public void leaveAndStopBackend() {
        // Pausing, stopping and destroying in turn takes the lobby through the same steps a user
        // leaving it would.
        lobby.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void alicesPlanLetsHerInOnceSheAcceptsTheTermsAndTheLobbyCountsDownToTheGame() {
        AppHost.logIn("alice@example.com", "Alice123!");
        lobby = openLobbyAndAcceptTerms();
        InsideGameMainActivity screen = lobby.get();

        TextView counter = screen.findViewById(R.id.ig_next_game_counter);
        assertEquals(View.VISIBLE, counter.getVisibility());
        // The counter must read mm:ss with a leading 0, so the next game is under ten minutes
        // away.
        assertTrue(counter.getText().toString(), counter.getText().toString().matches("0\\d:\\d\\d"));
        assertEquals(screen.getString(R.string.next_game_str_start_in), text(screen, R.id.ig_next_game_tv));
        // The prize is formatted with %.2f in the default locale, the same way the screen's string
        // is built.
        assertEquals(screen.getString(R.string.today_prize, String.format("%.2f", 500.0)), text(screen, R.id.ig_prize_tv));
        // The lives label fills in later than the counter, so it has its own wait.
        AppHost.waitUntil(() -> text(screen, R.id.extra_lives_label).endsWith(" 2"));
        assertEquals("x 1", text(screen, R.id.ig_total_prizes));
    }

    @Test
    public void bobWithoutThePlanOptionIsSentToTheShop() {
        AppHost.logIn("bob@example.com", "Bob12345");
        lobby = Robolectric.buildActivity(InsideGameMainActivity.class).setup();
        InsideGameMainActivity screen = lobby.get();
        ShadowLooper.idleMainLooper();

        // The dialogs are android.app.DialogFragment instances, found through the platform
        // getFragmentManager, not the support one.
        DialogFragment refusal = (DialogFragment) screen.getFragmentManager().findFragmentByTag("GAME_NO_PLAN");
        Dialog dialog = refusal.getDialog();
        assertEquals(screen.getString(R.string.subscribe_to_play), ((TextView) dialog.findViewById(R.id.igUserTitle)).getText().toString());
        dialog.findViewById(R.id.igUserOk).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        // The refusal came before any POST to the inside game endpoints.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST /web/inside-game/")));
    }

    @Test
    public void alicesWonPrizesListTheLaunchQuiz() {
        AppHost.logIn("alice@example.com", "Alice123!");
        lobby = openLobbyAndAcceptTerms();
        InsideGameMainActivity screen = lobby.get();
        // The prizes count arrives later than the counter that openLobbyAndAcceptTerms waits for.
        AppHost.waitUntil(() -> text(screen, R.id.ig_total_prizes).equals("x 1"));

        screen.findViewById(R.id.prizes_layout).performClick();
        // Idled so the prizes dialog is added before it is looked up by its tag.
        ShadowLooper.idleMainLooper();
        Dialog prizes = ((DialogFragment) screen.getFragmentManager().findFragmentByTag(WonPrizesDialogFragment.TAG)).getDialog();
        RecyclerView list = prizes.findViewById(R.id.prizes_rv);
        // getChildCount counts the rows laid out, so a single child means a single won prize.
        assertEquals(1, list.getChildCount());
        // The row text is the prize name joined to its amount: 0.5 formatted with %.2f into the
        // price string.
        assertEquals("Launch Quiz - " + screen.getString(R.string.price, String.format("%.2f", 0.5)),
                ((TextView) list.getChildAt(0).findViewById(R.id.item_prize_name)).getText().toString());
    }

    @Test
    @Config(shadows = AppHost.ShadowActivityResults.class)
    public void extraLivesPaidWithGooglePayStayUnpaid() {
        AppHost.logIn("alice@example.com", "Alice123!");
        lobby = openLobbyAndAcceptTerms();
        InsideGameMainActivity screen = lobby.get();
        AppHost.waitUntil(() -> text(screen, R.id.extra_lives_label).endsWith(" 2"));

        screen.findViewById(R.id.ig_get_more_lives).performClick();
        ShadowLooper.idleMainLooper();
        View panel = screen.getFragmentManager().findFragmentByTag(GetMoreLivesFragment.class.getSimpleName()).getView();
        panel.findViewById(R.id.buy_three_lifes_wrapper).performClick();
        panel.findViewById(R.id.googlepay_button).performClick();

        // Google Pay isn't there: the payment comes back as an error and no life is added.
        AppHost.waitUntil(() -> !ShadowLog.getLogsForTag("Payment_error").isEmpty());
        // Still 2 lives, as before the purchase.
        assertTrue(text(screen, R.id.extra_lives_label).endsWith(" 2"));
        assertFalse(server.requests().contains("POST /web/inside-game/users/user-alice/extra-lives"));
        // Nor does the server add lives whose payment it can't verify.
        HttpException refused = assertThrows(HttpException.class, () -> RetrofitManager.getInstance().getInsideGameApiInterface()
                .addExtraLive(SharedPreferencesHelper.getInsideGameAccessToken(), "user-alice", 3).blockingFirst());
        assertEquals(402, refused.code());
    }

    /** A guest who skipped login is asked to sign in: the prompt's button logs the guest out and restarts the app. */
    @Test
    public void skipLoginGuestIsAskedToSignInAndLoggedOut() {
        LoginConnectActivity login = openLoginFromTheStart();
        // Skipping login stores the guest state that the lobby later checks.
        login.findViewById(R.id.skip_login_btn).performClick();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Takes the activity started by the skip, so the later getNextStartedActivity returns the
        // intent started by the prompt's button.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(SharedPreferencesHelper.getLoggedWithSkip());

        Dialog prompt = openLobbyAndGetDialog("GAME_SKIP");
        assertEquals(lobby.get().getString(R.string.skip_user_inside_game_restricted),
                ((TextView) prompt.findViewById(R.id.igUserTitle)).getText().toString());
        prompt.findViewById(R.id.igUserOk).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), next.getComponent().getClassName());
        // The button clears the stored user id and the skip flag before restarting from the splash
        // screen.
        assertNull(SharedPreferencesHelper.getUserId());
        assertFalse(SharedPreferencesHelper.getLoggedWithSkip());
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("/inside-game/")));
    }

    /** The reseller's auto sign-in account gets the same restriction; closing it returns to the home screen. */
    @Test
    public void autoSignInUserIsRestrictedAndClosingReturnsHome() {
        // With autoSignIn set, the splash screen goes straight to MainLayoutActivity under the
        // reseller's guest account, with no login screen.
        server.setResellerFlag("autoSignIn", true);
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainLayoutActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Dialog prompt = openLobbyAndGetDialog("GAME_AUTO_USER");
        assertEquals(lobby.get().getString(R.string.skip_user_inside_game_restricted),
                ((TextView) prompt.findViewById(R.id.igUserTitle)).getText().toString());
        // The cancel button is used here; it returns home instead of logging out.
        prompt.findViewById(R.id.igUserCancel).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainLayoutActivity.class.getName(), next.getComponent().getClassName());
        // The account is kept, unlike in the skip case.
        assertEquals("guest@example.com", SharedPreferencesHelper.getUsername());
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("/inside-game/")));
    }

    /** Declining the terms stores the refusal, returns to the home screen and closes the lobby without the game. */
    @Test
    public void decliningTheTermsReturnsHomeWithoutTheGame() {
        AppHost.logIn("alice@example.com", "Alice123!");
        Dialog terms = openLobbyAndGetDialog("TERMS_OF_USE");
        // Declining is done without ticking the check box.
        terms.findViewById(R.id.igTermsCancel).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainLayoutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(lobby.get().isFinishing());
        assertFalse(SharedPreferencesHelper.isInsideGameTermsOfUseAccepted());
        // Robolectric records started services, and this loop takes each one in turn to check that
        // none is GameService.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertFalse(GameService.class.getName().equals(started.getComponent().getClassName()));
        }
        // Declining the terms sends no inside game request at all.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("/inside-game/")));
    }

    private Dialog openLobbyAndGetDialog(String tag) {
        // Assigns the field, so @After can tear this lobby down.
        lobby = Robolectric.buildActivity(InsideGameMainActivity.class).setup();
        // Idled so the tagged dialog is added before it is looked up.
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) lobby.get().getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private LoginConnectActivity openLoginFromTheStart() {
        // Robolectric records the activity the splash screen starts but doesn't launch it.
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The login screen is built from the recorded intent, so it gets the same extras the
        // splash screen sent.
        return Robolectric.buildActivity(LoginConnectActivity.class, next).setup().get();
    }

    /**
     * Opens the lobby as the logged-in user, ticks and accepts the terms, and waits for the game to be loaded.
     */
    static ActivityController<InsideGameMainActivity> openLobbyAndAcceptTerms() {
        // Callers must store the returned controller in lobby, because @After tears down only that
        // field.
        ActivityController<InsideGameMainActivity> controller = Robolectric.buildActivity(InsideGameMainActivity.class).setup();
        InsideGameMainActivity lobby = controller.get();
        ShadowLooper.idleMainLooper();
        Dialog terms = ((DialogFragment) lobby.getFragmentManager().findFragmentByTag("TERMS_OF_USE")).getDialog();
        ((CompoundButton) terms.findViewById(R.id.igTermsCheck)).setChecked(true);
        terms.findViewById(R.id.igTermsOk).performClick();
        // Robolectric only records started services, so AppHost.runStartRequests is given
        // GameService before the counter is awaited.
        AppHost.runStartRequests(GameService.class);
        // The counter's text is empty until the game has loaded.
        AppHost.waitUntil(() -> !text(lobby, R.id.ig_next_game_counter).isEmpty());
        return controller;
    }

    static String text(android.app.Activity activity, int id) {
        // Any view id passed here must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
