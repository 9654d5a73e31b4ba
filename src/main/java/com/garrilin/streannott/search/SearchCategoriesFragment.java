/*
 * Shows the list seen before a search inside SearchActivity. Depending on
 * ResellerProvider.getSearchType, it asks the activity-scoped SearchViewModel for either
 * categories or series and puts whichever arrives into one RecyclerView. Tapping a category loads
 * that category's videos through the view model, and the result replaces this fragment with
 * SearchResultsFragment in the activity's search container. Tapping a series leaves search
 * entirely by starting MainLayoutActivity for that item.
 */
package com.garrilin.streannott.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.adapter.recycler.SearchCategoriesAdapter;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SnackAlerts;

import java.util.List;

public class SearchCategoriesFragment extends Fragment implements SearchCategoriesAdapter.ListenerCategory,
        SearchCategoriesAdapter.ListenerSeries {
    public static String TAG = SearchCategoriesFragment.class.getSimpleName();

    /**
     * Replaced in initViewModels by the instance scoped to the host activity, so this fragment
     * shares view model state with SearchActivity.
     */
    SearchViewModel searchViewModel = new SearchViewModel();

    RecyclerView rvSearchCategories;
    ConstraintLayout container;

    public static SearchCategoriesFragment newInstance() {
        Bundle args = new Bundle();
        SearchCategoriesFragment fragment = new SearchCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_categories, container, false);
        findViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers must exist before getList starts a load, so its result is not missed.
        initViewModels();
        getList();
    }

    private void findViews(View rootView) {
        container = rootView.findViewById(R.id.search_categories_wrapper);
        rvSearchCategories = rootView.findViewById(R.id.search_categories_list);
    }

    private void initViewModels() {
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);

        // Using the view lifecycle removes these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        searchViewModel.searchCategoriesState.observe(getViewLifecycleOwner(), categories -> {
            if (categories != null) {
                setupCategoriesList(categories);
            }
        });
        // A null series list means nothing was found and shows a short toast instead of a list.
        searchViewModel.seriesState.observe(getViewLifecycleOwner(), episodes -> {
            if (episodes != null) {
                setupSeriesList(episodes);
            } else {
                Toast.makeText(requireContext(), R.string.nothing_found, Toast.LENGTH_SHORT).show();
            }
        });

        searchViewModel.searchCategoriesErrorState.observe(getViewLifecycleOwner(), error -> {

        });

        // The videos themselves are not used here; their arrival only triggers navigation to the
        // results.
        searchViewModel.categoryVodsState.observe(getViewLifecycleOwner(), vods -> {
            openSearchResultFragment();
        });

        searchViewModel.vodsCategoryErrorState.observe(getViewLifecycleOwner(), error -> {
            SnackAlerts.show(requireActivity(), getString(R.string.server_error_try_again));
        });
    }

    private void openSearchResultFragment() {
        SearchResultsFragment fragment = SearchResultsFragment.newInstance();
        // Targets the activity's search_container, the same one this fragment sits in, so the
        // results fragment replaces it. There is no tag check, so each category tap replaces the
        // results again.
        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.search_container, fragment,
                SearchResultsFragment.TAG).commit();
    }

    private void setupSeriesList(List<FeaturedContentDTO> series) {
        SearchCategoriesAdapter adapter = new SearchCategoriesAdapter(series, this);
        rvSearchCategories.setAdapter(adapter);
        // Each emission installs a new adapter and layout manager instead of updating the old
        // ones.
        rvSearchCategories.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
    }

    private void setupCategoriesList(List<Category> categories) {
        SearchCategoriesAdapter adapter = new SearchCategoriesAdapter(categories, this);
        rvSearchCategories.setAdapter(adapter);
        rvSearchCategories.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
    }

    private void getList() {
        // Any other search type falls to default: nothing is requested and the list stays empty.
        switch (ResellerProvider.getSearchType()) {
            case SERIES:
                getSeries();
                break;
            case CATEGORY:
                getCategories();
                break;
            default:
                break;
        }
    }

    private void getSeries() {
        searchViewModel.getSeries();
    }

    private void getCategories() {
        searchViewModel.getSearchCategories();
    }

    @Override
    public void onCategoryClick(Category category) {
        // The outcome arrives through categoryVodsState or vodsCategoryErrorState, observed in
        // initViewModels.
        searchViewModel.getVodsInCategories(category.getId());
    }

    @Override
    public void onSeriesClick(FeaturedContentDTO featuredContentDTO) {
        // The keyboard is hidden before the screen changes.
        Helper.hideKeyboard(requireContext(), container);
        Intent seriesIntent = new Intent(requireContext(), MainLayoutActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainLayoutActivity in the task gets this
        // intent and the activities above it, including this search screen, are closed.
        seriesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // These extra keys and the id must match what MainLayoutActivity reads to open the item.
        seriesIntent.putExtra("showMovie", true);
        seriesIntent.putExtra("fromActivity", true);
        seriesIntent.putExtra("intentVodId", featuredContentDTO.getId());
        startActivity(seriesIntent);
    }
}
