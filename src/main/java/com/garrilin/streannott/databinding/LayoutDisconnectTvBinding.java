/*
 * Wraps the layout_disconnect_tv layout, a RelativeLayout root holding a Button, an ImageView, two
 * TextViews and a nested RelativeLayout, and keeps each as a final field. Callers go through
 * inflate or bind; both end in bind, which resolves the five children in declaration order and
 * stops at the first missing one, throwing with its resource name. findViewById searches the whole
 * subtree, so views nested inside rlvTitleBar are found as well as direct children of the root.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class LayoutDisconnectTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final ImageView imgCastIcon;

  @NonNull
  public final TextView lblConnectedTV;

  @NonNull
  public final RelativeLayout rlvTitleBar;

  @NonNull
  public final TextView txtConnectedTVName;

  private LayoutDisconnectTvBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDisconnect,
      @NonNull ImageView imgCastIcon, @NonNull TextView lblConnectedTV,
      @NonNull RelativeLayout rlvTitleBar, @NonNull TextView txtConnectedTVName) {
    this.rootView = rootView;
    this.btnDisconnect = btnDisconnect;
    this.imgCastIcon = imgCastIcon;
    this.lblConnectedTV = lblConnectedTV;
    this.rlvTitleBar = rlvTitleBar;
    this.txtConnectedTVName = txtConnectedTVName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisconnectTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisconnectTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_disconnect_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisconnectTvBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The five lookups run in order. With a layout that lacks both lblConnectedTV and
    // txtConnectedTVName, id is left at R.id.lblConnectedTV when the block is exited, so only that
    // one is reported and the other surfaces on a later run.
    missingId: {
      id = R.id.btnDisconnect;
      Button btnDisconnect = rootView.findViewById(id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.imgCastIcon;
      ImageView imgCastIcon = rootView.findViewById(id);
      if (imgCastIcon == null) {
        break missingId;
      }

      id = R.id.lblConnectedTV;
      TextView lblConnectedTV = rootView.findViewById(id);
      if (lblConnectedTV == null) {
        break missingId;
      }

      id = R.id.rlvTitleBar;
      RelativeLayout rlvTitleBar = rootView.findViewById(id);
      if (rlvTitleBar == null) {
        break missingId;
      }

      id = R.id.txtConnectedTVName;
      TextView txtConnectedTVName = rootView.findViewById(id);
      if (txtConnectedTVName == null) {
        break missingId;
      }

      // The root cast is separate from the child lookups: all five children can be found and
      // construction can still fail with ClassCastException if the root is not a RelativeLayout.
      return new LayoutDisconnectTvBinding((RelativeLayout) rootView, btnDisconnect, imgCastIcon,
          lblConnectedTV, rlvTitleBar, txtConnectedTVName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
