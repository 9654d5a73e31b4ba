/*
 * Binds the views of the activity_base layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * already-inflated root to bind directly. bind resolves the six child views by ID under the root
 * and casts the root to RelativeLayout. If any lookup fails, no binding is built and the exception
 * names the first ID that was not found.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerAdWrapper;

  @NonNull
  public final FrameLayout baseProgressBar;

  @NonNull
  public final FrameLayout baseWhatsappWidget;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout insideGameOverlayContainer;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerAdWrapper, @NonNull FrameLayout baseProgressBar,
      @NonNull FrameLayout baseWhatsappWidget, @NonNull LinearLayout bottomWrapper,
      @NonNull FrameLayout container, @NonNull FrameLayout insideGameOverlayContainer) {
    this.rootView = rootView;
    this.bannerAdWrapper = bannerAdWrapper;
    this.baseProgressBar = baseProgressBar;
    this.baseWhatsappWidget = baseWhatsappWidget;
    this.bottomWrapper = bottomWrapper;
    this.container = container;
    this.insideGameOverlayContainer = insideGameOverlayContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false keeps it
    // from attaching. Because of this, inflate returns the layout's own root rather than parent,
    // and that root is what bind needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. A failed lookup breaks out of the labelled block
    // with id still set, so the message below names exactly the view that was missing. When every
    // view is found, the return inside the block skips the throw.
    int id;
    missingId: {
      id = R.id.banner_ad_wrapper;
      FrameLayout bannerAdWrapper = rootView.findViewById(id);
      if (bannerAdWrapper == null) {
        break missingId;
      }

      id = R.id.baseProgressBar;
      FrameLayout baseProgressBar = rootView.findViewById(id);
      if (baseProgressBar == null) {
        break missingId;
      }

      id = R.id.base_whatsapp_widget;
      FrameLayout baseWhatsappWidget = rootView.findViewById(id);
      if (baseWhatsappWidget == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = rootView.findViewById(id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.inside_game_overlay_container;
      FrameLayout insideGameOverlayContainer = rootView.findViewById(id);
      if (insideGameOverlayContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityBaseBinding((RelativeLayout) rootView, bannerAdWrapper, baseProgressBar,
          baseWhatsappWidget, bottomWrapper, container, insideGameOverlayContainer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // container gives a message ending in id/container rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
