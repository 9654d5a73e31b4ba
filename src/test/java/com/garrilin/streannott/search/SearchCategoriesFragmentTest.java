/*
 * Checks the category path into search. The screen is opened through its own intent factory with
 * the categories-first flag set. The row titled Movies is found among the rendered category rows
 * and clicked. The results grid must then appear and hold three items.
 */
package com.garrilin.streannott.search;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchCategoriesFragmentTest {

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
    public void choosingACategoryShowsItsVods() {
        SearchActivity.Bundle extras = new SearchActivity.Bundle();
        extras.setShowCategoriesFist(true);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.createIntent(RuntimeEnvironment.getApplication(), extras)).setup().get();

        RecyclerView categories = activity.findViewById(R.id.search_categories_list);
        // Only rows the list has laid out are children, so the wait needs at least one; the loop
        // below looks at these rendered rows only.
        AppHost.waitUntil(() -> categories.getAdapter() != null && categories.getChildCount() > 0);
        TextView movies = null;
        for (int i = 0; i < categories.getChildCount(); i++) {
            TextView row = categories.getChildAt(i).findViewById(R.id.item_search_category_title);
            // If several rows read Movies the last one wins; if none does, movies stays null and
            // the click below throws.
            if ("Movies".contentEquals(row.getText())) {
                movies = row;
            }
        }
        movies.performClick();

        AppHost.waitUntil(() -> {
            RecyclerView grid = activity.findViewById(R.id.search_results_grid);
            // The grid is looked up again on every check because it may only exist once results
            // are shown.
            return grid != null && grid.getAdapter() != null;
        });
        RecyclerView grid = activity.findViewById(R.id.search_results_grid);
        // The count is read as soon as an adapter is set, so the category's items must already be
        // in it by then.
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
