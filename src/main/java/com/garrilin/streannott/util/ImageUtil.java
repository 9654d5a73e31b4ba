/*
 * Builds image request URLs by adding query parameters (size, format, optimize, dpr) and a
 * compression suffix from the reseller data source, loads images into views with Picasso, and
 * scales bitmaps. Each URL builder adds "&" or "?" depending on whether the URL already has a
 * query, then ends with getExternalImgParams. That method reads the suffix once, caches it in a
 * static field, and reads it again only after resetExternalParams.
 */
package com.garrilin.streannott.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;

public class ImageUtil {

    // "xxx" means the params have not been loaded yet
    private static String imgCompressParam = "xxx";

    public static String getImageUrl(String imageUrl, int fullScreenModeHeight) {
        String newImageUrl = imageUrl;
        newImageUrl += newImageUrl.contains("?") ? "&" : "?";
        newImageUrl += "auto=webp";
        // Requests 90% of the full-screen height. Multiplying before the integer divide keeps
        // precision: 1000 gives 900.
        newImageUrl += "&" + "height=" + (fullScreenModeHeight * 90) / 100;
        newImageUrl += getExternalImgParams();
        return newImageUrl;
    }

    public static String getStandardImageUrlHeight(String imageUrl, int fullScreenModeHeight) {
        String newImageUrl = imageUrl;
        newImageUrl += newImageUrl.contains("?") ? "&" : "?";
        newImageUrl += "height=" + fullScreenModeHeight;
        newImageUrl += "&optimize=high";
        newImageUrl += getExternalImgParams();
        return newImageUrl;
    }

    public static String getStandardImageUrlWidth(String imageUrl, int width) {
        String newImageUrl = imageUrl;
        newImageUrl += newImageUrl.contains("?") ? "&" : "?";
        newImageUrl += "width=" + width;
        newImageUrl += "&optimize=high";
        newImageUrl += getExternalImgParams();
        return newImageUrl;
    }

    public static String getStandardImageUrl(String imageUrl, int width) {
        String newImageUrl = imageUrl;
        newImageUrl += newImageUrl.contains("?") ? "&" : "?";
        newImageUrl += "width=" + width;
        newImageUrl += "&auto=webp";
        newImageUrl += "&optimize=high";
        newImageUrl += getExternalImgParams();
        return newImageUrl;
    }

    public static String getStandardImageUrl(Context context, String imageUrl) {
        String newImageUrl = imageUrl;
        newImageUrl += newImageUrl.contains("?") ? "&" : "?";
        newImageUrl += "width=" + getSize(context, 2.5f);
        newImageUrl += "&optimize=high";

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // An int divided by a float gives a float, so the value carries decimals: 1080 / 432.0
        // appends "&dpr=2.5".
        newImageUrl += "&dpr=" + metrics.widthPixels / metrics.xdpi;
        newImageUrl += getExternalImgParams();
        return newImageUrl;
    }

    public static String getStandardWidthImageUrl(int width, String url) {
        String newImageUrl = url;
        newImageUrl += newImageUrl.contains("?") ? "&" : "?";
        // Requests 60% of the given width, truncated: 1000 gives 600.
        newImageUrl += "width=" + (int) (width * 0.6);
        newImageUrl += "&optimize=high";
        newImageUrl += getExternalImgParams();
        return newImageUrl;
    }

    public static String getStandardWidthImageUrl(Context context, String url) {
        String newImageUrl = url;
        newImageUrl += newImageUrl.contains("?") ? "&" : "?";
        // The context must be an Activity, or the cast throws. Real metrics include areas covered
        // by system bars.
        DisplayMetrics realMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getRealMetrics(realMetrics);
        newImageUrl += "width=" + (int) (realMetrics.widthPixels * 0.6);
        newImageUrl += "&optimize=high";
        newImageUrl += getExternalImgParams();
        return newImageUrl;
    }

    public static void setImage(ImageView iv, String url) {
        setImage(iv, url, 1f);
    }

    public static void setImage(ImageView iv, String url, float sizeCoeff) {
        // Zero or negative coefficients fall back to 1, so getSize never divides by zero or
        // returns a negative width.
        if (sizeCoeff <= 0) {
            sizeCoeff = 1f;
        }

        if (url != null) {
            String newImageUrl = url;
            try {
                newImageUrl += newImageUrl.contains("?") ? "&" : "?";
                newImageUrl += "auto=webp";
                newImageUrl += "&width=" + getSize(iv.getContext(), sizeCoeff);

                DisplayMetrics metrics = iv.getContext().getResources().getDisplayMetrics();
                newImageUrl += "&dpr=" + metrics.widthPixels / metrics.xdpi;
                newImageUrl += "&optimize=high";
                newImageUrl += getExternalImgParams();

                Picasso.get()
                        .load(newImageUrl)
                        .error(R.mipmap.default_channel_logo)
                        .into(iv);
            } catch (Exception e) {
                // If any step above throws, the load still runs with the URL as far as it was
                // built, for example without the dpr part.
                Picasso.get()
                        .load(newImageUrl)
                        .error(R.mipmap.default_channel_logo)
                        .into(iv);
            }
        } else {
            // A null URL shows the default logo directly, without a request.
            iv.setImageResource(R.mipmap.default_channel_logo);
        }
    }

    private static String getExternalImgParams() {
        // Only the first call after class load or after resetExternalParams queries the database.
        if (imgCompressParam.equals("xxx")) {
            imgCompressParam = AppDatabaseProvider.provideBasicResellerDataSource()
                    .getImgCompressParams();
            // Values shorter than two characters are stored as an empty string, so they are cached
            // and not queried again.
            if (TextUtils.isEmpty(imgCompressParam) || imgCompressParam.length() < 2) {
                imgCompressParam = "";
            } else {
                imgCompressParam = reformatExternalParams(imgCompressParam);
            }
        }

        return imgCompressParam;
    }

    private static String reformatExternalParams(String params) {
        try {
            // The builders have already started the query, so a leading "?" becomes "&": "?q=80"
            // becomes "&q=80". Any other value is appended exactly as stored.
            if (params.substring(0, 1).equals("?")) {
                return "&" + params.substring(1);
            } else {
                return params;
            }
        } catch (Exception e) {
            return "";
        }
    }


    public static void resetExternalParams() {
        // Restores the sentinel so the next URL build reloads the parameters.
        imgCompressParam = "xxx";
    }

    private static int getSize(Context context, float coeff) {
        int size;

        String deviceKind = Helper.getDeviceKind(context);
        switch (deviceKind) {
            case "phone":
                size = 640;
                break;

            case "stb":
                size = 2048;
                break;

            case "tablet":
            default:
                size = 1024;
        }

        // Divides the base width by the coefficient and rounds: a phone (640) with 2.5 gives 256.
        size = Math.round(size / coeff);

        return size;
    }

    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        // Landscape images fit their width to maxSize. Portrait and square images fit their
        // height. Example: 1000x500 with maxSize 200 has ratio 2 and becomes 200x100. Smaller
        // images are scaled up.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
