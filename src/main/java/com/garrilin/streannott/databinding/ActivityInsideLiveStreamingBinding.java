/*
 * Gives typed access to the live streaming screen under a FrameLayout root. That screen holds a
 * texture preview, image buttons, two vertical seek bars, a RecyclerView, a MeterView and several
 * text views. Inflating hands the root to bind, which looks up every id in sequence and only then
 * builds the instance through the private constructor. A single missing view stops the lookups and
 * throws a NullPointerException carrying that view's resource name, so no field of a returned
 * binding is null.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.garrilin.streannott.R;
import com.garrilin.streannott.inside_live.audiolevel.MeterView;
import com.garrilin.streannott.inside_live.ui.AspectTextureView;

public final class ActivityInsideLiveStreamingBinding implements ViewBinding {
    /**
     * Unlike the other fields it has no id lookup: bind casts the passed root itself, so the
     * layout's root element must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout bottomRelativeLayout;

    @NonNull
    public final LinearLayout broadcastLayout;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final FrameLayout btnBackFrame;

    @NonNull
    public final ImageButton btnBroadcastOrientation;

    @NonNull
    public final ImageButton btnFlash;

    @NonNull
    public final ImageButton btnSettings;

    @NonNull
    public final ImageButton btnSwap;

    @NonNull
    public final Button btnToggle;

    @NonNull
    public final ImageButton btnVideo;

    @NonNull
    public final ImageView filterImageView;

    @NonNull
    public final LinearLayout filtersInfoLayout;

    @NonNull
    public final LinearLayout imageButtonsLayout;

    @NonNull
    public final RelativeLayout insideLiveProgressBarWrapper;

    @NonNull
    public final LinearLayout liveInfoLayout;

    @NonNull
    public final RecyclerView lvFilter;

    @NonNull
    public final MeterView meterLayout;

    @NonNull
    public final VerticalSeekBar sbVolume;

    @NonNull
    public final VerticalSeekBar sbZoom;

    @NonNull
    public final TextView tvRtmp;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtVolume;

    @NonNull
    public final AspectTextureView txvPreview;

    @NonNull
    public final FrameLayout volumeFrame;

    @NonNull
    public final FrameLayout zoomFrame;

    /**
     * Receives views only from bind once all were found. Each field stores the view object from
     * the tree itself, so changes made through a field act on the displayed screen.
     */
    private ActivityInsideLiveStreamingBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout bottomRelativeLayout, @NonNull LinearLayout broadcastLayout,
            @NonNull ImageButton btnBack, @NonNull FrameLayout btnBackFrame,
            @NonNull ImageButton btnBroadcastOrientation, @NonNull ImageButton btnFlash,
            @NonNull ImageButton btnSettings, @NonNull ImageButton btnSwap, @NonNull Button btnToggle,
            @NonNull ImageButton btnVideo, @NonNull ImageView filterImageView,
            @NonNull LinearLayout filtersInfoLayout, @NonNull LinearLayout imageButtonsLayout,
            @NonNull RelativeLayout insideLiveProgressBarWrapper, @NonNull LinearLayout liveInfoLayout,
            @NonNull RecyclerView lvFilter, @NonNull MeterView meterLayout,
            @NonNull VerticalSeekBar sbVolume, @NonNull VerticalSeekBar sbZoom, @NonNull TextView tvRtmp,
            @NonNull TextView tvSpeed, @NonNull TextView txtTime, @NonNull TextView txtVolume,
            @NonNull AspectTextureView txvPreview, @NonNull FrameLayout volumeFrame,
            @NonNull FrameLayout zoomFrame) {
        this.rootView = rootView;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.broadcastLayout = broadcastLayout;
        this.btnBack = btnBack;
        this.btnBackFrame = btnBackFrame;
        this.btnBroadcastOrientation = btnBroadcastOrientation;
        this.btnFlash = btnFlash;
        this.btnSettings = btnSettings;
        this.btnSwap = btnSwap;
        this.btnToggle = btnToggle;
        this.btnVideo = btnVideo;
        this.filterImageView = filterImageView;
        this.filtersInfoLayout = filtersInfoLayout;
        this.imageButtonsLayout = imageButtonsLayout;
        this.insideLiveProgressBarWrapper = insideLiveProgressBarWrapper;
        this.liveInfoLayout = liveInfoLayout;
        this.lvFilter = lvFilter;
        this.meterLayout = meterLayout;
        this.sbVolume = sbVolume;
        this.sbZoom = sbZoom;
        this.tvRtmp = tvRtmp;
        this.tvSpeed = tvSpeed;
        this.txtTime = txtTime;
        this.txtVolume = txtVolume;
        this.txvPreview = txvPreview;
        this.volumeFrame = volumeFrame;
        this.zoomFrame = zoomFrame;
    }

    /**
     * Returns the same FrameLayout that bind cast, typed more narrowly than the ViewBinding
     * interface requires.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach; the root's layout_ attributes then have no parent to
     * be resolved against.
     */
    @NonNull
    public static ActivityInsideLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInsideLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can create matching layout params. Attaching
        // here would make inflate return the parent, which bind cannot use as this layout's root.
        View root = inflater.inflate(R.layout.activity_inside_live_streaming, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById result is cast to its declared local type by generic inference. A view
     * whose class differs, such as a plain SeekBar where VerticalSeekBar is declared, throws
     * ClassCastException rather than the missing-id error.
     */
    @NonNull
    public static ActivityInsideLiveStreamingBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so it names the failing view when control leaves the block
        // through a break.
        int id;
        // The block can end only through the final return or a break, and every break lands on the
        // single error path after it.
        missingId: {
            // For example, if only txv_preview is missing, every earlier lookup from
            // bottom_relative_layout to txt_volume succeeds. id then ends as R.id.txv_preview, the
            // error names that id, and volume_frame and zoom_frame are never searched.
            id = R.id.bottom_relative_layout;
            RelativeLayout bottomRelativeLayout = rootView.findViewById(id);
            if (bottomRelativeLayout == null) {
                break missingId;
            }
            id = R.id.broadcast_layout;
            LinearLayout broadcastLayout = rootView.findViewById(id);
            if (broadcastLayout == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_back_frame;
            FrameLayout btnBackFrame = rootView.findViewById(id);
            if (btnBackFrame == null) {
                break missingId;
            }
            id = R.id.btn_broadcast_orientation;
            ImageButton btnBroadcastOrientation = rootView.findViewById(id);
            if (btnBroadcastOrientation == null) {
                break missingId;
            }
            id = R.id.btn_flash;
            ImageButton btnFlash = rootView.findViewById(id);
            if (btnFlash == null) {
                break missingId;
            }
            id = R.id.btn_settings;
            ImageButton btnSettings = rootView.findViewById(id);
            if (btnSettings == null) {
                break missingId;
            }
            id = R.id.btn_swap;
            ImageButton btnSwap = rootView.findViewById(id);
            if (btnSwap == null) {
                break missingId;
            }
            id = R.id.btn_toggle;
            Button btnToggle = rootView.findViewById(id);
            if (btnToggle == null) {
                break missingId;
            }
            id = R.id.btn_video;
            ImageButton btnVideo = rootView.findViewById(id);
            if (btnVideo == null) {
                break missingId;
            }
            id = R.id.filterImageView;
            ImageView filterImageView = rootView.findViewById(id);
            if (filterImageView == null) {
                break missingId;
            }
            id = R.id.filters_info_layout;
            LinearLayout filtersInfoLayout = rootView.findViewById(id);
            if (filtersInfoLayout == null) {
                break missingId;
            }
            id = R.id.image_buttons_layout;
            LinearLayout imageButtonsLayout = rootView.findViewById(id);
            if (imageButtonsLayout == null) {
                break missingId;
            }
            id = R.id.inside_live_progress_bar_wrapper;
            RelativeLayout insideLiveProgressBarWrapper = rootView.findViewById(id);
            if (insideLiveProgressBarWrapper == null) {
                break missingId;
            }
            id = R.id.live_info_layout;
            LinearLayout liveInfoLayout = rootView.findViewById(id);
            if (liveInfoLayout == null) {
                break missingId;
            }
            id = R.id.lv_filter;
            RecyclerView lvFilter = rootView.findViewById(id);
            if (lvFilter == null) {
                break missingId;
            }
            id = R.id.meterLayout;
            MeterView meterLayout = rootView.findViewById(id);
            if (meterLayout == null) {
                break missingId;
            }
            id = R.id.sb_volume;
            // sb_volume and sb_zoom share the library VerticalSeekBar type. The volume bar is
            // checked first, so if both are missing sb_volume is the one reported.
            VerticalSeekBar sbVolume = rootView.findViewById(id);
            if (sbVolume == null) {
                break missingId;
            }
            id = R.id.sb_zoom;
            VerticalSeekBar sbZoom = rootView.findViewById(id);
            if (sbZoom == null) {
                break missingId;
            }
            id = R.id.tv_rtmp;
            TextView tvRtmp = rootView.findViewById(id);
            if (tvRtmp == null) {
                break missingId;
            }
            id = R.id.tv_speed;
            TextView tvSpeed = rootView.findViewById(id);
            if (tvSpeed == null) {
                break missingId;
            }
            id = R.id.txt_time;
            TextView txtTime = rootView.findViewById(id);
            if (txtTime == null) {
                break missingId;
            }
            id = R.id.txt_volume;
            TextView txtVolume = rootView.findViewById(id);
            if (txtVolume == null) {
                break missingId;
            }
            id = R.id.txv_preview;
            AspectTextureView txvPreview = rootView.findViewById(id);
            if (txvPreview == null) {
                break missingId;
            }
            id = R.id.volume_frame;
            FrameLayout volumeFrame = rootView.findViewById(id);
            if (volumeFrame == null) {
                break missingId;
            }
            id = R.id.zoom_frame;
            FrameLayout zoomFrame = rootView.findViewById(id);
            if (zoomFrame == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A tree whose children are all present
            // but whose root is not a FrameLayout fails with ClassCastException at this point.
            return new ActivityInsideLiveStreamingBinding((FrameLayout) rootView,
                    bottomRelativeLayout, broadcastLayout, btnBack, btnBackFrame,
                    btnBroadcastOrientation, btnFlash, btnSettings, btnSwap, btnToggle, btnVideo,
                    filterImageView, filtersInfoLayout, imageButtonsLayout,
                    insideLiveProgressBarWrapper, liveInfoLayout, lvFilter, meterLayout, sbVolume,
                    sbZoom, tvRtmp, tvSpeed, txtTime, txtVolume, txvPreview, volumeFrame,
                    zoomFrame);
        }
        // Looks up the name of whichever id was current at the break, giving a package:type/entry
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a complete binding or this exception, which keeps the @NonNull return
        // contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
