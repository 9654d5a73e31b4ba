/*
 * Runs a search screen that reports back to its caller. It is opened with createIntent, which
 * carries background image bytes, an optional preset query and whether to start on the category
 * list. The search box is a CustomSearchView kept expanded in the options menu. Submitting text,
 * from the keyboard or its own search icon, asks SearchViewModel for results, and the view model's
 * LiveData drives the screen: success swaps in SearchResultsFragment, failure shows a snackbar,
 * and both reload the search history behind the suggestion list. Collapsing the search view
 * finishes the activity with RESULT_OK.
 */
package com.garrilin.streannott.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.misc.ListCursor;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.BitmapOperations;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.SnackAlerts;

public class SearchActivity extends BaseActivity implements CustomSearchViewListener {
    /**
     * Extra keys shared by createIntent and initIntentParams; they must stay identical on both
     * sides.
     */
    public static String ARG_BACKGROUND = "backgroundByteBitmapArg";
    public static String ARG_SHOW_CATEGORIES = "showCategoriesSearchArg";
    public static String ARG_SEARCH_QUERY = "querySearchArg";
    /**
     * Sent back as the value of the "result" extra when the screen closes; it is not a request
     * code.
     */
    public static int RESULT_CODE = 155;

    FrameLayout container;
    CustomSearchView searchView;

    byte[] backgroundByteArray;
    /**
     * Last text reported by onQueryTextChange, so the custom search icon can submit it. It stays
     * null until the user types.
     */
    String currentQuery;

    SearchViewModel viewModel;

    private String searchQuery;
    private boolean showCategoriesFist = false;

    /**
     * This nested class is named Bundle, so inside this activity it hides android.os.Bundle; that
     * is why onCreate spells out the full name.
     */
    public static class Bundle {
        private boolean showCategoriesFist = false;
        private String query = null;
        /**
         * Null or empty means setupBackground leaves the container's background untouched.
         */
        byte[] backgroundByteArray = null;

        public boolean isShowCategoriesFist() {
            return showCategoriesFist;
        }

        public void setShowCategoriesFist(boolean showCategoriesFist) {
            this.showCategoriesFist = showCategoriesFist;
        }

        public byte[] getBackgroundByteArray() {
            return backgroundByteArray;
        }

        public void setBackgroundByteArray(byte[] backgroundByteArray) {
            this.backgroundByteArray = backgroundByteArray;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }
    }

    /**
     * extras must be non-null. A null query is still written, so hasExtra reports it as present
     * and searchQuery becomes null; setSearchMenuView's emptiness check then skips it.
     */
    public static Intent createIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(ARG_BACKGROUND, extras.getBackgroundByteArray());
        intent.putExtra(ARG_SHOW_CATEGORIES, extras.isShowCategoriesFist());
        intent.putExtra(ARG_SEARCH_QUERY, extras.getQuery());
        return intent;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Observers are registered first. Intent parameters are read before setupBackground and
        // determineFlow use them, and findViews must set container before the background is
        // applied.
        initViewModels();

