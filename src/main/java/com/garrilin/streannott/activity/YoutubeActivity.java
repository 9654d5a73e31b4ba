/*
 * Reads the playlistId extra and requests that playlist's items through the YouTube API interface,
 * using the key from getGoogleCloudDeveloperK. The answer is walked as raw JSON: each item's
 * snippet goes into videos, which VideosAdapter reads directly for the grid. The first snippet's
 * thumbnail becomes the header image. A tap takes the snippet's resourceId.videoId and opens
 * either the standalone player or WebViewActivity. The Rx subscription is kept in disposables and
 * disposed in onDestroy.
 */
package com.garrilin.streannott.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityYoutubeBinding;
import com.garrilin.streannott.databinding.FragmentYoutubeBinding;
import com.garrilin.streannott.databinding.ItemYoutubeVideoBinding;
import com.garrilin.streannott.util.ImageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of a YouTube playlist ("playlistId") in a grid. A video plays in the YouTube app, or
 * on the YouTube site in the app's web view when the YouTube app is missing.
 */
public class YoutubeActivity extends BaseActivity {

    private static final String TAG = YoutubeActivity.class.getSimpleName();

    private ActivityYoutubeBinding binding;
    /**
     * Shared by the adapter and the click listener, so grid positions are indexes into this list.
     */
    private final List<JsonObject> videos = new ArrayList<>();
    private final VideosAdapter adapter = new VideosAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        ViewGroup baseContainer = findViewById(R.id.container);
        binding = ActivityYoutubeBinding.bind(baseContainer.getChildAt(0));
        // The grid is inflated straight into the wrapper of the activity's binding, with attach
        // set to true.
        FragmentYoutubeBinding grid = FragmentYoutubeBinding.inflate(getLayoutInflater(), binding.youtubeFragmentWrapper, true);
        grid.fragmentYoutubeGridGridview.setAdapter(adapter);
        grid.fragmentYoutubeGridGridview.setOnItemClickListener((parent, view, position, id) -> openVideo(videos.get(position)));

        loadPlaylist(getIntent().getStringExtra("playlistId"));
    }

    private void loadPlaylist(String playlistId) {
        disposables.add(AppController.getInstance().getApiYoutubeInterface()
                .getPlaylistItems(playlistId, AppController.getGoogleCloudDeveloperK())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Clearing first makes a repeated answer replace the list instead of appending
                    // to it. Items without a snippet are skipped, so grid positions can differ
                    // from the playlist's own order numbers.
                    videos.clear();
                    if (response.has("items")) {
                        for (JsonElement item : response.getAsJsonArray("items")) {
                            if (item.getAsJsonObject().has("snippet")) {
                                videos.add(item.getAsJsonObject().getAsJsonObject("snippet"));
                            }
                        }
                    }
                    // An empty playlist leaves the header image as it was.
                    if (!videos.isEmpty()) {
                        ImageUtil.setImage(binding.youtubeImage, getThumbnail(videos.get(0)));
                    }
                    // The adapter holds no copy of the list, so telling it that the data changed
                    // is enough to redraw the grid.
                    adapter.notifyDataSetChanged();
                    hideGlobalProgress();
                }, throwable -> {
                    Log.e(TAG, "loadPlaylist: ", throwable);
                    hideGlobalProgress();
                    showSnackbarMessage(R.string.server_error);
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private static String getThumbnail(JsonObject snippet) {
        if (!snippet.has("thumbnails")) {
            return null;
        }
        JsonObject thumbnails = snippet.getAsJsonObject("thumbnails");
        // Sizes are tried in this order and the first one present wins; a snippet with only high
        // and default uses the high URL. With none present, null is passed to ImageUtil.
        for (String size : new String[]{"medium", "high", "default"}) {
            if (thumbnails.has(size)) {
                return thumbnails.getAsJsonObject(size).get("url").getAsString();
            }
        }
        return null;
    }

    private void openVideo(JsonObject snippet) {
        String videoId = snippet.getAsJsonObject("resourceId").get("videoId").getAsString();
        Intent intent;
        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this).equals(YouTubeInitializationResult.SUCCESS)) {
            // After the video id, the arguments mean: start at 0 ms, autoplay on, and lightbox
            // mode off.
            intent = YouTubeStandalonePlayer.createVideoIntent(this, AppController.getGoogleCloudDeveloperK(), videoId, 0, true, false);
        } else {
            intent = new Intent(this, WebViewActivity.class);
            // This key must equal WebViewActivity's private EXTRA_URL string, because that
            // constant is not visible from here.
            intent.putExtra("intentWebURL", "https://www.youtube.com/watch?v=" + videoId);
        }
        startActivity(intent);
    }

    private class VideosAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Object getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound instead of being inflated again. Title and thumbnail are
            // always reset, so a row never keeps an earlier video's data.
            ItemYoutubeVideoBinding item = convertView != null ? ItemYoutubeVideoBinding.bind(convertView)
                    : ItemYoutubeVideoBinding.inflate(getLayoutInflater(), parent, false);
            JsonObject snippet = videos.get(position);
            item.itemYoutubeText.setText(snippet.has("title") ? snippet.get("title").getAsString() : "");
            ImageUtil.setImage(item.itemYoutubeImage, getThumbnail(snippet));
            return item.getRoot();
        }
    }
}
