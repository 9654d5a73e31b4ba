/*
 * Checks the lobby's leaderboard screen against a local backend. The test logs in, opens the
 * lobby, clicks the leaderboard button and builds LeaderBoardActivity from the intent the lobby
 * started. It then waits for the first row, checks the all-time leader and prize, switches to this
 * week and waits for that row to empty.
 */
package com.garrilin.streannott.inside_game.view;

import static com.garrilin.streannott.inside_game.view.InsideGameMainActivityTest.openLobbyAndAcceptTerms;
import static com.garrilin.streannott.inside_game.view.InsideGameMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest {

    private BackendServer server;
    /**
     * Assigned in the test, so teardown needs every test to open a lobby.
     */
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
        lobby.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void aliceLeadsAllTimeButHerWinIsOlderThanThisWeek() {
        AppHost.logIn("alice@example.com", "Alice123!");
        lobby = openLobbyAndAcceptTerms();
        lobby.get().findViewById(R.id.ig_leaderboard).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class, intent).setup().get();

        AppHost.waitUntil(() -> !text(board, R.id.ig_lb_first_name).isEmpty());
        assertEquals("Alice", text(board, R.id.ig_lb_first_name));
        // A dollar sign and two decimals: 0.5 shows as "$0.50".
        assertEquals("$" + String.format("%.2f", 0.5), text(board, R.id.ig_lb_first_prize));

        board.findViewById(R.id.ig_lb_this_week).performClick();
        // An empty first row means this week's list has no leader.
        AppHost.waitUntil(() -> text(board, R.id.ig_lb_first_name).isEmpty());
        // One leaderboard request for all time and one for this week, so switching tabs fetched
        // again.
        assertEquals(2, server.requests().stream().filter(r -> r.startsWith("GET /web/inside-game/leaderboard")).count());
    }
}