        initIntentParams();
        findViews();
        setupBackground();
        // Without categories-first, the container stays empty until the first successful search
        // opens the results.
        determineFlow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean showMenu = super.onCreateOptionsMenu(menu);
        // setSearchMenuView looks up R.id.action_search, so that item must already be in the menu
        // after the base call.
        setSearchMenuView(menu);
        return showMenu;
    }

    @Override
    public void screenEvent() {
        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Search");
    }

    private void findViews() {
        container = findViewById(R.id.search_container);
    }

    private void initViewModels() {
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        // Each successful search opens the results fragment, at most once thanks to its tag check,
        // and reloads history so the new query shows up in the suggestions.
        viewModel.searchQueryState.observe(this, searchModels -> {
            openSearchResultFragment();
            viewModel.getSearchHistory();
        });

        // The message from the view model is ignored; the user always sees the generic server
        // error text.
        viewModel.searchQueryErorState.observe(this, message -> {
            SnackAlerts.show(this, getString(R.string.server_error_try_again));
            viewModel.getSearchHistory();
        });

        // Each new history cursor builds a fresh suggestions adapter.
        viewModel.searchHistoryState.observe(this, cursor -> setSearchViewSuggestionsAdapter(cursor));
    }

    private void initIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(ARG_BACKGROUND)) {
                backgroundByteArray = intent.getByteArrayExtra(ARG_BACKGROUND);
            }
            if (intent.hasExtra(ARG_SEARCH_QUERY)) {
                searchQuery = intent.getStringExtra(ARG_SEARCH_QUERY);
            }
            // Defaults to false when the extra is absent, which skips the category list.
            showCategoriesFist = intent.getBooleanExtra(ARG_SHOW_CATEGORIES, false);
        }
    }

    private void determineFlow() {
        if (showCategoriesFist) {
            openSearchListFragment();
        }
    }

    private void openSearchResultFragment() {
        // The tag lookup means repeated searches reuse the fragment already shown instead of
        // replacing it again.
        if (getSupportFragmentManager().findFragmentByTag(SearchResultsFragment.TAG) == null) {
            SearchResultsFragment fragment = SearchResultsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment,
                    SearchResultsFragment.TAG).commit();
        }
    }

    private void openSearchListFragment() {
        SearchCategoriesFragment fragment = SearchCategoriesFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment,
                SearchCategoriesFragment.TAG).commit();
    }

    private void setupBackground() {
        // The decode reports its result through a callback, which installs the bitmap as the
        // container background.
        if (backgroundByteArray != null && backgroundByteArray.length != 0) {
            BitmapOperations.decodeByteArrayToBitmap(backgroundByteArray, container, bitmap -> {
                BitmapDrawable drawableBg = new BitmapDrawable(getResources(), bitmap);
                container.setBackground(drawableBg);
            });
        }
    }

    private void setSearchMenuView(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (CustomSearchView) item.getActionView();
        // Full-search mode widens the view with Integer.MAX_VALUE so it fills the action bar, adds
        // the search icon and removes the close icon.
        if (ResellerProvider.showFullSearchOnMain()) {
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.addSearchIcon();
            searchView.removeXIcon();
        }
        searchView.setListener(this);

        setupSearchMenuItem(item);
        setupSearchView(searchView);
        // Expanding triggers onMenuItemActionExpand, so setupSearchMenuItem has to install its
        // listener first; that listener colours the action bar.
        item.expandActionView();

        // Dropping focus keeps the keyboard down so the category list stays visible.
        if (showCategoriesFist && !ResellerProvider.showFullSearchOnMain()) {
            searchView.clearFocus();
        }

        if (!TextUtils.isEmpty(searchQuery)) {
            // Passing true submits at once, so a preset query searches as soon as the menu is
            // built.
            searchView.setQuery(searchQuery, true);
            searchView.clearFocus();
        }
        viewModel.getSearchHistory();
    }

    private void setupSearchView(SearchView searchView) {
        searchView.setLayoutParams(new ActionBar.LayoutParams(1));

        setDefaultSearchHint();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                currentQuery = query;
                if (searchView.getSuggestionsAdapter() != null) {
                    // Re-filters the suggestion list on every keystroke; the completion listener
                    // does nothing.
                    searchView.getSuggestionsAdapter().getFilter().filter(query, count -> {
                    });
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // submitSearchQuery always returns false, which leaves SearchView's default submit
                // handling in place.
                return submitSearchQuery(query);
            }
        });
        AutoCompleteTextView searchViewTextView = searchView.findViewById(R.id.search_src_text);
        // show suggestions before anything is typed
        searchViewTextView.setThreshold(0);
        // Returning false from both methods keeps the default behaviour; suggestion taps are acted
        // on through SearchViewCursorInteractor in setSearchViewSuggestionsAdapter.
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                return false;
            }
        });
    }

    private void setSearchViewSuggestionsAdapter(ListCursor cursor) {
        String backgroundColor = null;
        // The adapter gets the saved top bar colour, or null when no tab layout content is stored.
        if (SharedPreferencesHelper.getTabLayoutContent() != null) {
            backgroundColor = SharedPreferencesHelper.getTabLayoutContent().getTopBarColor();
        }
        SearchViewCursorInteractor interactor = new SearchViewCursorInteractor() {
            @Override
            public void onSuggestionClick(String query) {
                // Tapping a suggestion fills the box and submits it, which runs onQueryTextSubmit.
                searchView.setQuery(query, true);
            }
        };

        SearchViewCursorAdapter suggestionsAdapter = new SearchViewCursorAdapter(this,
                cursor, true, backgroundColor, interactor);

        suggestionsAdapter.getFilterQueryProvider();
        searchView.setSuggestionsAdapter(suggestionsAdapter);
    }

    private void setDefaultSearchHint() {
        String queryHint = getString(R.string.search);
        searchView.setQueryHint(queryHint);
    }

    private boolean submitSearchQuery(String query) {
        // The keyboard is hidden before the request so the results are not covered.
        Helper.hideKeyboard(this, findViewById(android.R.id.content));
        viewModel.getSearchQueryResults(query);
        return false;
    }

    private void setupSearchMenuItem(MenuItem item) {
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return handleSearchExpand();
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return handleSearchCollapse();
            }
        });
    }

    private boolean handleSearchExpand() {
        TabLayoutContent tabLayoutContent = SharedPreferencesHelper.getTabLayoutContent();
        if (getSupportActionBar() != null && tabLayoutContent != null
                && !TextUtils.isEmpty(tabLayoutContent.getTopBarColor())) {
            getSupportActionBar().setBackgroundDrawable(
                    new ColorDrawable(Color.parseColor(tabLayoutContent.getTopBarColor()))
            );
        }
        // Returning true lets the menu item expand.
        return true;
    }

    private boolean handleSearchCollapse() {
        TabLayoutContent tabLayoutContent = SharedPreferencesHelper.getTabLayoutContent();
        if (getSupportActionBar() != null && tabLayoutContent != null
                && !TextUtils.isEmpty(tabLayoutContent.getTopBarColor())) {
            getSupportActionBar().setBackgroundDrawable(
                    new ColorDrawable(Color.parseColor(tabLayoutContent.getTopBarColor()))
            );
        }
        // Collapsing means leaving search: the result is set before finish so the caller receives
        // it. The false return stops the collapse, but the activity is closing anyway.
        Intent data = new Intent();
        data.putExtra("result", RESULT_CODE);
        setResult(RESULT_OK, data);
        finish();
        return false;
    }

    @Override
    public void onSearchIconClicked() {
        // Submits the last text seen by onQueryTextChange, through the same path as a keyboard
        // submit.
        submitSearchQuery(currentQuery);
    }
}
