/*
 * Starts hidden; showNotification fills and shows the banner, and the exit button hides it again.
 * A follow tap reads the host id from the stored URL and calls the follow or unfollow endpoint
 * with the current access token. The stored state flips only after a successful response. Close
 * and follow-change events reach the context only when it implements InsideLiveCallback; otherwise
 * they are dropped.
 */
package com.garrilin.streannott.thumbview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.NotificationInsideLiveBinding;
import com.garrilin.streannott.model.content.FollowUser;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "went live" banner that InsideLiveService shows on every screen: the title, a follow button
 * that follows or unfollows the host (the insideLiveUserId of the live's URL) and an exit button.
 * The screen holding it is told through InsideLiveCallback when the banner is closed and when the
 * follow state has changed.
 */
public class InsideLiveNotificationView extends FrameLayout {

    private static final String TAG = InsideLiveNotificationView.class.getSimpleName();

    private final NotificationInsideLiveBinding binding;
    private final InsideLiveCallback callback;
    /**
     * These fields are set by the last showNotification. changeFollowStatus reads url for the host
     * id and followed to pick the call, and contentId is handed back through the callback.
     */
    private String contentId;
    private String url;
    private boolean followed;

    public InsideLiveNotificationView(Context context) {
        super(context);
        // The callback is found by casting the context. Any other context gets a banner that still
        // works but reports nothing.
        callback = context instanceof InsideLiveCallback ? (InsideLiveCallback) context : null;
        binding = NotificationInsideLiveBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);

        binding.notificationExitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides before notifying, so the callback sees the banner already gone.
                hideView();
                if (callback != null) {
                    callback.onRemoved();
                }
            }
        });
        binding.notificationFollowButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFollowStatus();
            }
        });
    }

    public void showNotification(String title, String contentId, String url, boolean followed) {
        this.contentId = contentId;
        this.url = url;
        this.followed = followed;
        binding.notificationTextView.setText(title);
        updateFollowButton();
        setVisibility(VISIBLE);
    }

    public void hideView() {
        setVisibility(GONE);
    }

    private void updateFollowButton() {
        binding.notificationFollowButton.setText(followed ? R.string.inside_live_unfollow : R.string.inside_live_follow);
    }

    private void changeFollowStatus() {
        // Example: a url ending in ?insideLiveUserId=42 gives streamerId "42". An empty url, or
        // one without that parameter, gives no id and the tap does nothing.
        final String streamerId = TextUtils.isEmpty(url) ? null : Uri.parse(url).getQueryParameter("insideLiveUserId");
        if (TextUtils.isEmpty(streamerId)) {
            return;
        }
        // The request asks for the opposite of the current state, and followed changes only on
        // success, so a failed request leaves the label as it was.
        final boolean follow = !followed;
        Call<FollowUser> call = follow
                ? AppController.getInstance().getApiInterface().followUser(SharedPreferencesHelper.getFullAccessToken(), streamerId)
                : AppController.getInstance().getApiInterface().unfollowUser(SharedPreferencesHelper.getFullAccessToken(), streamerId);
        // The button stays disabled until a response or failure arrives, so repeated taps cannot
        // send a second request for the same change.
        binding.notificationFollowButton.setEnabled(false);
        call.enqueue(new Callback<FollowUser>() {
            @Override
            public void onResponse(Call<FollowUser> call, Response<FollowUser> response) {
                binding.notificationFollowButton.setEnabled(true);
                if (response.isSuccessful()) {
                    followed = follow;
                    updateFollowButton();
                    if (callback != null) {
                        callback.onFollowStatusChanged(followed, contentId, streamerId);
                    }
                } else {
                    Log.e(TAG, "changeFollowStatus: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<FollowUser> call, Throwable t) {
                binding.notificationFollowButton.setEnabled(true);
                Log.e(TAG, "changeFollowStatus: ", t);
            }
        });
    }

    public interface InsideLiveCallback {
        void onRemoved();

        void onFollowStatusChanged(boolean followed, String streamingID, String streamerID);
    }
}
