/*
 * Binds the settings_dialog layout, whose LinearLayout root holds an OK button, a radio group and
 * three resolution radio buttons, to non-null final fields. The inflate overloads create the root
 * and hand it to bind, which looks up each view by ID in a fixed order and throws
 * NullPointerException naming the first one missing; only a complete set reaches the private
 * constructor.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class SettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RadioButton resolution1280x720;

  @NonNull
  public final RadioButton resolution1920x1080;

  @NonNull
  public final RadioButton resolution720x480;

  @NonNull
  public final RadioGroup videoResolutionRadio;

  private SettingsDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
      @NonNull RadioButton resolution1280x720, @NonNull RadioButton resolution1920x1080,
      @NonNull RadioButton resolution720x480, @NonNull RadioGroup videoResolutionRadio) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.resolution1280x720 = resolution1280x720;
    this.resolution1920x1080 = resolution1920x1080;
    this.resolution720x480 = resolution720x480;
    this.videoResolutionRadio = videoResolutionRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so bind gets the
    // new root rather than the parent, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before its lookup, so a break leaves the missing view's ID for the
    // error message below.
    missingId: {
      id = R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.resolution1280x720;
      RadioButton resolution1280x720 = rootView.findViewById(id);
      if (resolution1280x720 == null) {
        break missingId;
      }

      id = R.id.resolution1920x1080;
      RadioButton resolution1920x1080 = rootView.findViewById(id);
      if (resolution1920x1080 == null) {
        break missingId;
      }

      id = R.id.resolution720x480;
      RadioButton resolution720x480 = rootView.findViewById(id);
      if (resolution720x480 == null) {
        break missingId;
      }

      id = R.id.videoResolutionRadio;
      RadioGroup videoResolutionRadio = rootView.findViewById(id);
      if (videoResolutionRadio == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // views were found.
      return new SettingsDialogBinding((LinearLayout) rootView, okButton, resolution1280x720,
          resolution1920x1080, resolution720x480, videoResolutionRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
