/*
 * Stand-in for theartofdev's Android-Image-Cropper CropImageView (the library is not served here), the plainest
 * working version: an ImageView that holds the bitmap to crop, draws rule-of-thirds guidelines over it when they are
 * ON, and gives back the crop. There is no movable crop window: the crop is the whole image.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class CropImageView extends ImageView {

    /**
     * The real enum also has ON_TOUCH.
     */
    public enum Guidelines {
        OFF,
        ON
    }

    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageBounds = new RectF();
    private Guidelines guidelines = Guidelines.OFF;
    @Nullable
    private Bitmap bitmap;

    /**
     * Only a code constructor: unlike the real view, this one cannot be inflated from layout XML.
     */
    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        guidelinePaint.setColor(Color.argb(170, 255, 255, 255));
        guidelinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** The cropped image (the whole image), or null when no bitmap is set. */
    @Nullable
    public Bitmap getCroppedImage() {
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (guidelines != Guidelines.ON || drawable == null) {
            return;
        }
        imageBounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(imageBounds);
        imageBounds.offset(getPaddingLeft(), getPaddingTop());
        for (int i = 1; i < 3; i++) {
            float x = imageBounds.left + imageBounds.width() * i / 3f;
            float y = imageBounds.top + imageBounds.height() * i / 3f;
            canvas.drawLine(x, imageBounds.top, x, imageBounds.bottom, guidelinePaint);
            canvas.drawLine(imageBounds.left, y, imageBounds.right, y, guidelinePaint);
        }
    }
}
