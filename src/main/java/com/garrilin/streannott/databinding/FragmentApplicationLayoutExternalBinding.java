/*
 * Gives typed access to the fragment_application_layout_external layout: a FrameLayout root, a
 * WebViewRedirectResolver, a progress bar, the bar's wrapper and a container. inflate builds the
 * hierarchy and delegates to bind. bind looks up each required child in a fixed order and stops at
 * the first absent one, so the private constructor runs only when all four are found.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.WebViewRedirectResolver;

public final class FragmentApplicationLayoutExternalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebViewRedirectResolver appLayoutWw;

  @NonNull
  public final ProgressBar externalUrlPb;

  @NonNull
  public final LinearLayout externalUrlProgressWrapper;

  @NonNull
  public final LinearLayout nestedSvContainer;

  private FragmentApplicationLayoutExternalBinding(@NonNull FrameLayout rootView,
      @NonNull WebViewRedirectResolver appLayoutWw, @NonNull ProgressBar externalUrlPb,
      @NonNull LinearLayout externalUrlProgressWrapper, @NonNull LinearLayout nestedSvContainer) {
    this.rootView = rootView;
    this.appLayoutWw = appLayoutWw;
    this.externalUrlPb = externalUrlPb;
    this.externalUrlProgressWrapper = externalUrlProgressWrapper;
    this.nestedSvContainer = nestedSvContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationLayoutExternalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so the caller must give the root layout params when adding it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationLayoutExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_application_layout_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationLayoutExternalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set just before each lookup, so a break carries the missing view's id out of the
    // block. Views later in the order are not looked up once one is missing, and only that first
    // id is reported.
    missingId: {
      id = R.id.app_layout_ww;
      WebViewRedirectResolver appLayoutWw = rootView.findViewById(id);
      if (appLayoutWw == null) {
        break missingId;
      }

      id = R.id.external_url_pb;
      ProgressBar externalUrlPb = rootView.findViewById(id);
      if (externalUrlPb == null) {
        break missingId;
      }

      id = R.id.external_url_progress_wrapper;
      LinearLayout externalUrlProgressWrapper = rootView.findViewById(id);
      if (externalUrlProgressWrapper == null) {
        break missingId;
      }

      id = R.id.nested_sv_container;
      LinearLayout nestedSvContainer = rootView.findViewById(id);
      if (nestedSvContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. That error passes
      // through unchanged instead of becoming the missing-view message.
      return new FragmentApplicationLayoutExternalBinding((FrameLayout) rootView, appLayoutWw,
          externalUrlPb, externalUrlProgressWrapper, nestedSvContainer);
    }
    // Example: if external_url_pb is absent, id equals R.id.external_url_pb at the break, and the
    // message reads "Missing required view with ID: " followed by a name ending in
    // id/external_url_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
