/*
 * Binds the share_selfie_ads layout, a LinearLayout root holding three image views, to non-null
 * final fields. The inflate overloads create the root and pass it to bind, which looks up each
 * image by ID in order; the first one not found makes bind throw with its resource name, and only
 * when all three exist is an instance built.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ShareSelfieAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selfieAdsShareFacebook;

  @NonNull
  public final ImageView selfieAdsShareMore;

  @NonNull
  public final ImageView selfieAdsShareTwitter;

  private ShareSelfieAdsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selfieAdsShareFacebook, @NonNull ImageView selfieAdsShareMore,
      @NonNull ImageView selfieAdsShareTwitter) {
    this.rootView = rootView;
    this.selfieAdsShareFacebook = selfieAdsShareFacebook;
    this.selfieAdsShareMore = selfieAdsShareMore;
    this.selfieAdsShareTwitter = selfieAdsShareTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSelfieAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSelfieAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params, while attaching is left
    // to addView so bind searches the new root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.share_selfie_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSelfieAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selfie_ads_share_facebook;
      ImageView selfieAdsShareFacebook = rootView.findViewById(id);
      if (selfieAdsShareFacebook == null) {
        break missingId;
      }

      id = R.id.selfie_ads_share_more;
      ImageView selfieAdsShareMore = rootView.findViewById(id);
      if (selfieAdsShareMore == null) {
        break missingId;
      }

      id = R.id.selfie_ads_share_twitter;
      ImageView selfieAdsShareTwitter = rootView.findViewById(id);
      if (selfieAdsShareTwitter == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ShareSelfieAdsBinding((LinearLayout) rootView, selfieAdsShareFacebook,
          selfieAdsShareMore, selfieAdsShareTwitter);
    }
    // Only a break reaches this line, and id still holds the ID of the first image that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
