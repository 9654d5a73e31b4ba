/*
 * Binds the activity_selfie_ads_settings layout, whose root is a RelativeLayout, to five typed
 * views, among them an EditText, a Button and a ListView. Both inflate overloads call bind, which
 * looks up all five ids in order. It builds the holder only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

/**
 * Holds final view references only, each set once in the private constructor.
 */
public final class ActivitySelfieAdsSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id.selfie_ads_title_wrapper is shared with the ads and cash-out layouts; bind finds it only
   * under this root.
   */
  @NonNull
  public final RelativeLayout selfieAdsTitleWrapper;

  @NonNull
  public final ImageView selfieSettingsBack;

  /**
   * Declared as EditText, so a view of another class under this id makes bind fail with a
   * ClassCastException on assignment.
   */
  @NonNull
  public final EditText selfieSettingsEmail;

  @NonNull
  public final Button selfieSettingsLibraryButton;

  @NonNull
  public final ListView selfieSettingsOptions;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ActivitySelfieAdsSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout selfieAdsTitleWrapper, @NonNull ImageView selfieSettingsBack,
      @NonNull EditText selfieSettingsEmail, @NonNull Button selfieSettingsLibraryButton,
      @NonNull ListView selfieSettingsOptions) {
    this.rootView = rootView;
    this.selfieAdsTitleWrapper = selfieAdsTitleWrapper;
    this.selfieSettingsBack = selfieSettingsBack;
    this.selfieSettingsEmail = selfieSettingsEmail;
    this.selfieSettingsLibraryButton = selfieSettingsLibraryButton;
    this.selfieSettingsOptions = selfieSettingsOptions;
  }

  /**
   * Narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieAdsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieAdsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root; attachToParent set to true needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_selfie_ads_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, with both the email field and the options list
   * absent, the message names selfie_settings_email.
   */
  @NonNull
  public static ActivitySelfieAdsSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.selfie_ads_title_wrapper;
      RelativeLayout selfieAdsTitleWrapper = rootView.findViewById(id);
      if (selfieAdsTitleWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_settings_back;
      ImageView selfieSettingsBack = rootView.findViewById(id);
      if (selfieSettingsBack == null) {
        break missingId;
      }

      id = R.id.selfie_settings_email;
      EditText selfieSettingsEmail = rootView.findViewById(id);
      if (selfieSettingsEmail == null) {
        break missingId;
      }

      id = R.id.selfie_settings_library_button;
      Button selfieSettingsLibraryButton = rootView.findViewById(id);
      if (selfieSettingsLibraryButton == null) {
        break missingId;
      }

      id = R.id.selfie_settings_options;
      ListView selfieSettingsOptions = rootView.findViewById(id);
      if (selfieSettingsOptions == null) {
        break missingId;
      }

      // A root that holds all five ids but is not a RelativeLayout fails here with a
      // ClassCastException.
      return new ActivitySelfieAdsSettingsBinding((RelativeLayout) rootView,
          selfieAdsTitleWrapper, selfieSettingsBack, selfieSettingsEmail,
          selfieSettingsLibraryButton, selfieSettingsOptions);
    }
    // The failing id is given in its package:id/name form, so the message states the exact view
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
