/*
 * Decodes image bytes off the main thread in two steps: first only the dimensions are read, then
 * the picture is decoded at a power-of-two reduction chosen from them. The result reaches the
 * caller through the view's message queue.
 */
package com.garrilin.streannott.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

/**
 * Decodes pictures passed between screens as bytes.
 */
public class BitmapOperations {

    private static final String TAG = "BitmapOperations";

    public interface BitmapDecodedCallback {
        void onBitmapDecoded(Bitmap bitmap);
    }

    /**
     * Decodes on a background thread, scaled down towards the view's size, and hands the picture
     * over on the view's thread. Nothing is handed over when the bytes are no picture.
     */
    public static void decodeByteArrayToBitmap(byte[] bytes, View view, BitmapDecodedCallback callback) {
        // The size is read here, on the calling thread, so the worker thread touches the view only
        // through post. A view not laid out yet gives zero, and the picture is then decoded at
        // full size.
        int targetWidth = view.getWidth();
        int targetHeight = view.getHeight();

        new Thread(() -> {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                // On bytes that are no picture the bounds stay at -1, which keeps the sample size
                // at 1, and the second decode returns null.
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, targetWidth, targetHeight);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                if (bitmap != null) {
                    view.post(() -> callback.onBitmapDecoded(bitmap));
                }
            } catch (OutOfMemoryError | RuntimeException e) {
                Log.e(TAG, "decodeByteArrayToBitmap: ", e);
            }
        }).start();
    }

    private static int calculateInSampleSize(int width, int height, int targetWidth, int targetHeight) {
        int inSampleSize = 1;
        if (targetWidth <= 0 || targetHeight <= 0) {
            return inSampleSize;
        }
        // Doubles as long as halving again still covers the target in both directions. Example:
        // 4000x3000 into 1000x750 goes 1, 2, 4 and stops because 4000/8 is 500, so the decode
        // comes out at 1000x750.
        while (width / (inSampleSize * 2) >= targetWidth && height / (inSampleSize * 2) >= targetHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
