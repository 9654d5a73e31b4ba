/*
 * Builds a mixed list of rows (pageData) from the AppLayout in its arguments and hands it to
 * AppLayoutMixedContentAdapter, in a staggered grid when span is set and one column otherwise.
 * Opening a category shows a header in categoryContainer and swaps in an adapter over category
 * content fetched from the server. Closing it rebuilds the page adapter on the same pageData. The
 * static categoryOpen survives a rebuilt view, while the per-view openedCategory is cleared by
 * onDestroyView. The adapter calls back here for opening categories, view-all taps and poll votes.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.application_layout.adapter.AppLayoutMixedContentAdapter;
import com.garrilin.streannott.campaign.inside_poll.PollView;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.databinding.FragmentApplicationLayoutMixedContentBinding;
import com.garrilin.streannott.databinding.FragmentPartAppLayoutCategoryBinding;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.misc.CategoryViewBundle;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.CategoryUtil;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.view_models.MainViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A "span" (staggered columns) or mixed (one column) page of the app layout: the continue watching
 * header, the profile categories, the category rows and the featured tiles and polls of the layout.
 * A category tile opens in place: a header with the category and its content (featured content of
 * the category) replace the page until the header is closed.
 */
public class AppLayoutMixedContentFragment extends Fragment implements AppLayoutMixedContentAdapter.OnAdapterInteractionListener,
        HorizontalCategoryInteractor, PollView.MixedPollInteractor {

    private static final String TAG = "AppLayoutMixedContent";
    private static final String ARG_APP_LAYOUT = "argAppLayout";
    private static final String ARG_SPAN = "argSpan";

    /**
     * The category a mixed page shows opened, null when none. The app layout screen reads it to
     * keep its toolbar and pull-to-refresh off meanwhile, and a page built again (after a reload)
     * opens it again; logging out clears it.
     */
    private static FeaturedContentDTO categoryOpen;

    private AppLayout appLayout;
    private boolean span;
    private FragmentApplicationLayoutMixedContentBinding binding;
    private FragmentPartAppLayoutCategoryBinding categoryBinding;
    private OnItemClickListener onItemClickListener;
    private MainViewModel viewModel;
    /**
     * Rows of the page: null marks the continue watching slot, a List of profile categories forms
     * one row, and Category and FeaturedContentDTO items follow. The same list instance is cleared
     * and refilled on each rebuild.
     */
    private final List<Object> pageData = new ArrayList<>();
    /**
     * The category shown in this view, or null while the page is shown; loadCategory compares it
     * by reference to drop stale answers.
     */
    private FeaturedContentDTO openedCategory;
    /**
     * A VOD to open once the category content arrives; it is cleared on first use or on close.
     */
    private FeaturedContentDTO pendingVod;
    /**
     * The one category request in flight; a new request, closing the category or destroying the
     * view cancels it.
     */
    private Call<List<FeaturedContentDTO>> categoryCall;

    public static AppLayoutMixedContentFragment newInstance(AppLayout appLayout, boolean span) {
        AppLayoutMixedContentFragment fragment = new AppLayoutMixedContentFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_APP_LAYOUT, appLayout);
        args.putBoolean(ARG_SPAN, span);
        fragment.setArguments(args);
        return fragment;
    }

    public static boolean isCategoryOpen() {
        return categoryOpen != null;
    }

    /**
     * Static state shared by every instance; passing null marks no category as open.
     */
    public static void setCategoryOpen(FeaturedContentDTO category) {
        categoryOpen = category;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            appLayout = (AppLayout) getArguments().getSerializable(ARG_APP_LAYOUT);
            // getBoolean gives false when the flag is missing, so such a page shows one column.
            span = getArguments().getBoolean(ARG_SPAN);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The locale-adjusted context goes to super, while the cast below uses the context passed
        // in.
        super.onAttach(Helper.changeLocale(context, SharedPreferencesHelper.getSelectedLanguage(context)));
        // The host activity must implement OnItemClickListener, as for the other pages.
        onItemClickListener = (OnItemClickListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentApplicationLayoutMixedContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so view-all taps reach the same MainViewModel as the host's
        // other screens.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Without a layout only the spinner is hidden; no adapter, refresh action or scroll
        // listener is set up.
        if (appLayout == null) {
            binding.appLayoutMixedPb.setVisibility(View.GONE);
            return;
        }
        try {
            binding.mixedContentWrapper.setBackgroundColor(Color.parseColor(appLayout.getMainBackgroundColor()));
        } catch (Exception ignored) {
            // no usable colour: the default background stays
        }

        RecyclerView recyclerView = binding.appLayoutMixedRv;
        // Example: a span layout whose getColumns() is 2 gets two staggered vertical columns,
        // while a mixed layout gets one column whatever getColumns returns.
        recyclerView.setLayoutManager(span
                ? new StaggeredGridLayoutManager(appLayout.getColumns(), StaggeredGridLayoutManager.VERTICAL)
                : new LinearLayoutManager(getContext()));
        // The direction is set on whichever adapter is current at each scroll, so it follows the
        // swaps between page and category adapters; the instanceof check also covers a list with
        // no adapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // New rows slide in from the bottom while scrolling down and from the top otherwise.
                if (rv.getAdapter() instanceof AppLayoutMixedContentAdapter) {
                    ((AppLayoutMixedContentAdapter) rv.getAdapter()).scrollDirection = dy > 0 ? 0 : 1;
                }
            }
        });

        binding.appLayoutMixedSwipeRefresh.setOnRefreshListener(() -> {
            // The pull indicator stops at once; the reload shows its progress through the page
            // spinner or the host instead.
            binding.appLayoutMixedSwipeRefresh.setRefreshing(false);
            // With a category open, only its content is fetched again; otherwise the host reloads
            // the whole layout.
            if (openedCategory != null) {
                loadCategory(openedCategory);
            } else if (onItemClickListener != null) {
                onItemClickListener.refresh();
            }
        });

        // The header container starts hidden; only showCategoryHeader shows it.
        binding.categoryContainer.setVisibility(View.GONE);
        buildPageData();
        showPage();
        // After a reload, the category kept in the static field reopens only if this layout still
        // contains its id. Otherwise the page stays shown and the static field keeps its value.
        if (categoryOpen != null && findCategory(categoryOpen.getId()) != null) {
            populateCategory(categoryOpen);
        }
    }

    /**
     * The page rows in order: the continue watching header (one column only), the profile
     * categories as one row, the category rows that have content, then the featured tiles.
     */
    private void buildPageData() {
        // Cleared first, since this same list instance is handed to every new page adapter.
        pageData.clear();
        if (showsContinueWatching()) {
            // The null entry holds position 0 for the header; onResume looks for it there.
            pageData.add(null);
        }
        if (appLayout.getProfileCategories() != null && !appLayout.getProfileCategories().isEmpty()) {
            pageData.add(appLayout.getProfileCategories());
        }
        if (appLayout.getCategories() != null) {
            for (Category category : appLayout.getCategories()) {
                // A category whose content is null gets no row; one with an empty content list
                // still does.
                if (category != null && category.getContent() != null) {
                    pageData.add(category);
                }
            }
        }
        if (appLayout.getContent() != null) {
            pageData.addAll(appLayout.getContent());
        }
    }

    /**
     * The adapter shows its continue watching header in place of the first row once something has
     * been played, so the page keeps a row free for it then.
     */
    private boolean showsContinueWatching() {
        // Only the one-column page has the header. It also needs the layout to enable it and a
        // last played channel of the last played type in preferences.
        return !span && appLayout.getContinueWatching()
                && SharedPreferencesHelper.getLastPlayedChannel(SharedPreferencesHelper.getLastPlayedType()) != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the first playback: the page gets its continue watching header.
        if (binding != null && appLayout != null && openedCategory == null
                && showsContinueWatching() != (!pageData.isEmpty() && pageData.get(0) == null)) {
            // The page is rebuilt only when the wanted header and the null slot at position 0
            // disagree. For example, after the first playback showsContinueWatching turns true
            // while pageData still starts with a real row. An open category is left untouched.
            buildPageData();
            showPage();
        }
    }

    private void showPage() {
        binding.appLayoutMixedPb.setVisibility(View.GONE);
        // Each call creates a new adapter over the shared pageData; this fragment is passed for
        // the three listener interfaces it implements.
        binding.appLayoutMixedRv.setAdapter(new AppLayoutMixedContentAdapter(requireActivity(), pageData, appLayout,
                onItemClickListener, this, this, this));
    }

    /**
     * Opens a category tile in place of the page: its header and, once loaded, its content.
     */
    @Override
    public void populateCategory(FeaturedContentDTO featuredContentDTO) {
        // Ignored before the view exists, after it is gone, and for a null category.
        if (binding == null || featuredContentDTO == null) return;
        // Both the per-view and the static marker are set before loading, so the stale check in
        // loadCategory and a rebuilt page agree on which category is open.
        openedCategory = featuredContentDTO;
        categoryOpen = featuredContentDTO;
        // Kept in AppController; a missing name becomes an empty string, the same value
        // closeCategory restores.
        AppController.lastPlayedFromCategory = featuredContentDTO.getName() != null ? featuredContentDTO.getName() : "";
        showCategoryHeader(featuredContentDTO);
        setHostCategoryMode(true);
        loadCategory(featuredContentDTO);
    }

    /**
     * Opens the category with the given id (a tile of this page, a category row or a profile
     * category) and, when a VOD is given, opens that VOD once the category content is shown.
     */
    public void openVodInCategory(String categoryId, FeaturedContentDTO vod) {
        FeaturedContentDTO category = findCategory(categoryId);
        if (category == null) {
            // An unknown category id falls back to opening the VOD straight away with no category
            // name; with a null VOD nothing happens.
            if (vod != null && onItemClickListener != null) {
                onItemClickListener.onItemClick(vod, 0, null, appLayout, null, false, false,
                        appLayout != null && appLayout.isFromTabLayoutExtracted());
            }
            return;
        }
        // Set before populateCategory, because showCategoryContent reads it when the request
        // completes.
        pendingVod = vod;
        populateCategory(category);
    }

    private FeaturedContentDTO findCategory(String categoryId) {
        if (appLayout == null || TextUtils.isEmpty(categoryId)) return null;
        // Search order is featured tiles first, then category rows, then profile categories; the
        // first id match wins, so a tile shadows a category with the same id.
        if (appLayout.getContent() != null) {
            for (FeaturedContentDTO content : appLayout.getContent()) {
                if (content != null && categoryId.equals(content.getId())) {
                    return content;
                }
            }
        }
        List<Category> categories = new ArrayList<>();
        if (appLayout.getCategories() != null) categories.addAll(appLayout.getCategories());
        if (appLayout.getProfileCategories() != null) categories.addAll(appLayout.getProfileCategories());
        for (Category c : categories) {
            if (c != null && categoryId.equals(c.getId())) {
                // A category found in the rows is copied into a new FeaturedContentDTO with its
                // localised title, image, type and detail image, so every path returns the same
                // type.
                FeaturedContentDTO dto = new FeaturedContentDTO();
                dto.setId(c.getId());
                dto.setName(CategoryUtil.getTitle(getContext(), c));
                dto.setImage(c.getImage());
                dto.setType(c.getType());
                dto.setDetailScreenImage(c.getDetailScreenImage());
                return dto;
            }
        }
        return null;
    }

    private void showCategoryHeader(FeaturedContentDTO category) {
        // Old header views are removed first, so opening again or reopening after a reload never
        // stacks two headers.
        binding.categoryContainer.removeAllViews();
        categoryBinding = FragmentPartAppLayoutCategoryBinding.inflate(getLayoutInflater(), binding.categoryContainer, true);
        binding.categoryContainer.setVisibility(View.VISIBLE);

        categoryBinding.catTitle.setText(category.getName());
        if (TextUtils.isEmpty(category.getDescription())) {
            categoryBinding.catDesc.setVisibility(View.GONE);
            categoryBinding.catDescSeparator.setVisibility(View.GONE);
        } else {
            // The description is parsed as HTML, so its tags render as formatting rather than as
            // text.
            categoryBinding.catDesc.setText(Html.fromHtml(category.getDescription()));
        }
        categoryBinding.catDesc2.setVisibility(View.GONE);
        categoryBinding.catDesc3.setVisibility(View.GONE);
        try {
            // Title and description take a colour that getContrastColor derives from the page
            // background, so they stay readable on it; parseColor throws on an unreadable colour.
            int textColor = com.garrilin.streannott.util.TextUtils.getContrastColor(Color.parseColor(appLayout.getMainBackgroundColor()));
            categoryBinding.catTitle.setTextColor(textColor);
            categoryBinding.catDesc.setTextColor(textColor);
        } catch (Exception ignored) {
            // no usable background colour: the texts keep their own colour
        }
        if (TextUtils.isEmpty(category.getImage())) {
            // Without an image, the header image view is hidden rather than left blank.
            categoryBinding.categoryHeaderImage.setVisibility(View.GONE);
        } else {
            Picasso.get().load(category.getImage()).into(categoryBinding.categoryHeaderImage);
        }
        categoryBinding.categoryHeaderClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        categoryBinding.categoryHeaderClose.setOnClickListener(v -> closeCategory());
    }

    /**
     * GET services/user/featured-content/category/{id} for the user's profile; the answer replaces
     * the list and is kept as the last category content.
     */
    private void loadCategory(FeaturedContentDTO category) {
        // The spinner stays until onResponse or a failure that was not a cancellation hides it.
        binding.appLayoutMixedPb.setVisibility(View.VISIBLE);
        // Cancelling the previous call keeps only the newest request alive; its cancellation
        // reaches onFailure, which ignores it.
        if (categoryCall != null) categoryCall.cancel();
        // Without a logged-in profile, the profile id is sent as null.
        String profileId = SharedPreferencesHelper.getLastLoggedInAccountProfile() != null
                ? SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : null;
        categoryCall = AppController.getInstance().getApiInterface().getContentByCategories(
                SharedPreferencesHelper.getFullAccessToken(), category.getId(), profileId);
        categoryCall.enqueue(new Callback<List<FeaturedContentDTO>>() {
            @Override
            public void onResponse(@NonNull Call<List<FeaturedContentDTO>> call, @NonNull Response<List<FeaturedContentDTO>> response) {
                // An answer for a category that is no longer open, whether closed or replaced by
                // another, is dropped. The check is by reference, so only the exact object passed
                // to loadCategory matches.
                if (binding == null || openedCategory != category) return;
                binding.appLayoutMixedPb.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    showCategoryContent(category, response.body());
                } else {
                    // A non-success answer only logs its code and leaves the current list shown.
                    Log.e(TAG, "category content: " + response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<FeaturedContentDTO>> call, @NonNull Throwable t) {
                // Cancelled calls also arrive here and are ignored, so a newer request keeps its
                // spinner.
                if (binding == null || call.isCanceled()) return;
                binding.appLayoutMixedPb.setVisibility(View.GONE);
                Log.e(TAG, "category content: ", t);
            }
        });
    }

    private void showCategoryContent(FeaturedContentDTO category, List<FeaturedContentDTO> content) {
        // Stored before the list is shown, so the last fetched category content is available
        // through SharedPreferencesHelper.
        SharedPreferencesHelper.setLastCategoryContent(content);
        // The content is copied into a new list, so pageData stays intact for closeCategory; the
        // category name is passed on to the adapter.
        binding.appLayoutMixedRv.setAdapter(new AppLayoutMixedContentAdapter(requireActivity(), new ArrayList<Object>(content),
                appLayout, category.getName(), onItemClickListener, this, this));
        if (pendingVod != null) {
            FeaturedContentDTO vod = pendingVod;
            // Cleared before the click is forwarded, so reloading the same category won't open the
            // VOD a second time.
            pendingVod = null;
            onItemClickListener.onItemClick(vod, 0, null, appLayout, category.getName(), false, false,
                    appLayout.isFromTabLayoutExtracted());
        }
    }

    /**
     * Goes back from an opened category to the page.
     */
    private void closeCategory() {
        // The request is cancelled first, so a late answer can't replace the page again; the
        // reference check in onResponse would drop it as well.
        if (categoryCall != null) categoryCall.cancel();
        openedCategory = null;
        pendingVod = null;
        categoryOpen = null;
        AppController.lastPlayedFromCategory = "";
        binding.categoryContainer.removeAllViews();
        binding.categoryContainer.setVisibility(View.GONE);
        categoryBinding = null;
        // The page adapter is rebuilt on the untouched pageData, so the page returns with the rows
        // it had.
        showPage();
        // The host gets its toolbar and pull-to-refresh back only after the page is shown again.
        setHostCategoryMode(false);
    }

    /**
     * While a category is open the app layout screen hides its featured toolbar and its
     * pull-to-refresh, which would reload the whole layout.
     */
    private void setHostCategoryMode(boolean open) {
        Fragment parent = getParentFragment();
        // A page hosted by anything else has no toolbar or refresh to switch, so nothing happens
        // then.
        if (parent instanceof AppLayoutFragment) {
            ((AppLayoutFragment) parent).enableSwipeRefresh(!open, true);
            ((AppLayoutFragment) parent).setTooblarScrollType(!open);
        }
    }

    /**
     * Scrolls the list to the row the user comes back to (e.g. from the player).
     */
    public void setPosition(int position, String adName) {
        if (binding == null || binding.appLayoutMixedRv.getAdapter() == null) return;
        // Out-of-range positions are ignored: with 3 rows, 2 scrolls, while 3 or -1 does nothing.
        // The position refers to whichever adapter is current, page or category.
        if (position >= 0 && position < binding.appLayoutMixedRv.getAdapter().getItemCount()) {
            binding.appLayoutMixedRv.scrollToPosition(position);
        }
    }

    /**
     * Back closes an opened category; any other key is left to the caller.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled only while a category is open; returning true tells the caller the key
        // was used.
        if (keyCode == KeyEvent.KEYCODE_BACK && openedCategory != null && binding != null) {
            closeCategory();
            return true;
        }
        return false;
    }

    @Override
    public void onViewAllClick(CategoryViewBundle categoryViewBundle) {
        viewModel.clickOnViewAll(categoryViewBundle);
    }

    @Override
    public void onViewAllClick(Category category) {
        // A category from the page carries no colours, so the layout's background and title
        // colours are added to the bundle before it goes to the view model.
        viewModel.clickOnViewAll(new CategoryViewBundle.Builder(category)
                .addBackgroundColor(appLayout.getMainBackgroundColor())
                .addTextColor(appLayout.getTitleColor())
                .build());
    }

    /**
     * Keeps the poll as the server answered the vote; a one-time poll that is dismissed after
     * voting leaves the page.
     */
    @Override
    public void pollVoted(Poll poll) {
        if (poll == null || binding == null) return;
        for (int i = 0; i < pageData.size(); i++) {
            Object item = pageData.get(i);
            // A tile matches when its poll has the same id; a poll without an id matches nothing.
            if (item instanceof FeaturedContentDTO && ((FeaturedContentDTO) item).getPoll() != null
                    && poll.getId() != null && poll.getId().equals(((FeaturedContentDTO) item).getPoll().getId())) {
                ((FeaturedContentDTO) item).setPoll(poll);
                // The page adapter is touched only while the page is shown. With a category open,
                // only pageData changes, and the change appears when closing rebuilds the page.
                if (openedCategory == null && binding.appLayoutMixedRv.getAdapter() instanceof AppLayoutMixedContentAdapter) {
                    AppLayoutMixedContentAdapter adapter = (AppLayoutMixedContentAdapter) binding.appLayoutMixedRv.getAdapter();
                    // Removal needs all three conditions: the user voted, the poll allows one
                    // vote, and it is set to go after voting; otherwise the row is redrawn with
                    // the answered poll. The index i serves as the adapter position because the
                    // page adapter is built on pageData.
                    if (poll.hasUserVoted() && poll.isOneTimeVote() && poll.isDismissAfterVote()) {
                        adapter.removeAt(i);
                    } else {
                        adapter.notifyItemChanged(i);
                    }
                }
                // Only the first tile with this poll's id is updated; the search stops there.
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled and openedCategory dropped with the view, but the static
        // categoryOpen is kept, so the next view of this page reopens the category.
        if (categoryCall != null) categoryCall.cancel();
        openedCategory = null;
        // With the binding cleared, late callbacks and the public methods return early.
        binding = null;
        categoryBinding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the host once detached.
        onItemClickListener = null;
    }
}
