/*
 * Drives the inside-game play screen end to end under Robolectric, against a local backend and a
 * logged-in test user. Each test reaches the first question through openPlayAtFirstQuestion, which
 * lets the lobby's countdown fire, builds the play activity from the intent the lobby started, and
 * waits for the game service to fill in the screen. Tests then click answer rows by their text and
 * move the main looper's fake clock, with idleFor or idleUntil, so questions close and the game
 * ends without real waiting. The lobby and play controllers are fields so teardown can destroy
 * whatever a test left open.
 */
package com.garrilin.streannott.inside_game.view;

import static com.garrilin.streannott.inside_game.view.InsideGameMainActivityTest.openLobbyAndAcceptTerms;
import static com.garrilin.streannott.inside_game.view.InsideGameMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.InstalledAppController;
import com.garrilin.streannott.R;
import com.garrilin.streannott.inside_game.GameService;
import com.garrilin.streannott.inside_game.view.dialog.WinnerDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InsideGamePlayActivityTest {

    private BackendServer server;
    /**
     * Set by openPlayAtFirstQuestion, which every test calls, so teardown destroys it without a
     * null check.
     */
    private ActivityController<InsideGameMainActivity> lobby;
    /**
     * Null when a test has already destroyed the play screen itself; teardown then skips it.
     */
    private ActivityController<InsideGamePlayActivity> play;

    @Before
    public void startBackend() {
        // Tests check this server's request log to see that answers reached it.
        server = AppHost.startBackend();
        // Android tells a connection of a disconnect only when the service's process dies, not on unbindService.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        AppHost.logIn("alice@example.com", "Alice123!");
    }

    /** The user leaves the game, so the game's service no longer reports to these screens. */
    @After
    public void leaveAndStopBackend() {
        if (play != null) {
            // The lobby was only paused and stopped when the play screen covered it, so it is
            // destroyed on its own afterwards.
            play.pause().stop().destroy();
        }
        lobby.destroy();
        server.stop();
    }

    @Test
    public void aWrongAnswerReachesTheServerAndCostsAnExtraLife() {
        // This local hides the field of the same name; the field still holds the controller for
        // teardown.
        InsideGamePlayActivity play = openPlayAtFirstQuestion();
        assertEquals("Which planet is the largest?", text(play, R.id.ig_question));
        // The count reads as question 1 of 2.
        assertEquals(play.getString(R.string.ig_question_count, 1, 2), text(play, R.id.ig_question_count));
        // The player starts with two extra lives; the wrong answer below brings this to 1.
        assertEquals("2", text(play, R.id.ig_total_extra_lives));

        answer(play, "Mars");
        // The server's answer is the right one: nobody chose it.
        AppHost.waitUntil(() -> text(play, R.id.ig_insiders_tv).equals(play.getString(R.string.ig_insiders, 0)));
        // The answer is posted to the first question's event, eq-1.
        assertTrue(server.requests().contains("POST /web/inside-game/games/5ba022da2cdc001f5d0894a2/events/eq-1/answers"));

        // Ten seconds of fake time let the question close, so the wrong answer is judged and an
        // extra life is spent.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(10));
        assertEquals(play.getString(R.string.ig_extra_life_used), text(play, R.id.ig_subtitle));
        assertEquals("1", text(play, R.id.ig_total_extra_lives));
    }

    @Test
    public void aWrongAnswerCountsWhileThePlayScreenIsAway() {
        // Named screen so that play below means the field's controller, which is paused and
        // stopped as if the user left.
        InsideGamePlayActivity screen = openPlayAtFirstQuestion();
        answer(screen, "Mars");
        AppHost.waitUntil(() -> server.requests().contains("POST /web/inside-game/games/5ba022da2cdc001f5d0894a2/events/eq-1/answers"));

        // The user switches to another app before the question ends.
        play.pause().stop();
        // The clock runs while the screen is stopped, so only the bound service can count the
        // wrong answer.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(10));
        // The running GameService instance is taken from the application, cast to
        // InstalledAppController.
        GameService game = (GameService) ((InstalledAppController) RuntimeEnvironment.getApplication()).boundService(GameService.class);
        assertEquals(1, game.getPlayerWrongAnswers());
        play.destroy();
        // Cleared so teardown does not destroy the screen a second time.
        play = null;
    }

    @Test
    public void allRightAnswersWinTheGameAndShowTheWinnerDialog() {
        InsideGamePlayActivity play = openPlayAtFirstQuestion();
        answer(play, "Jupiter");
        // One insider means the right answer counted; this must settle before the clock moves to
        // the next question.
        AppHost.waitUntil(() -> text(play, R.id.ig_insiders_tv).equals(play.getString(R.string.ig_insiders, 1)));
        idleUntil(() -> text(play, R.id.ig_question).equals("How many legs has a spider?"));
        answer(play, "Eight");
        AppHost.waitUntil(() -> server.requests().contains("POST /web/inside-game/games/5ba022da2cdc001f5d0894a2/events/eq-2/answers"));

        // The game ends three minutes after the last question.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMinutes(3));
        AppHost.waitUntil(() -> play.getFragmentManager().findFragmentByTag(WinnerDialogFragment.TAG) != null);
        Dialog winner = ((DialogFragment) play.getFragmentManager().findFragmentByTag(WinnerDialogFragment.TAG)).getDialog();
        // The prize passes through R.string.price with two decimals, so 500.0 shows as "500.00"
        // inside that string.
        assertEquals(play.getString(R.string.price, String.format("%.2f", 500.0)),
                ((TextView) winner.findViewById(R.id.winnerPrize)).getText().toString());
    }

    /**
     * The lobby's countdown runs out and opens the play screen, which covers the lobby; the first question comes a
     * minute after the game's start.
     */
    private InsideGamePlayActivity openPlayAtFirstQuestion() {
        lobby = openLobbyAndAcceptTerms();
        // Ten minutes of fake time run out the lobby's countdown, which then starts the play
        // screen.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMinutes(10));
        // This takes the intent off the queue, so it can be read only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InsideGamePlayActivity.class.getName(), intent.getComponent().getClassName());
        play = Robolectric.buildActivity(InsideGamePlayActivity.class, intent).setup();
        // Paused and stopped as Android would when the play screen covers the lobby.
        lobby.pause().stop();
        AppHost.runStartRequests(GameService.class);
        // Filled extra lives show that the service's data reached the screen; the question still
        // waits for the clock.
        AppHost.waitUntil(() -> !text(play.get(), R.id.ig_total_extra_lives).isEmpty());
        // The question view shows only once the first question starts, a minute into the game.
        idleUntil(() -> play.get().findViewById(R.id.ig_question).isShown());
        return play.get();
    }

    /** Lets the game's clock run, a second at a time, until the condition holds. */
    private static void idleUntil(java.util.function.BooleanSupplier condition) {
        // The condition is tested before each step, so the clock does not move if it already
        // holds.
        for (int seconds = 0; !condition.getAsBoolean(); seconds++) {
            // Fails after 301 one-second steps, once seconds reaches 301 with the condition still
            // false.
            if (seconds > 300) {
                throw new AssertionError("the game never got there");
            }
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        }
    }

    private static void answer(InsideGamePlayActivity play, String text) {
        ViewGroup answers = play.findViewById(R.id.ig_answers_list);
        for (int i = 0; i < answers.getChildCount(); i++) {
            View row = answers.getChildAt(i);
            // Each row is cast to TextView and matched on its exact text; the first match is
            // clicked.
            if (((TextView) row).getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        // Reached when no row has that text, such as a misspelled answer.
        throw new AssertionError("no answer " + text);
    }
}
