/*
 * Binds the dialog_inside_game_user layout: three TextViews under a ConstraintLayout root, with
 * the root also exposed as parentDialog. inflate builds the tree and hands the root to bind. bind
 * looks up the children in a fixed order and stops at the first missing one. All references are
 * final once the constructor runs.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DialogInsideGameUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView igUserCancel;

  @NonNull
  public final TextView igUserOk;

  @NonNull
  public final TextView igUserTitle;

  /**
   * Same instance as rootView, filled by cast in bind.
   */
  @NonNull
  public final ConstraintLayout parentDialog;

  private DialogInsideGameUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView igUserCancel, @NonNull TextView igUserOk, @NonNull TextView igUserTitle,
      @NonNull ConstraintLayout parentDialog) {
    this.rootView = rootView;
    this.igUserCancel = igUserCancel;
    this.igUserOk = igUserOk;
    this.igUserTitle = igUserTitle;
    this.parentDialog = parentDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsideGameUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsideGameUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives correct layout params while still returning the
    // layout root to bind; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_inside_game_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsideGameUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the error path after this block; the return inside is reached
    // only when all three are found.
    missingId: {
      id = R.id.igUserCancel;
      TextView igUserCancel = rootView.findViewById(id);
      if (igUserCancel == null) {
        break missingId;
      }

      id = R.id.igUserOk;
      TextView igUserOk = rootView.findViewById(id);
      if (igUserOk == null) {
        break missingId;
      }

      // Last lookup that can fail; a missing title leaves id at R.id.igUserTitle for the error
      // message.
      id = R.id.igUserTitle;
      TextView igUserTitle = rootView.findViewById(id);
      if (igUserTitle == null) {
        break missingId;
      }

      // No id is involved, so this step never takes the missing-view path; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentDialog = (ConstraintLayout) rootView;

      // The same ConstraintLayout is passed both as rootView and as parentDialog.
      return new DialogInsideGameUserBinding((ConstraintLayout) rootView, igUserCancel, igUserOk,
          igUserTitle, parentDialog);
    }
    // Converts the recorded id into its resource name and throws NullPointerException with it,
    // reporting only the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
