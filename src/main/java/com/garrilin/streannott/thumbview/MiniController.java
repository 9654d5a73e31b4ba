/*
 * Keeps a weak list of every attached bar, plus one app-wide media object and the layout and
 * category it came from. Each bar registers and redraws when attached, leaves the list when
 * detached, and redraws whenever updateMEDIA is called. Taps only send an action Intent to
 * FloatingPlayerService. Play state is read from TritonMediaPlayerSingleton for Triton media and
 * from ExoPlayerSingleton for everything else.
 */
package com.garrilin.streannott.thumbview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.tritonmediaplayer.TritonMediaPlayerSingleton;
import com.zalvomex.exo2player.ExoPlayerSingleton;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.MiniControllerBinding;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.Triton;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.content.VideoOnDemandInfo;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.garrilin.streannott.util.ImageUtil;
import com.garrilin.streannott.util.VodUitls;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The bar at the bottom of the screens that shows what the floating player plays, with play/pause,
 * close, and a tap to reopen the full player. Video shows in the bar, radio shows its logo. What
 * it shows is app-wide (setMEDIA); every bar on screen follows updateMEDIA.
 */
public class MiniController extends FrameLayout {

    public enum UpdateType {
        /**
         * Show or hide the bar for the current media and attach the player.
         */
        UPDATE_PLAYER,
        /**
         * Only the play/pause state changed.
         */
        UPDATE_STATUS,
        /**
         * The screen goes away: let go of the player's video.
         */
        RELEASE_PLAYER
    }

    /**
     * Shared by every bar. setMEDIA replaces it, but bars change only when updateMEDIA is next
     * called.
     */
    private static Object media;
    private static String fromLayout;
    private static String fromCategory;
    /**
     * Weak references let a bar that is dropped without detaching be collected. Cleared entries
     * are pruned in updateMEDIA and onDetachedFromWindow.
     */
    private static final List<WeakReference<MiniController>> controllers = new ArrayList<>();

    private MiniControllerBinding binding;

    public MiniController(Context context) {
        super(context);
        init();
    }

    public MiniController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiniController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static void setMEDIA(Object floatingMedia) {
        media = floatingMedia;
    }

    /**
     * The layout and category the floating media was opened from, passed on when the full player
     * is reopened.
     */
    public static void setLayoutCategory(String layout, String category) {
        fromLayout = layout;
        fromCategory = category;
    }

    public static void updateMEDIA(UpdateType updateType) {
        // The explicit iterator allows cleared references to be removed while walking the list.
        Iterator<WeakReference<MiniController>> iterator = controllers.iterator();
        while (iterator.hasNext()) {
            MiniController controller = iterator.next().get();
            if (controller == null) {
                iterator.remove();
            } else {
                controller.update(updateType);
            }
        }
    }

