/*
 * Wraps the item_app_layout_play_content layout: a FrameLayout root whose seven children include
 * text labels, two images, a text wrapper and a FocusView from the app's application_layout
 * package. inflate creates the layout and passes the root to bind. bind resolves each child by ID
 * and builds the holder only when all seven exist; otherwise it throws, naming the first missing
 * one.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application_layout.FocusView;

public final class ItemAppLayoutPlayContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemPlayDesc;

  @NonNull
  public final TextView itemPlayDuration;

  /**
   * The view carrying item_play_focus must be a FocusView; another type makes the lookup's
   * assignment fail with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final FocusView itemPlayFocus;

  @NonNull
  public final ImageView itemPlayIcon;

  @NonNull
  public final ImageView itemPlayImg;

  @NonNull
  public final LinearLayout itemPlayTextWrapper;

  @NonNull
  public final TextView itemPlayTitle;

  private ItemAppLayoutPlayContentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemPlayDesc, @NonNull TextView itemPlayDuration,
      @NonNull FocusView itemPlayFocus, @NonNull ImageView itemPlayIcon,
      @NonNull ImageView itemPlayImg, @NonNull LinearLayout itemPlayTextWrapper,
      @NonNull TextView itemPlayTitle) {
    this.rootView = rootView;
    this.itemPlayDesc = itemPlayDesc;
    this.itemPlayDuration = itemPlayDuration;
    this.itemPlayFocus = itemPlayFocus;
    this.itemPlayIcon = itemPlayIcon;
    this.itemPlayImg = itemPlayImg;
    this.itemPlayTextWrapper = itemPlayTextWrapper;
    this.itemPlayTitle = itemPlayTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLayoutPlayContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLayoutPlayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects, with
    // parent used only for layout params.
    View root = inflater.inflate(R.layout.item_app_layout_play_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLayoutPlayContentBinding bind(@NonNull View rootView) {
    // A null lookup stores its ID and breaks out of the labeled block, skipping construction. Only
    // the first missing ID in lookup order is reported.
    int id;
    missingId: {
      TextView itemPlayDesc = rootView.findViewById(R.id.item_play_desc);
      if (itemPlayDesc == null) {
        id = R.id.item_play_desc;
        break missingId;
      }

      TextView itemPlayDuration = rootView.findViewById(R.id.item_play_duration);
      if (itemPlayDuration == null) {
        id = R.id.item_play_duration;
        break missingId;
      }

      FocusView itemPlayFocus = rootView.findViewById(R.id.item_play_focus);
      if (itemPlayFocus == null) {
        id = R.id.item_play_focus;
        break missingId;
      }

      ImageView itemPlayIcon = rootView.findViewById(R.id.item_play_icon);
      if (itemPlayIcon == null) {
        id = R.id.item_play_icon;
        break missingId;
      }

      ImageView itemPlayImg = rootView.findViewById(R.id.item_play_img);
      if (itemPlayImg == null) {
        id = R.id.item_play_img;
        break missingId;
      }

      LinearLayout itemPlayTextWrapper = rootView.findViewById(R.id.item_play_text_wrapper);
      if (itemPlayTextWrapper == null) {
        id = R.id.item_play_text_wrapper;
        break missingId;
      }

      TextView itemPlayTitle = rootView.findViewById(R.id.item_play_title);
      if (itemPlayTitle == null) {
        id = R.id.item_play_title;
        break missingId;
      }

      // The FrameLayout cast of the root happens only here, after all seven lookups pass.
      return new ItemAppLayoutPlayContentBinding((FrameLayout) rootView, itemPlayDesc,
          itemPlayDuration, itemPlayFocus, itemPlayIcon, itemPlayImg, itemPlayTextWrapper,
          itemPlayTitle);
    }
    // For example, a missing title produces a message ending in id/item_play_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
