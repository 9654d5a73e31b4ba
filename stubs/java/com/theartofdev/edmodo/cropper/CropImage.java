/*
 * Stand-in for theartofdev's Android-Image-Cropper CropImage (the library is not served here): the builder that
 * starts the crop screen (the stand-in CropImageActivity, which the app's manifest must declare as with the real
 * library) for a result, and the reading of that result. On RESULT_OK the result's getUri() names the cropped image,
 * a PNG file in the app's cache directory.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String EXTRA_GUIDELINES = "com.theartofdev.edmodo.cropper.GUIDELINES";
    static final String EXTRA_RESULT_URI = "com.theartofdev.edmodo.cropper.RESULT_URI";

    private CropImage() {
    }

    /** A crop screen that first lets the user pick the image to crop. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The result in onActivityResult's data, or null when there is none (e.g. the user cancelled). */
    @Nullable
    public static ActivityResult getActivityResult(@Nullable Intent data) {
        if (data == null || !data.hasExtra(EXTRA_RESULT_URI)) {
            return null;
        }
        // Only the Uri comes back; the real result also carries the crop rect, the error and more.
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI));
    }

    public static final class ActivityBuilder {

        /**
         * Defaults to OFF here; the real library defaults to ON_TOUCH, which this stub lacks.
         */
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.OFF;

        private ActivityBuilder() {
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /** Starts the crop screen; its result comes to the activity with CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_GUIDELINES, guidelines.name());
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped image's file. */
        public Uri getUri() {
            return uri;
        }
    }
}
