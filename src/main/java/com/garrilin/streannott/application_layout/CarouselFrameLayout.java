/*
 * Builds one carousel item from a FeaturedContentDTO by inflating carousel_fl into this frame and
 * setting the title and description only when present, so empty fields keep the layout's own text.
 * A missing image shows the default channel logo, a "gif" URL loads with Glide and any other with
 * Picasso.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

public class CarouselFrameLayout extends FrameLayout {
    public CarouselFrameLayout(Context context, FeaturedContentDTO featuredContentDTO) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.carousel_fl,this,true);
        if (!TextUtils.isEmpty(featuredContentDTO.getName())) {
            TextView titleTv=findViewById(R.id.carousel_title_tv);
            titleTv.setText(featuredContentDTO.getName());
        }
        if (!TextUtils.isEmpty(featuredContentDTO.getText())) {
            TextView descriptionTv=findViewById(R.id.carousel_desc_tv);
            descriptionTv.setText(featuredContentDTO.getText());
        }

        ImageView imageView = findViewById(R.id.carousel_iv);
        if (TextUtils.isEmpty(featuredContentDTO.getImage())) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.default_channel_logo));
        } else {
            // The extension comes from the URL's last path segment and must equal "gif" exactly:
            // "logo.gif" goes to Glide, "logo.png" to Picasso.
            String extension = MimeTypeMap.getFileExtensionFromUrl(featuredContentDTO.getImage());
            if (extension.equals("gif")) {
                Glide.with(imageView)
                        .load(featuredContentDTO.getImage())
                        .into(imageView);
            } else {
                Picasso.get()
                        .load(featuredContentDTO.getImage())
                        .into(imageView);
            }
        }
    }
}
