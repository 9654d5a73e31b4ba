/*
 * Binds the register screen layout, exposing its LinearLayout root, a FrameLayout container and a
 * Toolbar as final fields that are set once by the private constructor. Both inflate overloads end
 * in bind, which looks the two children up in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout registerContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout registerContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.registerContainer = registerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The container is checked before the toolbar, so if both are absent only registerContainer
      // is reported.
      id = R.id.registerContainer;
      FrameLayout registerContainer = rootView.findViewById(id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, registerContainer, toolbar);
    }
    // getResourceName turns the numeric ID left by the last assignment into its full
    // package:type/entry name. With registerContainer present and toolbar absent, the message ends
    // with the toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
