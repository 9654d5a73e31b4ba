/*
 * Stand-in for theartofdev's Android-Image-Cropper CropImageActivity (the library is not served here), the plainest
 * working crop screen. It asks the system's picker for an image, shows it in a CropImageView with Cancel and OK, and
 * on OK writes the crop as a PNG to the app's cache directory and returns its Uri (see CropImage.getActivityResult)
 * with RESULT_OK. Cancel, back, or a picker that returns nothing give RESULT_CANCELED. The app's manifest must
 * declare it, as with the real library.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final String TAG = "CropImageActivity";
    private static final int PICK_IMAGE_REQUEST_CODE = 200;
    private static final String STATE_SOURCE_URI = "sourceUri";
    /** Larger images are loaded subsampled, so that a camera photo fits in memory. */
    private static final int MAX_SIDE_PX = 2048;

    private CropImageView cropImageView;
    @Nullable
    private Uri sourceUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropImageView = new CropImageView(this);
        cropImageView.setGuidelines(guidelinesOf(getIntent()));

        // The real screen has no such buttons: crop, rotate and flip are action-bar menu items
        // there.
        Button cancelButton = new Button(this);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(view -> cancel());
        Button cropButton = new Button(this);
        cropButton.setText(android.R.string.ok);
        cropButton.setOnClickListener(view -> crop());

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(cropButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        sourceUri = savedInstanceState != null ? savedInstanceState.getParcelable(STATE_SOURCE_URI) : null;
        if (sourceUri != null) {
            showImage();
        } else {
            pickImage();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_SOURCE_URI, sourceUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            sourceUri = data.getData();
            showImage();
        } else {
            cancel();
        }
    }

    private static CropImageView.Guidelines guidelinesOf(Intent intent) {
        String name = intent.getStringExtra(CropImage.EXTRA_GUIDELINES);
        return CropImageView.Guidelines.ON.name().equals(name)
                ? CropImageView.Guidelines.ON : CropImageView.Guidelines.OFF;
    }

    private void pickImage() {
        // Only the system content picker; the real library offers a chooser with camera and
        // gallery apps.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no image picker", e);
            cancel();
        }
    }

    private void showImage() {
        Bitmap bitmap = decode(sourceUri);
        if (bitmap == null) {
            // Here every failure (no picker, unreadable image, failed write) ends as
            // RESULT_CANCELED; the real activity answers CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE
            // (204) with the exception.
            cancel();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
    }

    private void crop() {
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            cancel();
            return;
        }
        // PNG here; the real library's default output is JPEG at quality 90.
        File file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w(TAG, "could not write the cropped image", e);
            cancel();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file)));
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Nullable
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE_PX) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "could not read the image " + uri, e);
            return null;
        }
    }
}
