/*
 * Binds the view_inside_game_overlay layout, exposing its ConstraintLayout root, three TextViews
 * and a FrameLayout. bind looks up four children by id in order and throws naming the first absent
 * one. The container field is not looked up, because it is the root itself. Both inflate overloads
 * create the tree and pass it to bind, so every path yields a fully populated binding or an
 * exception.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ViewInsideGameOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView igOverlayAnnouncment;

  @NonNull
  public final FrameLayout igOverlayCloseIv;

  @NonNull
  public final ConstraintLayout igOverlayContainer;

  @NonNull
  public final TextView igOverlayReadyTxt;

  @NonNull
  public final TextView igOverlayTimer;

  private ViewInsideGameOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView igOverlayAnnouncment, @NonNull FrameLayout igOverlayCloseIv,
      @NonNull ConstraintLayout igOverlayContainer, @NonNull TextView igOverlayReadyTxt,
      @NonNull TextView igOverlayTimer) {
    this.rootView = rootView;
    this.igOverlayAnnouncment = igOverlayAnnouncment;
    this.igOverlayCloseIv = igOverlayCloseIv;
    this.igOverlayContainer = igOverlayContainer;
    this.igOverlayReadyTxt = igOverlayReadyTxt;
    this.igOverlayTimer = igOverlayTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsideGameOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsideGameOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, only supplies layout parameters here. Attaching happens below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_inside_game_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsideGameOverlayBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the exception after the block report the
      // right view. The first absent id in this order is the one named.
      id = R.id.ig_overlay_announcment;
      TextView igOverlayAnnouncment = (TextView) rootView.findViewById(id);
      if (igOverlayAnnouncment == null) {
        break missingId;
      }

      id = R.id.ig_overlay_close_iv;
      FrameLayout igOverlayCloseIv = (FrameLayout) rootView.findViewById(id);
      if (igOverlayCloseIv == null) {
        break missingId;
      }

      // The container is the root view cast directly, with no id lookup, so it cannot be missing
      // and is never named in the error. getRoot and igOverlayContainer return the same object.
      ConstraintLayout igOverlayContainer = (ConstraintLayout) rootView;

      id = R.id.ig_overlay_ready_txt;
      TextView igOverlayReadyTxt = (TextView) rootView.findViewById(id);
      if (igOverlayReadyTxt == null) {
        break missingId;
      }

      id = R.id.ig_overlay_timer;
      TextView igOverlayTimer = (TextView) rootView.findViewById(id);
      if (igOverlayTimer == null) {
        break missingId;
      }

      return new ViewInsideGameOverlayBinding((ConstraintLayout) rootView, igOverlayAnnouncment,
          igOverlayCloseIv, igOverlayContainer, igOverlayReadyTxt, igOverlayTimer);
    }
    // Only reached via a break, with id holding the missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
