/*
 * Turns the continue_watching_thumbview layout into typed view references. inflate parses the
 * layout, optionally attaches it to a parent, and hands the root to bind. bind looks up five child
 * views by id and casts the root to LinearLayout. The holder's fields are final, so every
 * reference is resolved once, and a layout lacking any of the ids fails at bind time rather than
 * on first use.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ContinueWatchingThumbviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot so callers can display or attach the whole
   * layout at once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView continueWatchingDescSv;

  @NonNull
  public final TextView continueWatchingDescTv;

  @NonNull
  public final ImageView continueWatchingIv;

  @NonNull
  public final TextView continueWatchingTitleTv;

  @NonNull
  public final TextView continueWatchingTopLabel;

  private ContinueWatchingThumbviewBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView continueWatchingDescSv, @NonNull TextView continueWatchingDescTv,
      @NonNull ImageView continueWatchingIv, @NonNull TextView continueWatchingTitleTv,
      @NonNull TextView continueWatchingTopLabel) {
    this.rootView = rootView;
    this.continueWatchingDescSv = continueWatchingDescSv;
    this.continueWatchingDescTv = continueWatchingDescTv;
    this.continueWatchingIv = continueWatchingIv;
    this.continueWatchingTitleTv = continueWatchingTitleTv;
    this.continueWatchingTopLabel = continueWatchingTopLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueWatchingThumbviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the root gets no parent-derived layout params and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueWatchingThumbviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Inflating with attach true would return the parent instead of the
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.continue_watching_thumbview, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueWatchingThumbviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: any null lookup breaks to the error code after the block, while full success
    // returns from inside it. Code following the block therefore runs only on failure.
    missingId: {
      id = R.id.continue_watching_desc_sv;
      ScrollView continueWatchingDescSv = rootView.findViewById(id);
      if (continueWatchingDescSv == null) {
        break missingId;
      }

      id = R.id.continue_watching_desc_tv;
      TextView continueWatchingDescTv = rootView.findViewById(id);
      if (continueWatchingDescTv == null) {
        break missingId;
      }

      id = R.id.continue_watching_iv;
      ImageView continueWatchingIv = rootView.findViewById(id);
      if (continueWatchingIv == null) {
        break missingId;
      }

      id = R.id.continue_watching_title_tv;
      TextView continueWatchingTitleTv = rootView.findViewById(id);
      if (continueWatchingTitleTv == null) {
        break missingId;
      }

      id = R.id.continue_watching_top_label;
      TextView continueWatchingTopLabel = rootView.findViewById(id);
      if (continueWatchingTopLabel == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ContinueWatchingThumbviewBinding((LinearLayout) rootView, continueWatchingDescSv,
          continueWatchingDescTv, continueWatchingIv, continueWatchingTitleTv,
          continueWatchingTopLabel);
    }
    // id holds the last value assigned before the break. Lookups run in field order, so the first
    // absent view is the one named: if the image view is missing, id is R.id.continue_watching_iv
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