    private void init() {
        binding = MiniControllerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setVisibility(GONE);

        // Sends pause if playing and play otherwise, judged at tap time from the player singleton.
        binding.toggle.setOnClickListener(v -> sendToPlayer(isPlaying() ? FloatingPlayerService.PAUSE_ACTION : FloatingPlayerService.PLAY_ACTION));
        binding.close.setOnClickListener(v -> sendToPlayer(FloatingPlayerService.STOP));
        OnClickListener openPlayer = v -> sendToPlayer(FloatingPlayerService.MAIN_ACTION);
        binding.actionMainView.setOnClickListener(openPlayer);
        binding.title.setOnClickListener(openPlayer);
        binding.iconWrapper.setOnClickListener(openPlayer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        controllers.add(new WeakReference<>(this));
        // Redraws on attach, so a bar shown after the last updateMEDIA call still reflects the
        // current media.
        update(UpdateType.UPDATE_PLAYER);
    }

    @Override
    protected void onDetachedFromWindow() {
        Iterator<WeakReference<MiniController>> iterator = controllers.iterator();
        while (iterator.hasNext()) {
            MiniController controller = iterator.next().get();
            if (controller == null || controller == this) {
                iterator.remove();
            }
        }
        // Takes the shared player off this bar's surface, so the player no longer renders into a
        // view that has left the window.
        binding.miniSurfaceView.setPlayer(null);
        super.onDetachedFromWindow();
    }

    private void sendToPlayer(String action) {
        Intent intent = new Intent(getContext(), FloatingPlayerService.class);
        intent.setAction(action);
        // The extras are added only when both values are set; with either one null, the service
        // gets neither.
        if (fromLayout != null && fromCategory != null) {
            intent.putExtra("fromLayout", fromLayout);
            intent.putExtra("fromCategory", fromCategory);
        }
        getContext().startService(intent);
    }

    private static boolean isPlaying() {
        // Triton media is asked of its own player. Every other type, including null media, uses
        // the ExoPlayer singleton.
        return media instanceof Triton ? TritonMediaPlayerSingleton.getInstance().isPlaying() : ExoPlayerSingleton.getInstance().isPlaying();
    }

    /**
     * RELEASE_PLAYER only clears the surface; visibility and title stay until the next
     * UPDATE_PLAYER.
     */
    private void update(UpdateType updateType) {
        switch (updateType) {
            case UPDATE_PLAYER:
                // The bar is hidden and detached from the player when nothing is set or
                // AppController.isFloatingPlaying is false, even if media remains stored.
                if (media == null || !AppController.isFloatingPlaying) {
                    binding.miniSurfaceView.setPlayer(null);
                    setVisibility(GONE);
                    return;
                }
                setVisibility(VISIBLE);
                showMedia();
                updateStatus();
                break;
            case UPDATE_STATUS:
                updateStatus();
                break;
            case RELEASE_PLAYER:
                binding.miniSurfaceView.setPlayer(null);
                break;
        }
    }

    private void showMedia() {
        // The title defaults to the app name, which stays for unknown types and for a
        // VideoOnDemand with no info.
        String title = getContext().getString(R.string.app_name);
        String image = null;
        // Only Radio and Triton count as audio. Every other type, unknown ones included, shows the
        // video surface.
        boolean video = true;
        if (media instanceof Channel) {
            title = ((Channel) media).getName();
        } else if (media instanceof Radio) {
            Radio radio = (Radio) media;
            title = radio.getRadioInfo() != null ? radio.getRadioInfo().getName() : title;
            image = radio.getImage();
            video = false;
        } else if (media instanceof Triton) {
            Triton triton = (Triton) media;
            String song = TritonMediaPlayerSingleton.getInstance().getDescription();
            // Example: name "Jazz" with song "Blue" gives "Jazz - Blue"; with no song, the name
            // stands alone.
            title = song != null ? triton.getName() + " - " + song : triton.getName();
            String cover = TritonMediaPlayerSingleton.getInstance().getCoverUrl();
            // The player's current cover wins over the station's own image.
            image = cover != null ? cover : triton.getImage();
            video = false;
        } else if (media instanceof VideoOnDemand) {
            VideoOnDemand vod = (VideoOnDemand) media;
            // Prefers the info that VodUitls.findVideoOnDemandInfo picks from the list, then the
            // single info.
            VideoOnDemandInfo info = VodUitls.findVideoOnDemandInfo(vod.getVideoOnDemandInfos());
            if (info == null) {
                info = vod.getVideoOnDemandInfo();
            }
            if (info != null) {
                title = info.getTitle();
            }
        } else if (media instanceof FeaturedContentDTO) {
            title = ((FeaturedContentDTO) media).getName();
        }
        binding.title.setText(title);
        binding.iconWrapper.setVisibility(video ? GONE : VISIBLE);
        binding.miniSurfaceView.setVisibility(video ? VISIBLE : GONE);
        if (video) {
            // Hides the surface's built-in controls, so the bar's toggle is the only playback
            // control.
            binding.miniSurfaceView.setUseController(false);
            binding.miniSurfaceView.setPlayer(ExoPlayerSingleton.getInstance().getPlayer());
        } else {
            // Audio media clears the surface, so it holds no player while the logo shows.
            binding.miniSurfaceView.setPlayer(null);
            ImageUtil.setImage(binding.icon, image);
        }
    }

    private void updateStatus() {
        binding.toggle.setImageResource(isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
