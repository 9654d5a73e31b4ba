/*
 * Wraps the item_vod_language layout, a ConstraintLayout root with one title TextView, and exposes
 * that title as a final field. Both inflate methods route through bind, which looks the title up
 * once by ID and fails with the resource name if the layout lacks it, so a binding that exists
 * always holds a non-null title.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemVodLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemVodLanguageTitle;

  private ItemVodLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemVodLanguageTitle) {
    this.rootView = rootView;
    this.itemVodLanguageTitle = itemVodLanguageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vod_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.item_vod_language_title;
      TextView itemVodLanguageTitle = rootView.findViewById(id);
      if (itemVodLanguageTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a view of another type passed to bind
      // throws ClassCastException here.
      return new ItemVodLanguageBinding((ConstraintLayout) rootView, itemVodLanguageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
