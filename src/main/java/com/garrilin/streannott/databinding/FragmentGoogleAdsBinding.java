/*
 * Binds fragment_google_ads, whose FrameLayout root is itself the fragmentWrapperGoogleAds field,
 * so that field and getRoot return the same object. inflate inflates detached and optionally adds
 * to the parent; bind does no id lookups, only a null check and a cast.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentGoogleAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; there is no separate child.
   */
  @NonNull
  public final FrameLayout fragmentWrapperGoogleAds;

  private FragmentGoogleAdsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentWrapperGoogleAds) {
    this.rootView = rootView;
    this.fragmentWrapperGoogleAds = fragmentWrapperGoogleAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_google_ads, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleAdsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FrameLayout fragmentWrapperGoogleAds = (FrameLayout) rootView;

    return new FragmentGoogleAdsBinding((FrameLayout) rootView, fragmentWrapperGoogleAds);
  }
}
