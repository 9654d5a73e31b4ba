/*
 * Binds the carousel_fl layout, rooted at a FrameLayout, to typed references for an image view and
 * two text views. The inflate overloads create the view and hand it to bind, which checks each
 * child before the private constructor stores it.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class CarouselFlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView carouselDescTv;

  @NonNull
  public final ImageView carouselIv;

  @NonNull
  public final TextView carouselTitleTv;

  private CarouselFlBinding(@NonNull FrameLayout rootView, @NonNull TextView carouselDescTv,
      @NonNull ImageView carouselIv, @NonNull TextView carouselTitleTv) {
    this.rootView = rootView;
    this.carouselDescTv = carouselDescTv;
    this.carouselIv = carouselIv;
    this.carouselTitleTv = carouselTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselFlBinding inflate(@NonNull LayoutInflater inflater) {
    // The result stays detached, since no parent is passed and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselFlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.carousel_fl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselFlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run description, image, title. Only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = R.id.carousel_desc_tv;
      TextView carouselDescTv = rootView.findViewById(id);
      if (carouselDescTv == null) {
        break missingId;
      }

      id = R.id.carousel_iv;
      ImageView carouselIv = rootView.findViewById(id);
      if (carouselIv == null) {
        break missingId;
      }

      id = R.id.carousel_title_tv;
      TextView carouselTitleTv = rootView.findViewById(id);
      if (carouselTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new CarouselFlBinding((FrameLayout) rootView, carouselDescTv, carouselIv,
          carouselTitleTv);
    }
    // The stored integer id is turned into its package-qualified resource name, so the message
    // names the missing entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
