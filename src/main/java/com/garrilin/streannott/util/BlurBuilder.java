/*
 * Renders a view into a quarter-size bitmap, blurs its pixels in place with repeated box averages,
 * then paints an optional colour over it. The returned bitmap is created here and handed to the
 * caller.
 */
package com.garrilin.streannott.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * A blurred, darkened picture of what a view shows, for the backgrounds of overlays such as the
 * main menu and the language picker.
 */
public class BlurBuilder {

    /**
     * The view is drawn at this fraction of its size before blurring, which is both faster and
     * blurrier.
     */
    private static final float BITMAP_SCALE = 0.25f;
    /**
     * Radius in pixels of the small bitmap: each average spans up to 13 pixels, about 52 of the
     * view's own pixels.
     */
    private static final int BLUR_RADIUS = 6;

    /**
     * The view's content blurred and covered with the given colour ("#BF000000" darkens by three
     * quarters). A view not laid out yet is taken at the window's size.
     */
    public static Bitmap blur(View view, WindowManager windowManager, String overlayColor) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }

        // Example: 1080x1920 gives 270x480. The minimum of 1 keeps a tiny view from asking for a
        // zero-size bitmap, which createBitmap refuses.
        int scaledWidth = Math.max(1, Math.round(width * BITMAP_SCALE));
        int scaledHeight = Math.max(1, Math.round(height * BITMAP_SCALE));

        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The scale makes the view draw its whole content into the small bitmap instead of only
        // its top-left quarter.
        canvas.scale(BITMAP_SCALE, BITMAP_SCALE);
        view.draw(canvas);

        boxBlur(bitmap, BLUR_RADIUS);

        if (overlayColor != null) {
            try {
                // drawColor blends over the blurred pixels, so a translucent colour darkens them
                // rather than replacing them.
                new Canvas(bitmap).drawColor(Color.parseColor(overlayColor));
            } catch (IllegalArgumentException ignored) {
                // A colour in a bad format leaves the picture undarkened.
            }
        }
        return bitmap;
    }

    /**
     * Two passes of a horizontal and a vertical box blur over the pixels.
     */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Each pass writes rows into buffer and columns back into pixels, so after the loop the
        // result sits in pixels, which setPixels reads. Two box passes weigh pixels in a triangle
        // around the centre instead of equally, which gives a smoother blur.
        for (int pass = 0; pass < 2; pass++) {
            blurLine(pixels, buffer, width, height, radius, true);
            blurLine(buffer, pixels, width, height, radius, false);
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static void blurLine(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clamped at the edges and count follows it, so edge pixels average
                // fewer neighbours instead of reading outside the line: at i = 0 with radius 6 the
                // window covers 7 pixels.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    // Horizontal lines are rows and vertical lines are columns; both index the
                    // same row-major array.
                    int pixel = horizontal ? in[line * width + k] : in[k * width + line];
                    // Each channel is averaged on its own, and the unsigned shift keeps alpha from
                    // going negative. The sums stay small: at most 13 times 255.
                    a += (pixel >>> 24) & 0xFF;
                    r += (pixel >> 16) & 0xFF;
                    g += (pixel >> 8) & 0xFF;
                    b += pixel & 0xFF;
                    count++;
                }
                int blurred = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                if (horizontal) {
                    out[line * width + i] = blurred;
                } else {
                    out[i * width + line] = blurred;
                }
            }
        }
    }
}
