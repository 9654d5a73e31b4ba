/*
 * Wraps the layout_switch_app_screen layout, a RelativeLayout root with a Button and a message
 * TextView, kept as final fields. inflate creates the tree and optionally adds it to a parent,
 * then bind finds btnBringAppToForeground and then lblAppBackgroundMessage by ID. A layout missing
 * either makes bind throw a NullPointerException whose message ends in the missing ID's resource
 * name, so a returned binding never has a null field.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class LayoutSwitchAppScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBringAppToForeground;

  @NonNull
  public final TextView lblAppBackgroundMessage;

  private LayoutSwitchAppScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBringAppToForeground, @NonNull TextView lblAppBackgroundMessage) {
    this.rootView = rootView;
    this.btnBringAppToForeground = btnBringAppToForeground;
    this.lblAppBackgroundMessage = lblAppBackgroundMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchAppScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch_app_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchAppScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnBringAppToForeground;
      // The button is looked up before the message, so when both are absent the error names only
      // the button's ID.
      Button btnBringAppToForeground = rootView.findViewById(id);
      if (btnBringAppToForeground == null) {
        break missingId;
      }

      id = R.id.lblAppBackgroundMessage;
      TextView lblAppBackgroundMessage = rootView.findViewById(id);
      if (lblAppBackgroundMessage == null) {
        break missingId;
      }

      // Construction happens only inside the labeled block, after every lookup has succeeded;
      // reaching the lines after the block means a break was taken.
      return new LayoutSwitchAppScreenBinding((RelativeLayout) rootView, btnBringAppToForeground,
          lblAppBackgroundMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
