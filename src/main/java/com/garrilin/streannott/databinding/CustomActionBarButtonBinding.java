/*
 * Binds the custom_action_bar_button layout by resolving an ImageView and a Button by id. The
 * RelativeLayout root serves both as rootView and as the customActionBarButton field. inflate
 * builds the tree and delegates to bind, so both entry points share the same checks. Only the two
 * child lookups can take the missing-view path.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class CustomActionBarButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBarCenterLogo;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout customActionBarButton;

  @NonNull
  public final Button skipWithoutBuying;

  private CustomActionBarButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBarCenterLogo, @NonNull RelativeLayout customActionBarButton,
      @NonNull Button skipWithoutBuying) {
    this.rootView = rootView;
    this.actionBarCenterLogo = actionBarCenterLogo;
    this.customActionBarButton = customActionBarButton;
    this.skipWithoutBuying = skipWithoutBuying;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root even when a parent is
    // given; attaching, if requested, happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_action_bar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the exception below; reaching the return means
    // every required view was found.
    missingId: {
      id = R.id.action_bar_center_logo;
      ImageView actionBarCenterLogo = rootView.findViewById(id);
      if (actionBarCenterLogo == null) {
        break missingId;
      }

      // The root itself is this view, so no id is recorded and this step can never trigger the
      // missing-view path; a ClassCastException is possible if the root is not a RelativeLayout.
      RelativeLayout customActionBarButton = (RelativeLayout) rootView;

      id = R.id.skip_without_buying;
      Button skipWithoutBuying = rootView.findViewById(id);
      if (skipWithoutBuying == null) {
        break missingId;
      }

      return new CustomActionBarButtonBinding((RelativeLayout) rootView, actionBarCenterLogo,
          customActionBarButton, skipWithoutBuying);
    }
    // Converts the id set just before the break into its full resource name. For example, a
    // missing skip button yields a message naming R.id.skip_without_buying.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
