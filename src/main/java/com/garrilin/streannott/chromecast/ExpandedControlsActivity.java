/*
 * Mirrors the current cast session's media. refresh reads the RemoteMediaClient, fills the title,
 * subtitle, image, play state and seekbar, then posts itself again a second later. The loop runs
 * only between onResume and onPause. Every command is an Intent action handed to ChromecastService
 * rather than a call on the client.
 */
package com.garrilin.streannott.chromecast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.databinding.ChromecastNotificationExpandedLayoutBinding;
import com.garrilin.streannott.services.ChromecastService;

/**
 * Full-screen controls of what is being cast, opened from the cast notification. The buttons go
 * through ChromecastService like the notification's; the screen follows the receiver every second
 * and closes once no cast session is left.
 */
public class ExpandedControlsActivity extends AppCompatActivity {

    private static final long REFRESH_MS = 1000L;

    private ChromecastNotificationExpandedLayoutBinding binding;
    /**
     * Created on the main thread, so the posted refreshes run there and may touch the views.
     */
    private final Handler handler = new Handler();
    /**
     * URL of the image last handed to Picasso, so the once-a-second refresh does not reload an
     * unchanged picture.
     */
    private String shownImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChromecastNotificationExpandedLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.chromecastNotificationPlay.setOnClickListener(v -> sendToService("playAction"));
        binding.chromecastNotificationPause.setOnClickListener(v -> sendToService("pauseAction"));
        binding.chromecastNotificationRewind.setOnClickListener(v -> sendToService("rewindAction"));
        binding.chromecastNotificationFf.setOnClickListener(v -> sendToService("fastForwardAction"));
        // Stop closes the screen at once instead of waiting for the next refresh to see the
        // session gone.
        binding.chromecastNotificationStop.setOnClickListener(v -> {
            sendToService("stopAction");
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onPause() {
        // Drops the pending refresh; without it the loop would keep polling the session and
        // rebinding views while the screen is hidden.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * The action string names the command, and the intent carries nothing else.
     */
    private void sendToService(String action) {
        Intent intent = new Intent(this, ChromecastService.class);
        intent.setAction(action);
        startService(intent);
    }

    private void refresh() {
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        // No session or no media client ends the screen. Returning here also ends the loop,
        // because nothing is posted again.
        if (client == null) {
            finish();
            return;
        }
        MediaInfo mediaInfo = client.getMediaInfo();
        MediaMetadata metadata = mediaInfo != null ? mediaInfo.getMetadata() : null;
        // Without metadata, the texts and image from the previous refresh stay as they were.
        if (metadata != null) {
            binding.chromecastNotificationTitle.setText(metadata.getString(MediaMetadata.KEY_TITLE));
            binding.chromecastNotificationDescription.setText(metadata.getString(MediaMetadata.KEY_SUBTITLE));
            if (!metadata.getImages().isEmpty()) {
                String image = metadata.getImages().get(0).getUrl().toString();
                if (!image.equals(shownImage)) {
                    shownImage = image;
                    Picasso.get().load(image).into(binding.chromecastNotificationIv);
                }
            }
        }
        // Play shows while paused and pause while playing. In any other state, such as loading or
        // buffering, both hide and the progress view shows.
        binding.chromecastNotificationPlay.setVisibility(client.isPaused() ? View.VISIBLE : View.GONE);
        binding.chromecastNotificationPause.setVisibility(client.isPlaying() ? View.VISIBLE : View.GONE);
        binding.chromecastNotificationPlayProgress.setVisibility(client.isPlaying() || client.isPaused() ? View.GONE : View.VISIBLE);
        // Both values are milliseconds cut to whole seconds, so a 90-minute stream of 5,400,000 ms
        // gives a max of 5400.
        binding.chromecastNotificationSeekbar.setMax((int) (client.getStreamDuration() / 1000));
        binding.chromecastNotificationSeekbar.setProgress((int) (client.getApproximateStreamPosition() / 1000));

        handler.postDelayed(this::refresh, REFRESH_MS);
    }
}
