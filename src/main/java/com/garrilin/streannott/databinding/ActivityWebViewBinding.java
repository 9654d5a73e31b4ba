/*
 * Binds the activity_web_view layout, whose RelativeLayout root contains an ImageView, a
 * WebViewRedirectResolver and a second RelativeLayout used as a title wrapper. The inflate
 * overloads create the tree and hand it to bind. bind looks up the three views in turn and builds
 * the binding only when all are found. Otherwise it throws with the missing view's resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.WebViewRedirectResolver;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final WebViewRedirectResolver webview;

  @NonNull
  public final RelativeLayout webviewTitleWrapper;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shopImage,
      @NonNull WebViewRedirectResolver webview,
      @NonNull RelativeLayout webviewTitleWrapper) {
    this.rootView = rootView;
    this.shopImage = shopImage;
    this.webview = webview;
    this.webviewTitleWrapper = webviewTitleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only provides layout parameters at this point. Attaching
    // happens afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.shop_image;
      ImageView shopImage = rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.webview;
      // findViewById is generic, so the assignment casts the result to WebViewRedirectResolver. A
      // view with this id but of another class fails here with ClassCastException rather than
      // reaching the null check.
      WebViewRedirectResolver webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_title_wrapper;
      RelativeLayout webviewTitleWrapper = rootView.findViewById(id);
      if (webviewTitleWrapper == null) {
        break missingId;
      }

      // The binding stores the cast root and the three found views as they are. Its fields are
      // final and it never looks the views up again, so they stay tied to this one tree.
      return new ActivityWebViewBinding((RelativeLayout) rootView, shopImage, webview,
          webviewTitleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
