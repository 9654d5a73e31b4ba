/*
 * Lists the tracker's downloads that belong to the current user and reseller, deleting expired
 * ones as it goes. Each shows a play button once complete, or a progress bar while not.
 * loadDownloads rebuilds the whole list on resume and on every tracker change, and every two
 * seconds through one reposted Runnable while any download is unfinished. The tracker listener
 * lives from onCreate to onDestroy, while the timed refresh is cancelled in onPause.
 */
package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.offline.Download;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.DownloadsActivityBinding;
import com.garrilin.streannott.databinding.DownloadsFragmentBinding;
import com.garrilin.streannott.databinding.ItemDownloadBinding;
import com.garrilin.streannott.media.DownloadTracker;
import com.garrilin.streannott.media.MediaDownload;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.content.VideoOnDemandInfo;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.offline.util.DownloadedMediaUtil;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.ImageUtil;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.VodUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user's downloaded VODs, also reachable without a connection. A finished download plays from
 * the device; one in progress shows its progress; any can be deleted. Downloads past their
 * expiration are deleted when the list is shown.
 */
public class DownloadsActivity extends BaseActivity implements DownloadTracker.Listener {

    /**
     * Delay between reloads while at least one download is not complete.
     */
    private static final long PROGRESS_REFRESH_MS = 2000L;

    private DownloadsFragmentBinding binding;
    private final DownloadsAdapter adapter = new DownloadsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloads_activity);
        ViewGroup baseContainer = findViewById(R.id.container);
        DownloadsActivityBinding activityBinding = DownloadsActivityBinding.bind(baseContainer.getChildAt(0));
        // The fragment layout is inflated into the activity layout's container and kept in binding
        // for all later updates.
        binding = DownloadsFragmentBinding.inflate(getLayoutInflater(), activityBinding.container, true);
        binding.vodsRv.setLayoutManager(new LinearLayoutManager(this));
        binding.vodsRv.setAdapter(adapter);
        AppController.getInstance().getDownloadTracker().addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDownloads();
    }

    @Override
    protected void onPause() {
        binding.vodsRv.removeCallbacks(progressRefresh);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AppController.getInstance().getDownloadTracker().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onDownloadsChanged() {
        loadDownloads();
    }

    /**
     * One Runnable instance, so removeCallbacks can cancel exactly the refresh that postDelayed
     * queued.
     */
    private final Runnable progressRefresh = this::loadDownloads;

    /**
     * The downloads this user made for this reseller, expired ones deleted; refreshed every two
     * seconds while one is in progress.
     */
    private void loadDownloads() {
        // Any queued refresh is dropped first, so calls from onResume, the tracker and the timer
        // never leave more than one reload pending.
        binding.vodsRv.removeCallbacks(progressRefresh);
        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        List<Download> downloads = new ArrayList<>();
        boolean inProgress = false;
        // The loop walks a copy of the tracker's ids, and each download is then looked up again by
        // its id.
        for (String id : new ArrayList<>(AppController.getInstance().getDownloadTracker().getDownloads().keySet())) {
            Download download = DownloadedMediaUtil.getDownload(id);
            // Skipped: ids with no download, downloads being removed, and those not linked to this
            // user and reseller.
            if (download == null || download.state == Download.STATE_REMOVING
                    || !DownloadedMediaUtil.getIsDownloadLinkedWithUser(download, user, reseller)) {
                continue;
            }
            if (DownloadedMediaUtil.isExpired(download)) {
                // An expired download is removed and left out of the list.
                MediaDownload.removeDownload(id);
                continue;
            }
            // Anything not completed, whether queued, downloading or stopped, keeps the timed
            // refresh running.
            inProgress |= download.state != Download.STATE_COMPLETED;
            downloads.add(download);
        }
        // The loading indicator is hidden after the first load and never shown again here.
        binding.progress.setVisibility(View.GONE);
        binding.noContent.setVisibility(downloads.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setDownloads(downloads);
        if (inProgress) {
            // Posted only when something is unfinished, so a list of complete downloads is not
            // reloaded by the timer.
            binding.vodsRv.postDelayed(progressRefresh, PROGRESS_REFRESH_MS);
        }
    }

    private class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {

        private List<Download> downloads = new ArrayList<>();

        void setDownloads(List<Download> downloads) {
            this.downloads = downloads;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Download download = downloads.get(position);
            VideoOnDemand vod = DownloadedMediaUtil.getVod(download);
            ItemDownloadBinding item = holder.binding;
            // Title and description come from the info VodUitls picks from the VOD's infos, else
            // from the VOD's single info; with no VOD both are blank.
            VideoOnDemandInfo info = vod != null ? VodUitls.findVideoOnDemandInfo(vod.getVideoOnDemandInfos()) : null;
            if (info == null && vod != null) {
                info = vod.getVideoOnDemandInfo();
            }
            item.downloadTitleTv.setText(info != null ? info.getTitle() : "");
            item.downloadDescTv.setText(info != null ? info.getDescription() : "");
            ImageUtil.setImage(item.downloadIv, vod != null ? vod.getImage() : null);

            long expiresAt = DownloadedMediaUtil.getExpiresAt(download);
            // An expiry of 0 or less hides the date; a positive one is shown as a date in the
            // device's format.
            item.downloadExpiresTv.setVisibility(expiresAt > 0 ? View.VISIBLE : View.GONE);
            item.downloadExpiresTv.setText(getString(R.string.expire) + " " + DateFormat.getDateFormat(DownloadsActivity.this).format(new Date(expiresAt)));

            boolean completed = download.state == Download.STATE_COMPLETED;
            // Play needs a completed download and a VOD to hand to the player.
            item.downloadPlay.setVisibility(completed && vod != null ? View.VISIBLE : View.GONE);
            item.downloadProgress.setVisibility(completed ? View.GONE : View.VISIBLE);
            // The percentage is rounded to a whole number, e.g. 42.6 becomes 43.
            item.downloadProgress.setProgress(Math.round(download.getPercentDownloaded()));

            item.downloadPlay.setOnClickListener(v -> startActivity(
                    LivePlayerWithAdsActivity.getIntent(DownloadsActivity.this, vod, "", "", null)));
            // Only the removal is requested here; the row goes away on a later reload of the list.
            item.downloadDelete.setOnClickListener(v -> MediaDownload.removeDownload(download.request.id));
        }

        @Override
        public int getItemCount() {
            return downloads.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemDownloadBinding binding;

            ViewHolder(ItemDownloadBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
