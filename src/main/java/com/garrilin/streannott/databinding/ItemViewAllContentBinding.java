/*
 * Holds the image and progress bar of the item_view_all_content layout under its RelativeLayout
 * root. inflate builds the tree and passes it to bind, which requires both children before it
 * constructs the holder. A missing child raises a NullPointerException with its resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemViewAllContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemViewAllImg;

  @NonNull
  public final ProgressBar itemViewAllProgressBar;

  private ItemViewAllContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemViewAllImg, @NonNull ProgressBar itemViewAllProgressBar) {
    this.rootView = rootView;
    this.itemViewAllImg = itemViewAllImg;
    this.itemViewAllProgressBar = itemViewAllProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only shapes the layout parameters, and
    // attachToParent decides whether addView runs afterwards.
    View root = inflater.inflate(R.layout.item_view_all_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllContentBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the progress bar, so when both are absent only
    // R.id.item_view_all_img is reported.
    missingId: {
      id = R.id.item_view_all_img;
      ImageView itemViewAllImg = rootView.findViewById(id);
      if (itemViewAllImg == null) {
        break missingId;
      }

      id = R.id.item_view_all_progress_bar;
      ProgressBar itemViewAllProgressBar = rootView.findViewById(id);
      if (itemViewAllProgressBar == null) {
        break missingId;
      }

      return new ItemViewAllContentBinding((RelativeLayout) rootView, itemViewAllImg,
          itemViewAllProgressBar);
    }
    // This is reached only when a lookup returned null; the exception text is the fixed prefix
    // followed by the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
