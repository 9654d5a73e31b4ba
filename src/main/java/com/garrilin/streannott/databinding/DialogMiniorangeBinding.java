/*
 * Binds the dialog_miniorange layout: a RelativeLayout and an android.webkit WebView found by id
 * under a ConstraintLayout root. The root is also exposed as miniorangeContainer. inflate parses
 * the layout and hands the root to bind. bind resolves both children and throws, naming the id, on
 * the first one missing.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DialogMiniorangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout miniorangeContainer;

  @NonNull
  public final RelativeLayout miniorangeLoadingWrapper;

  /**
   * Typed as android.webkit.WebView; bind casts the found view to this type.
   */
  @NonNull
  public final WebView webviewMiniorange;

  private DialogMiniorangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout miniorangeContainer,
      @NonNull RelativeLayout miniorangeLoadingWrapper, @NonNull WebView webviewMiniorange) {
    this.rootView = rootView;
    this.miniorangeContainer = miniorangeContainer;
    this.miniorangeLoadingWrapper = miniorangeLoadingWrapper;
    this.webviewMiniorange = webviewMiniorange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiniorangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiniorangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_miniorange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiniorangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Comes before any id assignment and needs none, because the root itself is this view; it
      // can only fail with ClassCastException.
      ConstraintLayout miniorangeContainer = (ConstraintLayout) rootView;

      id = R.id.miniorange_loading_wrapper;
      RelativeLayout miniorangeLoadingWrapper = rootView.findViewById(id);
      if (miniorangeLoadingWrapper == null) {
        break missingId;
      }

      id = R.id.webview_miniorange;
      // Second lookup; if it finds nothing, id holds R.id.webview_miniorange when the error is
      // built.
      WebView webviewMiniorange = rootView.findViewById(id);
      if (webviewMiniorange == null) {
        break missingId;
      }

      // The same ConstraintLayout fills both rootView and miniorangeContainer.
      return new DialogMiniorangeBinding((ConstraintLayout) rootView, miniorangeContainer,
          miniorangeLoadingWrapper, webviewMiniorange);
    }
    // Converts the id recorded before the break into its resource name and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
