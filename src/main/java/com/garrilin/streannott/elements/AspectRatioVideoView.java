/*
 * Derives its height from its width and the video's size. It learns the size by wrapping whatever
 * prepared listener is set.
 */
package com.garrilin.streannott.elements;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView as wide as its layout gives it and as high as the video's aspect ratio asks; 16:9
 * until the video's size is known. Used for the trailer on the VOD details.
 */
public class AspectRatioVideoView extends VideoView {

    private int videoWidth = 16;
    private int videoHeight = 9;

    public AspectRatioVideoView(Context context) {
        super(context);
        // Installs the size-capturing wrapper with no user listener, so the size is taken even if
        // the caller never sets one.
        setOnPreparedListener(null);
    }

    public AspectRatioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(null);
    }

    public AspectRatioVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnPreparedListener(null);
    }

    /**
     * The listener runs after the view has taken the video's size.
     */
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(mediaPlayer -> {
            // A zero size, as a stream without video reports, keeps the previous ratio and so
            // avoids dividing by zero in onMeasure.
            if (mediaPlayer.getVideoWidth() > 0 && mediaPlayer.getVideoHeight() > 0) {
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
                requestLayout();
            }
            if (listener != null) {
                listener.onPrepared(mediaPlayer);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. A 1080 px width with a 1920x1080 video gives 1080 * 1080 /
        // 1920 = 607 px, since integer division rounds down.
        setMeasuredDimension(width, width * videoHeight / videoWidth);
    }
}
