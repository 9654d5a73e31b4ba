/*
 * Covers what tapping a single search result does for different users. A user without the plan
 * gets a subscription dialog, and a guest who skipped login gets a register dialog. A subscriber
 * is sent to the live player, while one whose plan's device limit is used up gets a max-users
 * dialog. A news result opens the news screen. The helpers search, wait for the first row's view
 * holder, insist on exactly one result and click it. Dialogs are found by tag in the results
 * fragment's child fragment manager; no started activity means playback was not opened.
 */
package com.garrilin.streannott.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.InsideNewsActivity;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.dialogs.MaxUsersDialog;
import com.garrilin.streannott.dialogs.SubscriptionDialog;
import com.garrilin.streannott.fragment.RegisterDialogFragment;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsFragmentTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Searches for the plan channel "Sports One" and taps the result. */
    private SearchActivity tapSportsOne() {
        return tapTheOnlyResultOf("sports one");
    }

    /**
     * A view holder at position 0 means the row is laid out and can be clicked; an adapter alone
     * is not enough. Insisting on exactly one result keeps the tap from landing on a different
     * item.
     */
    private SearchActivity tapTheOnlyResultOf(String query) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.searchView.setQuery(query, true);
        AppHost.waitUntil(() -> {
            RecyclerView grid = activity.findViewById(R.id.search_results_grid);
            return grid != null && grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView grid = activity.findViewById(R.id.search_results_grid);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        return activity;
    }

    @Test
    public void aUserWithoutThePlanIsOfferedASubscription() {
        AppHost.logIn("bob@example.com", "Bob12345");
        Application app = RuntimeEnvironment.getApplication();

        SearchActivity activity = tapSportsOne();

        Fragment results = activity.getSupportFragmentManager().findFragmentByTag(SearchResultsFragment.TAG);
        // The dialog is a child of the results fragment, so looking in the activity's own fragment
        // manager would not find it.
        AppHost.waitUntil(() -> results.getChildFragmentManager().findFragmentByTag(SubscriptionDialog.TAG) != null);
        // getNextStartedActivity returns null when nothing was started, so this shows the player
        // was not opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aGuestWhoSkippedLoginIsAskedToRegister() {
        AppHost.startPastSplash();
        // The skip button starts a guest session, which the stored skip flag below confirms.
        Robolectric.buildActivity(LoginConnectActivity.class).setup().get().findViewById(R.id.skip_login_btn).performClick();
        // The guest reaches search once the login has stored the user and opened the next screen.
        Application app = RuntimeEnvironment.getApplication();
        AppHost.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Taking the login's intent off the queue leaves it empty before the search starts.
        shadowOf(app).getNextStartedActivity();
        assertTrue(SharedPreferencesHelper.getLoggedWithSkip());

        SearchActivity activity = tapSportsOne();

        Fragment results = activity.getSupportFragmentManager().findFragmentByTag(SearchResultsFragment.TAG);
        AppHost.waitUntil(() -> results.getChildFragmentManager().findFragmentByTag(RegisterDialogFragment.TAG) != null);
        // The guest gets only the register dialog; the subscription offer must not appear
        // alongside it.
        assertNull(results.getChildFragmentManager().findFragmentByTag(SubscriptionDialog.TAG));
    }

    @Test
    public void aSubscriberOpensTheChannelInThePlayer() {
        AppHost.logIn("alice@example.com", "Alice123!");
        Application app = RuntimeEnvironment.getApplication();

        SearchActivity activity = tapSportsOne();

        AppHost.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), player.getComponent().getClassName());
        // The search screen finishes while handing off to the player.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSubscriberAlreadyStreamingOnAllThePlansDevicesIsToldSo() {
        AppHost.logIn("alice@example.com", "Alice123!");
        // Alice's plan lets three devices stream at once; three others do.
        for (String device : new String[]{"tv-1", "tv-2", "phone-2"}) {
            // Each heartbeat names a different device for the same channel under the logged-in
            // token. blockingAwait makes each one complete before the next and before the tap, so
            // all three slots are taken in time.
            AppController.getInstance().getApiInterfaceLoadbalancer()
                    .sendHeartbeat(SharedPreferencesHelper.getFullAccessToken(), "ch-1", 0, device, "", null).blockingAwait();
        }

        SearchActivity activity = tapSportsOne();

        Fragment results = activity.getSupportFragmentManager().findFragmentByTag(SearchResultsFragment.TAG);
        // With every slot taken, the tap yields the max-users dialog and starts no player.
        AppHost.waitUntil(() -> results.getChildFragmentManager().findFragmentByTag(MaxUsersDialog.TAG) != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aNewsResultOpensOnTheNewsScreen() {
        AppHost.logIn("bob@example.com", "Bob12345");

        tapTheOnlyResultOf("festival");

        // The intent is read straight after the tap, and the news screen is built from it so the
        // item's content travels through the extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InsideNewsActivity.class.getName(), intent.getComponent().getClassName());
        InsideNewsActivity news = Robolectric.buildActivity(InsideNewsActivity.class, intent).setup().get();
        assertEquals("Film festival opens downtown", ((TextView) news.findViewById(R.id.inside_news_title)).getText().toString());
        // Only the start of the body is checked, so the rest of the text can change without
        // breaking the test.
        assertTrue(((TextView) news.findViewById(R.id.inside_news_text)).getText().toString().startsWith("Forty films"));
    }
}
