/*
 * Binds the item_selfie_ads_settings_option layout, a RelativeLayout holding one image and one
 * text view, to a holder with final references. Both inflate overloads end in bind, which checks
 * that each child exists before the private constructor runs, so a holder never carries a null
 * view.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemSelfieAdsSettingsOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selfieAdsSettingsOptionImage;

  @NonNull
  public final TextView selfieAdsSettingsOptionTv;

  private ItemSelfieAdsSettingsOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selfieAdsSettingsOptionImage,
      @NonNull TextView selfieAdsSettingsOptionTv) {
    this.rootView = rootView;
    this.selfieAdsSettingsOptionImage = selfieAdsSettingsOptionImage;
    this.selfieAdsSettingsOptionTv = selfieAdsSettingsOptionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfieAdsSettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfieAdsSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument only borrows the parent's layout parameters; attachment is done by hand
    // so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_selfie_ads_settings_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfieAdsSettingsOptionBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text, so when both are missing only the image ID is
    // reported.
    missingId: {
      id = R.id.selfie_ads_settings_option_image;
      ImageView selfieAdsSettingsOptionImage = rootView.findViewById(id);
      if (selfieAdsSettingsOptionImage == null) {
        break missingId;
      }

      id = R.id.selfie_ads_settings_option_tv;
      TextView selfieAdsSettingsOptionTv = rootView.findViewById(id);
      if (selfieAdsSettingsOptionTv == null) {
        break missingId;
      }

      return new ItemSelfieAdsSettingsOptionBinding((RelativeLayout) rootView,
          selfieAdsSettingsOptionImage, selfieAdsSettingsOptionTv);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
