/*
 * Wraps the item_app_layout_player_content layout, a LinearLayout root with date, description and
 * title labels and an image. inflate creates the layout, and bind resolves the four children by
 * ID, returning a holder only when all exist and otherwise throwing with the first missing ID.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemAppLayoutPlayerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPlayerDate;

  @NonNull
  public final TextView itemPlayerDesc;

  @NonNull
  public final ImageView itemPlayerImg;

  @NonNull
  public final TextView itemPlayerTitle;

  /**
   * Alias of rootView: bind casts the root itself into this field instead of looking it up.
   */
  @NonNull
  public final LinearLayout itemPlayerWrapper;

  private ItemAppLayoutPlayerContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPlayerDate, @NonNull TextView itemPlayerDesc,
      @NonNull ImageView itemPlayerImg, @NonNull TextView itemPlayerTitle,
      @NonNull LinearLayout itemPlayerWrapper) {
    this.rootView = rootView;
    this.itemPlayerDate = itemPlayerDate;
    this.itemPlayerDesc = itemPlayerDesc;
    this.itemPlayerImg = itemPlayerImg;
    this.itemPlayerTitle = itemPlayerTitle;
    this.itemPlayerWrapper = itemPlayerWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLayoutPlayerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLayoutPlayerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_app_layout_player_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLayoutPlayerContentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup records its ID and breaks out of this labeled block to the throw, so only the
    // first missing view is named.
    missingId: {
      TextView itemPlayerDate = rootView.findViewById(R.id.item_player_date);
      if (itemPlayerDate == null) {
        id = R.id.item_player_date;
        break missingId;
      }

      TextView itemPlayerDesc = rootView.findViewById(R.id.item_player_desc);
      if (itemPlayerDesc == null) {
        id = R.id.item_player_desc;
        break missingId;
      }

      ImageView itemPlayerImg = rootView.findViewById(R.id.item_player_img);
      if (itemPlayerImg == null) {
        id = R.id.item_player_img;
        break missingId;
      }

      TextView itemPlayerTitle = rootView.findViewById(R.id.item_player_title);
      if (itemPlayerTitle == null) {
        id = R.id.item_player_title;
        break missingId;
      }

      // The root is cast only after the four lookups pass, so a non-LinearLayout root surfaces as
      // ClassCastException here rather than as a missing-ID error.
      LinearLayout itemPlayerWrapper = (LinearLayout) rootView;

      return new ItemAppLayoutPlayerContentBinding((LinearLayout) rootView, itemPlayerDate,
          itemPlayerDesc, itemPlayerImg, itemPlayerTitle, itemPlayerWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
