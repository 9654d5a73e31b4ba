/*
 * Binds the help screen layout: an image, a list view and a title wrapper under a RelativeLayout
 * root. inflate builds the tree and hands its root to bind. bind finds each child by id and builds
 * the binding only if all three are present; otherwise it throws with the name of the first
 * missing id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ListView helpListview;

  @NonNull
  public final RelativeLayout helpTitleWrapper;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView helpImage,
      @NonNull ListView helpListview, @NonNull RelativeLayout helpTitleWrapper) {
    this.rootView = rootView;
    this.helpImage = helpImage;
    this.helpListview = helpListview;
    this.helpTitleWrapper = helpTitleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // When attachToParent is true the parent must be non-null. The root is added only after
    // inflation, because inflation itself is told never to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.help_image;
      ImageView helpImage = rootView.findViewById(id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.help_listview;
      ListView helpListview = rootView.findViewById(id);
      if (helpListview == null) {
        break missingId;
      }

      id = R.id.help_title_wrapper;
      RelativeLayout helpTitleWrapper = rootView.findViewById(id);
      if (helpTitleWrapper == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast to succeed.
      return new ActivityHelpBinding((RelativeLayout) rootView, helpImage, helpListview,
          helpTitleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
