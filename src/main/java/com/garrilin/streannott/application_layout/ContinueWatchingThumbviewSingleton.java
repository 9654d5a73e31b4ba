/*
 * Shows the last played channel, radio or VOD as a tappable "continue watching" header and plays
 * that item again on a tap. getView or refresh reads the last played item from
 * SharedPreferencesHelper and passes it to show, which fills the labels and image. show also sets
 * a click listener that passes the same item to play. The single instance keeps one frame and its
 * binding between calls, so the frame filled is always the one getView built or refresh was handed
 * last.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ContinueWatchingThumbviewBinding;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.content.VideoOnDemandInfo;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.VodUitls;

/**
 * The "continue watching" header of the mixed content lists: the last played channel, radio or VOD
 * (as stored by SharedPreferencesHelper), which plays again on a tap. One view is kept and shown
 * again while it is free; a view still attached to another list gets a fresh copy. The thumbview
 * fills a plain frame and takes the taps itself, so a list's own click listener on the row (set on
 * the frame) is never reached.
 */
public class ContinueWatchingThumbviewSingleton {

    /**
     * Created on first use inside the synchronized getInstance, so all callers share one view and
     * binding.
     */
    private static ContinueWatchingThumbviewSingleton instance;

    /**
     * The outer frame handed to lists; the thumbview's root is its only child, which refresh
     * relies on.
     */
    private FrameLayout view;
    private ContinueWatchingThumbviewBinding binding;

    private ContinueWatchingThumbviewSingleton() {
    }

    public static synchronized ContinueWatchingThumbviewSingleton getInstance() {
        if (instance == null) {
            instance = new ContinueWatchingThumbviewSingleton();
        }
        return instance;
    }

    public View getView(Context context) {
        // The kept frame is reused only if it was built for this same context and is not attached
        // to a parent, because a view can have only one parent; otherwise a new frame and binding
        // replace it.
        if (view == null || view.getContext() != context || view.getParent() != null) {
            view = new FrameLayout(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // attachToRoot is false so the layout params can be set before the one explicit
            // addView.
            binding = ContinueWatchingThumbviewBinding.inflate(LayoutInflater.from(context), view, false);
            binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            view.addView(binding.getRoot());
        }
        binding.continueWatchingTopLabel.setText(R.string.continue_watching);
        // Filled again on every call, also for a reused frame, so it always shows the latest
        // stored item.
        show(context, SharedPreferencesHelper.getLastPlayedChannel(SharedPreferencesHelper.getLastPlayedType()));
        return view;
    }

    /** Fills a view that getView handed out earlier with the item played last. */
    public void refresh(Context context, View handedOut) {
        // From here on the singleton points at this frame, so a later getView with the same
        // context reuses it once it is detached.
        view = (FrameLayout) handedOut;
        // Child 0 is the inflated root that getView added, the frame's only child.
        binding = ContinueWatchingThumbviewBinding.bind(view.getChildAt(0));
        binding.continueWatchingTopLabel.setText(R.string.continue_watching);
        show(context, SharedPreferencesHelper.getLastPlayedChannel(SharedPreferencesHelper.getLastPlayedType()));
    }

    /**
     * A null or unknown item leaves title, description and image null: the labels become empty,
     * the default logo shows, and a tap does nothing in play.
     */
    private void show(Context context, Object lastPlayed) {
        String title = null;
        String description = null;
        String image = null;
        if (lastPlayed instanceof Channel) {
            Channel channel = (Channel) lastPlayed;
            title = channel.getName();
            description = channel.getDescription();
            image = channel.getImage();
        } else if (lastPlayed instanceof Radio) {
            Radio radio = (Radio) lastPlayed;
            // A radio without radio info keeps an empty title and description but still shows its
            // image.
            if (radio.getRadioInfo() != null) {
                title = radio.getRadioInfo().getName();
                description = radio.getRadioInfo().getInfoMessage();
            }
            image = radio.getImage();
        } else if (lastPlayed instanceof VideoOnDemand) {
            VideoOnDemand vod = (VideoOnDemand) lastPlayed;
            // Title and description come from the info entry that VodUitls picks; if none is
            // found, both stay empty.
            VideoOnDemandInfo info = VodUitls.findVideoOnDemandInfo(vod.getVideoOnDemandInfos());
            if (info != null) {
                title = info.getTitle();
                description = info.getDescription();
            }
            image = vod.getImage();
        }

        binding.continueWatchingTitleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        // The description is read as HTML, so markup in it is rendered rather than shown as text.
        binding.continueWatchingDescTv.setText(TextUtils.isEmpty(description) ? "" : Html.fromHtml(description));
        if (TextUtils.isEmpty(image)) {
            binding.continueWatchingIv.setImageResource(R.mipmap.default_channel_logo);
        } else {
            // Picasso loads asynchronously, so the image may appear after the method returns.
            Picasso.get().load(image).into(binding.continueWatchingIv);
        }

        binding.getRoot().setFocusable(true);
        // The listener captures this item; a later show call replaces it with the newer item.
        binding.getRoot().setOnClickListener(v -> play(context, lastPlayed));
    }

    private void play(Context context, Object lastPlayed) {
        // Tab name and category are read at tap time, not when the view was filled.
        String layout = AppLayoutFragment.selectedTabName;
        String category = AppController.lastPlayedFromCategory;
        if (lastPlayed instanceof Channel) {
            context.startActivity(LivePlayerWithAdsActivity.getIntent(context, (Channel) lastPlayed, 0, layout, category));
        } else if (lastPlayed instanceof Radio) {
            context.startActivity(LivePlayerWithAdsActivity.getIntent(context, (Radio) lastPlayed, layout, category));
        } else if (lastPlayed instanceof VideoOnDemand) {
            context.startActivity(LivePlayerWithAdsActivity.getIntent(context, (VideoOnDemand) lastPlayed, layout, category, null));
        }
    }
}
