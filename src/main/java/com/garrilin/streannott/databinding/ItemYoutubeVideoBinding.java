/*
 * Wraps the item_youtube_video layout, a RelativeLayout root holding an image and a text view, and
 * exposes both as final fields. inflate creates the tree from the layout resource, optionally adds
 * it to a parent, then hands it to bind. bind looks up the image first and the text second and
 * throws on the first one not found, so callers get either a complete binding or an exception
 * naming the missing ID.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemYoutubeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemYoutubeImage;

  @NonNull
  public final TextView itemYoutubeText;

  private ItemYoutubeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemYoutubeImage, @NonNull TextView itemYoutubeText) {
    this.rootView = rootView;
    this.itemYoutubeImage = itemYoutubeImage;
    this.itemYoutubeText = itemYoutubeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added with
    // addView afterwards, and bind then runs on the root whether or not it was attached.
    View root = inflater.inflate(R.layout.item_youtube_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubeVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.item_youtube_image;
      ImageView itemYoutubeImage = rootView.findViewById(id);
      if (itemYoutubeImage == null) {
        break missingId;
      }

      id = R.id.item_youtube_text;
      TextView itemYoutubeText = rootView.findViewById(id);
      if (itemYoutubeText == null) {
        break missingId;
      }

      return new ItemYoutubeVideoBinding((RelativeLayout) rootView, itemYoutubeImage,
          itemYoutubeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
