/*
 * Holds a dialog layout rooted at a LinearLayout and exposes two LinearLayouts, a ProgressBar and
 * a title TextView. inflate builds the view tree and passes it to bind. bind resolves the four
 * children by id in a fixed order and throws naming the first one it cannot find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentNotActiveUserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContinue;

  @NonNull
  public final LinearLayout dialogExit;

  @NonNull
  public final ProgressBar dialogProgress;

  @NonNull
  public final TextView dialogTitleTv;

  private FragmentNotActiveUserDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContinue, @NonNull LinearLayout dialogExit,
      @NonNull ProgressBar dialogProgress, @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogContinue = dialogContinue;
    this.dialogExit = dialogExit;
    this.dialogProgress = dialogProgress;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotActiveUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotActiveUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_not_active_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotActiveUserDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run continue, exit, progress, then title. If both exit and progress are absent, the
    // break happens at exit, so only dialog_exit is reported.
    missingId: {
      id = R.id.dialog_continue;
      LinearLayout dialogContinue = rootView.findViewById(id);
      if (dialogContinue == null) {
        break missingId;
      }

      id = R.id.dialog_exit;
      LinearLayout dialogExit = rootView.findViewById(id);
      if (dialogExit == null) {
        break missingId;
      }

      // findViewById infers its type from the variable, so a view with this id that is not a
      // ProgressBar throws ClassCastException instead of breaking.
      id = R.id.dialog_progress;
      ProgressBar dialogProgress = rootView.findViewById(id);
      if (dialogProgress == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      return new FragmentNotActiveUserDialogBinding((LinearLayout) rootView, dialogContinue,
          dialogExit, dialogProgress, dialogTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
