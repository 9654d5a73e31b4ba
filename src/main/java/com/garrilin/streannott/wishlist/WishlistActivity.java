/*
 * Shows the signed-in user's wishlist as a grid and opens a tapped item in MainLayoutActivity.
 * onCreate builds the grid, wires the WishlistViewModel observer, then starts the load and shows a
 * progress indicator that the observer hides when a list or an error arrives. Tapping an item
 * fetches the full video by id before navigating; a failed fetch shows an error snackbar instead.
 * The top bar color comes from tab layout content stored in SharedPreferencesHelper.
 */
package com.garrilin.streannott.wishlist;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.adapter.normal.SearchContentAdapter;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WishlistActivity extends BaseActivity
        implements BackHandledFragment.BackHandlerInterface, SearchContentAdapter.Listener {
    /**
     * Read from the last logged-in profile in onCreate; stays null when there is none.
     */
    private String mAccountProfileId = null;
    private RecyclerView mRecycler;
    private ProgressBar progressBar;
    /**
     * Span count copied from the layout manager and passed to the adapter along with the list.
     */
    private int columns;
    private WishlistViewModel wishlistViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);

        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("My List");

        // Guarded so that a missing profile leaves mAccountProfileId null instead of failing on
        // getId.
        if (SharedPreferencesHelper.getLastLoggedInAccountProfile() != null) {
            mAccountProfileId = SharedPreferencesHelper.getLastLoggedInAccountProfile().getId();
        }

        init();
        // init must run before this because the observer uses mRecycler, progressBar and columns,
        // and this must run before getWishlist because it creates wishlistViewModel.
        setupViewModels();
        wishlistViewModel.getWishlist();
        // The progress shown here is hidden by the wishlist observer, which also hides
        // progressBar, a separate view.
        showGlobalProgress();
        setTopBarColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        mRecycler = findViewById(R.id.wishlist_gridview);
        progressBar = findViewById(R.id.wishlist_progress_bar);
        // Helper decides the column count; if it returns 3, for example, the grid shows three
        // items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, Helper.calculateColumnsLayoutGrid(this));
        mRecycler.setLayoutManager(layoutManager);
        columns = layoutManager.getSpanCount();
    }

    private void setupViewModels() {
        wishlistViewModel = new ViewModelProvider(this).get(WishlistViewModel.class);
        wishlistViewModel.wishlistState.observe(this,
                list -> {
                    // Both indicators are hidden first, so they disappear for success, empty and
                    // error alike.
                    progressBar.setVisibility(View.GONE);
                    hideGlobalProgress();
                    if (list != null) {
                        // An empty list and a null list both end in a snackbar whose OK action
                        // closes the screen; null is what WishlistViewModel posts for a failed
                        // request.
                        if (list.size() > 0) {
                            populateGridView(list);
                        } else {
                            showSnackbarMessageWithAction(getString(R.string.nothing_found), getString(R.string.ok), v -> finish());
                        }
                    } else {
                        showSnackbarMessageWithAction(getString(R.string.server_error_try_again), getString(R.string.ok), v -> finish());
                    }
                });
    }

    private void populateGridView(List<FeaturedContentDTO> filteredList) {
        Logger.log("populateGridView " + filteredList);
        // A new adapter is built for each list delivered, replacing the previous one rather than
        // updating it.
        SearchContentAdapter mAdapter = new SearchContentAdapter(this, filteredList, this, columns);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(FeaturedContentDTO clickedContent) {
        showGlobalProgress();

        // The full video is fetched on an IO thread and handled on the main thread, where the UI
        // calls below are allowed.
        AppController.getInstance()
                .getApiInterface()
                .getVodById(SharedPreferencesHelper.getFullAccessToken(), clickedContent.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoOnDemand>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VideoOnDemand vod) {
                        // Only onError hides the global progress; on success the code moves
                        // straight on to navigation.
                        vodClicked(vod, clickedContent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideGlobalProgress();
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void vodClicked(VideoOnDemand vod, FeaturedContentDTO dto) {
        // NEW_TASK with CLEAR_TOP brings a running MainLayoutActivity to the top and closes
        // activities above it, instead of stacking another copy.
        Intent intent = new Intent(this, MainLayoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Only the wishlist entry's id goes into the intent, with flags telling MainLayoutActivity
        // to show a movie; the fetched vod object itself is not passed.
        intent.putExtra("showMovie", true);
        intent.putExtra("fromActivity", true);
        intent.putExtra("intentVodId", dto.getId());
        startActivity(intent);
    }

    private void showError() {
        showSnackbarMessage(getString(R.string.server_error_try_again));
    }

    private void setTopBarColor() {
        TabLayoutContent tabLayoutContent = SharedPreferencesHelper.getTabLayoutContent();
        if (tabLayoutContent != null) {
            if (getSupportActionBar() != null) {
                // Empty strings are skipped; Color.parseColor accepts forms such as #RRGGBB and
                // throws IllegalArgumentException on text it can't parse.
                if (!TextUtils.isEmpty(tabLayoutContent.getTopBarColor())) {
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(tabLayoutContent.getTopBarColor())));
                }
            }
        }
    }

}
