/*
 * Gives typed access to the activity_vod_details layout, binding one LinearLayout wrapper under a
 * RelativeLayout root. Both inflate overloads end in bind, which throws NullPointerException with
 * the resource name if the wrapper is missing.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityVodDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityVodDetailsFragmentWrapper;

  private ActivityVodDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityVodDetailsFragmentWrapper) {
    this.rootView = rootView;
    this.activityVodDetailsFragmentWrapper = activityVodDetailsFragmentWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vod_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so a break means the wrapper id was not found.
    missingId: {
      id = R.id.activity_vod_details_fragment_wrapper;
      LinearLayout activityVodDetailsFragmentWrapper = rootView.findViewById(id);
      if (activityVodDetailsFragmentWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new ActivityVodDetailsBinding((RelativeLayout) rootView,
          activityVodDetailsFragmentWrapper);
    }
    // Builds the message from the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
