/*
 * Gives typed, pre-checked access to the views of the settings layout. Both inflate overloads
 * build the view tree from the layout resource and end in bind. bind looks up five required
 * children by id, stops at the first one that is absent, and keeps the root and those children in
 * final fields that getRoot and callers read.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final ListView settingsListview;

  @NonNull
  public final TextView settingsTitleTextView;

  @NonNull
  public final RelativeLayout settingsTitleWrapper;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingsImage, @NonNull ListView settingsListview,
      @NonNull TextView settingsTitleTextView, @NonNull RelativeLayout settingsTitleWrapper,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.settingsImage = settingsImage;
    this.settingsListview = settingsListview;
    this.settingsTitleTextView = settingsTitleTextView;
    this.settingsTitleWrapper = settingsTitleWrapper;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params derived from a container; use the
    // three-argument form when its layout attributes must be resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the parent only helps build layout params, and the view is
    // added by hand below, so a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this labelled block leaves id
    // naming the view that was not found; views already found are discarded.
    missingId: {
      id = R.id.settings_image;
      ImageView settingsImage = rootView.findViewById(id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.settings_listview;
      ListView settingsListview = rootView.findViewById(id);
      if (settingsListview == null) {
        break missingId;
      }

      id = R.id.settings_title_text_view;
      TextView settingsTitleTextView = rootView.findViewById(id);
      if (settingsTitleTextView == null) {
        break missingId;
      }

      id = R.id.settings_title_wrapper;
      RelativeLayout settingsTitleWrapper = rootView.findViewById(id);
      if (settingsTitleWrapper == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, settingsImage, settingsListview,
          settingsTitleTextView, settingsTitleWrapper, versionText);
    }
    // Turns the numeric id into its full resource name, so the message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
