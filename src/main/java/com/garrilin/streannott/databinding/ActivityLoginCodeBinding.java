/*
 * Holds typed references to the progress bar, progress text, progress wrapper and code text of the
 * activity_login_code layout. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks up the four children by id in a fixed order and only then calls the private
 * constructor. A missing child stops the lookups and throws an exception naming its id, so a
 * returned binding has all four references set.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityLoginCodeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a RelativeLayout, because bind casts the root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loginCodeProgress;

  @NonNull
  public final TextView loginCodeProgressTv;

  @NonNull
  public final RelativeLayout loginCodeProgressWrapper;

  @NonNull
  public final TextView loginCodeTv;

  private ActivityLoginCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loginCodeProgress, @NonNull TextView loginCodeProgressTv,
      @NonNull RelativeLayout loginCodeProgressWrapper, @NonNull TextView loginCodeTv) {
    this.rootView = rootView;
    this.loginCodeProgress = loginCodeProgress;
    this.loginCodeProgressTv = loginCodeProgressTv;
    this.loginCodeProgressWrapper = loginCodeProgressWrapper;
    this.loginCodeTv = loginCodeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. When attachToParent is true, the root is
    // added with addView afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks straight to the throw, with id still holding that lookup's id.
    // The first missing view in this order is the one reported.
    missingId: {
      id = R.id.login_code_progress;
      ProgressBar loginCodeProgress = rootView.findViewById(id);
      if (loginCodeProgress == null) {
        break missingId;
      }

      id = R.id.login_code_progress_tv;
      TextView loginCodeProgressTv = rootView.findViewById(id);
      if (loginCodeProgressTv == null) {
        break missingId;
      }

      id = R.id.login_code_progress_wrapper;
      RelativeLayout loginCodeProgressWrapper = rootView.findViewById(id);
      if (loginCodeProgressWrapper == null) {
        break missingId;
      }

      id = R.id.login_code_tv;
      TextView loginCodeTv = rootView.findViewById(id);
      if (loginCodeTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast to RelativeLayout throws
      // ClassCastException if the outermost element is another type.
      return new ActivityLoginCodeBinding((RelativeLayout) rootView, loginCodeProgress,
          loginCodeProgressTv, loginCodeProgressWrapper, loginCodeTv);
    }
    // Converts the failed int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
