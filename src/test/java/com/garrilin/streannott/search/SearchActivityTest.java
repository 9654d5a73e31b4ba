/*
 * Exercises the search screen against a backend with a logged-in user. A submitted query must fill
 * the results grid. Earlier queries must come back as history suggestions that narrow by prefix
 * and search again when tapped. Each check first waits for the grid's or the suggestions' adapter
 * to be present and filled, then asserts exact counts.
 */
package com.garrilin.streannott.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.adapter.normal.SearchContentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void submittedQueryShowsTheMatchingContent() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        // Passing true submits the query as the search key would; false, used further down, only
        // changes the text.
        activity.searchView.setQuery("mountain tales", true);

        AppHost.waitUntil(() -> {
            RecyclerView grid = activity.findViewById(R.id.search_results_grid);
            // Right after submission the grid or its adapter may still be absent, so both null
            // checks come before the count.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        });
        RecyclerView grid = activity.findViewById(R.id.search_results_grid);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aTappedHistorySuggestionSearchesAgain() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.searchView.setQuery("mountain", true);
        // Waiting for the results fragment means the first query has gone through before the
        // second is typed, so both end up in history.
        AppHost.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(SearchResultsFragment.TAG) != null);
        activity.searchView.setQuery("ocean", true);
        // One suggestion per submitted query, so two.
        AppHost.waitUntil(() -> activity.searchView.getSuggestionsAdapter() != null
                && activity.searchView.getSuggestionsAdapter().getCount() == 2);

        // The prefix is typed but not submitted: "moun" matches "mountain" but not "ocean", which
        // leaves one row.
        activity.searchView.setQuery("moun", false);
        AppHost.waitUntil(() -> activity.searchView.getSuggestionsAdapter().getCount() == 1);
        // The adapter inflates the row into a throwaway parent, so its title can be read and the
        // row clicked outside the dropdown.
        View row = activity.searchView.getSuggestionsAdapter().getView(0, null, new FrameLayout(activity));
        assertEquals("mountain", ((TextView) row.findViewById(R.id.item_search_suggestion_title)).getText().toString());
        row.performClick();

        AppHost.waitUntil(() -> {
            RecyclerView grid = activity.findViewById(R.id.search_results_grid);
            return grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2;
        });
        // The tapped suggestion also puts its text back into the search field.
        assertEquals("mountain", activity.searchView.getQuery().toString());
    }
}
