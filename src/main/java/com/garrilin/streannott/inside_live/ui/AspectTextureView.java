/*
 * Shrinks one side of the size its parent offers so that width divided by height equals the ratio
 * set, then measures with those exact sizes.
 */
package com.garrilin.streannott.inside_live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The camera preview of an inside live: a TextureView that keeps the width to height ratio it is
 * given (the preview size) inside the space its parent offers. With no ratio set it takes the
 * whole space.
 */
public class AspectTextureView extends TextureView {

    /**
     * -1 means no ratio has been set. Any positive value is width divided by height.
     */
    private double targetAspect = -1.0;

    public AspectTextureView(Context context) {
        super(context);
    }

    public AspectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(double aspectRatio) {
        // Zero and negative ratios are refused, so onMeasure never divides by zero.
        if (aspectRatio <= 0) {
            throw new IllegalArgumentException("aspect ratio must be positive");
        }
        // A new layout pass is requested only when the ratio actually changes.
        if (targetAspect != aspectRatio) {
            targetAspect = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (targetAspect > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // If either offered size is 0, the specs are passed on unchanged and normal measuring
            // applies.
            if (width > 0 && height > 0) {
                // If the space is too wide, the width is cut. For 2000x1000 with ratio 1.5, 2.0 >
                // 1.5 gives a width of 1500. For 1080x1920 with ratio 0.75, the height becomes
                // 1080 / 0.75 = 1440.
                if ((double) width / height > targetAspect) {
                    width = (int) (height * targetAspect);
                } else {
                    height = (int) (width / targetAspect);
                }
                // EXACTLY makes the superclass take these sizes as they are.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
