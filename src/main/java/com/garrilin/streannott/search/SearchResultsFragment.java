/*
 * Shows search results as a grid and opens whatever result the user taps. Results come from the
 * activity-scoped SearchViewModel's search list; an empty list or a null list clears the grid and
 * shows a message. Taps on live types (channel, radio, triton, youtube) go through an asynchronous
 * access check whose JSON answer returns through the checkAccessResponseState observer. The
 * observer then opens a player and finishes the host activity, or shows a max-users or
 * subscription dialog. VOD, news and category taps start activities directly without a check.
 */
package com.garrilin.streannott.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.InsideNewsActivity;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.adapter.normal.SearchContentAdapter;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.dialogs.MaxUsersDialog;
import com.garrilin.streannott.dialogs.SubscriptionDialog;
import com.garrilin.streannott.fragment.RegisterDialogFragment;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.Triton;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.JsonParser;
import com.garrilin.streannott.util.SnackAlerts;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsFragment extends Fragment implements SearchContentAdapter.Listener {

    public static final String TAG = SearchResultsFragment.class.getSimpleName();

    private SearchViewModel viewModel;

    private RecyclerView rvSearchResults;

    /**
     * The arguments bundle is always empty; it is set so the fragment can be recreated by the
     * framework without extra setup.
     */
    public static SearchResultsFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_results, container, false);
        findViews(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModels();
    }

    private void initViewModels() {
        // This clears only the fragment's own store. The model below is fetched from the
        // activity's store, so it survives this call and is shared with any other part of the same
        // activity that asks for SearchViewModel.
        getViewModelStore().clear();

        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again when it is recreated; on each new observe, LiveData delivers
        // the latest value it holds.
        viewModel.getSearchList().observe(getViewLifecycleOwner(), this::processSearchList);
        viewModel.checkAccessResponseState.observe(getViewLifecycleOwner(), this::processCheckAccessResponse);
    }

    private void findViews(View view) {
        rvSearchResults = view.findViewById(R.id.search_results_grid);
    }

    private void processSearchList(List<FeaturedContentDTO> list) {

        // A null list means the request failed, an empty list means nothing matched, and anything
        // else is shown. For example, 0 items clears the grid and shows "nothing found", while
        // null clears it and shows the server error.
        if (list != null) {

            if (list.size() != 0) {
                setupSearchResultsGrid(list);
            } else {
                clearSearchResultsGrid();
                SnackAlerts.show(requireActivity(), getString(R.string.nothing_found));
            }
        } else {
            clearSearchResultsGrid();
            SnackAlerts.show(requireActivity(), getString(R.string.server_error_try_again));
        }
    }

    private void clearSearchResultsGrid() {

        // An empty adapter is installed instead of removing the adapter, so results from an
        // earlier search disappear from the grid.
        setupSearchResultsGrid(new ArrayList<>());
    }

    private void setupSearchResultsGrid(List<FeaturedContentDTO> list) {

        // The column count is computed from the activity on every call, and a new layout manager
        // and adapter are built each time, so a rotation or resize picks up the new count on the
        // next list.
        int background = Helper.calculateColumnsLayoutGrid(requireActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), background);

        // The adapter receives the same span count so its item sizing matches the grid's columns.
        int spanCount = layoutManager.getSpanCount();

        rvSearchResults.setLayoutManager(layoutManager);
        SearchContentAdapter adapter = new SearchContentAdapter(requireContext(), list, this, spanCount);
        rvSearchResults.setAdapter(adapter);
    }

    private void processCheckAccessResponse(JsonObject result) {

        // Null comes from a failed check in the view model; a response without a "type" field is
        // treated the same way.
        if (result == null || result.get("type") == null) {
            SnackAlerts.show(requireActivity(), getString(R.string.server_error_try_again));
        } else {
            // A response that has "type" is expected to also carry a boolean "hasAccess".
            boolean hasAccess = result.get("hasAccess").getAsBoolean();

            if (hasAccess) {
                openContent(result);
            } else {
                // Any code other than the max-users one, including a missing code, leads to the
                // subscribe or register prompt.
                int errorCode = JsonParser.getCodeParam(result);
                // 627: the account has reached its limit of simultaneous users
                if (errorCode == 627) {
                    showMaxUsersDialog();
                } else {
                    showSubscribeDialog();
                }
            }
        }
    }

    @Override
    public void onItemClick(FeaturedContentDTO featuredContentDTO) {

        // A type not listed here is ignored, so the tap does nothing.
        switch (featuredContentDTO.getType()) {
            case "channel":
            case "radio":
            case "triton":
            case "youtube":
                handleContentAccess(featuredContentDTO);
                break;
            case "vod":
                handleVodClick(featuredContentDTO);
                break;
            case "inside_news":
                handleNewsClick(featuredContentDTO);
                break;
            case "category":
                handleCategoryClick(featuredContentDTO);
                break;
        }
    }

    private void handleContentAccess(FeaturedContentDTO featuredContentDTO) {

        // The result is not returned here; it arrives later in processCheckAccessResponse through
        // the observed LiveData. Pay-per-view is always false from this screen.
        viewModel.checkAccess(featuredContentDTO.getId(), featuredContentDTO.getType(), false);
    }

    private void handleVodClick(FeaturedContentDTO featuredContentDTO) {

        Intent intentVodPlayer = new Intent(requireContext(), MainLayoutActivity.class);
        // CLEAR_TOP makes an existing MainLayoutActivity in the task come forward with the
        // activities above it removed, instead of stacking a second copy.
        intentVodPlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentVodPlayer.putExtra("showMovie", true);
        intentVodPlayer.putExtra("fromActivity", true);
        intentVodPlayer.putExtra("intentVodId", featuredContentDTO.getId());
        startActivity(intentVodPlayer);
    }

    private void handleNewsClick(FeaturedContentDTO featuredContentDTO) {

        startActivity(InsideNewsActivity.getIntent(requireContext(), featuredContentDTO));
    }

    private void handleYoutubeContent(String youtubeContentID) {
        // The native standalone player is used only when the YouTube API service reports SUCCESS;
        // any other result falls back to the watch page in a web view.
        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(requireContext()).equals(YouTubeInitializationResult.SUCCESS)) {
            // The arguments start playback at 0 ms, with autoplay on and lightbox mode off.
            startActivity(YouTubeStandalonePlayer.createVideoIntent(requireActivity(), AppController.getGoogleCloudDeveloperK(), youtubeContentID, 0, true, false));
        } else {
            startActivity(WebViewActivity.createIntent(requireActivity(), "https://www.youtube.com/watch?v=" + youtubeContentID));
        }
    }

    private void handleCategoryClick(FeaturedContentDTO featuredContentDTO) {
        Intent newIntent = new Intent(requireContext(), MainLayoutActivity.class);
        // MainLayoutActivity reads the category id from this extra; the same NEW_TASK and
        // CLEAR_TOP flags as the VOD path apply.
        newIntent.putExtra("categoryId", featuredContentDTO.getId());
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newIntent);
    }

    private void openContent(JsonObject jsonObject) {
        Gson gson = new Gson();
        // The preroll is parsed for every type but used only by channel and radio; an absent
        // "preroll" gives a null ad.
        InsideAd prerollAd = gson.fromJson(jsonObject.get("preroll"), InsideAd.class);

        JsonElement journeyballContent = jsonObject.get("content");
        String type = jsonObject.get("type").getAsString();

        // Each known type starts its player and then finishes the host activity, so Back does not
        // return to search. An unknown type opens nothing and leaves the activity open.
        switch (type) {
            case "channel":
                openChannelInPlayer(jsonObject, prerollAd);
                requireActivity().finish();
                break;
            case "radio":
                openRadioInPlayer(journeyballContent, prerollAd);
                requireActivity().finish();
                break;
            case "triton":
                openTritonInPlayer(journeyballContent);
                requireActivity().finish();
                break;
            case "youtube":
                // YouTube expects "content" to be an object with a string "id", which becomes the
                // video id.
                String youtubeContentId = jsonObject.get("content").getAsJsonObject().get("id").getAsString();
                handleYoutubeContent(youtubeContentId);
                requireActivity().finish();
                break;
        }
    }

    private void openTritonInPlayer(JsonElement journeyballContent) {
        Triton triton = new Gson().fromJson(journeyballContent, Triton.class);
        startActivity(LivePlayerWithAdsActivity.getIntent(requireContext(), triton));
    }

    private void openChannelInPlayer(JsonObject jsonObject, InsideAd prerollAd) {
        // Channel is built from the whole response, while radio and triton are parsed from its
        // "content" element alone.
        Channel channel = Channel.createChannelFromJson(jsonObject);
        startActivity(LivePlayerWithAdsActivity.getIntent(requireContext(), channel, "", "", prerollAd));
    }

    private void openRadioInPlayer(JsonElement journeyballContent, InsideAd prerollAd) {
        Radio radio = new Gson().fromJson(journeyballContent, Radio.class);
        startActivity(LivePlayerWithAdsActivity.getIntent(requireContext(), radio, "", "", prerollAd));
    }

    private void showSubscribeDialog() {
        // Users logged in as the skip/auto user are asked to create an account, and everyone else
        // is offered a subscription.
        if (!ResellerProvider.isLoggedWithSkipAutoUser()) {
            SubscriptionDialog subscriptionDialog = new SubscriptionDialog();
            subscriptionDialog.show(getChildFragmentManager(), SubscriptionDialog.TAG);
        } else {
            RegisterDialogFragment.newInstance(getString(R.string.create_account_content))
                    .show(getChildFragmentManager(), RegisterDialogFragment.TAG);
        }
    }

    private void showMaxUsersDialog() {
        MaxUsersDialog maxUsersDialog = new MaxUsersDialog();
        maxUsersDialog.show(getChildFragmentManager(), MaxUsersDialog.TAG);
    }
}
