/*
 * Binds the dialog_max_users layout to a TextView and a Button found by id, plus the
 * ConstraintLayout root. The root is stored both as rootView and as dialogSubscribeParentLayout.
 * inflate builds the tree and delegates to bind. bind checks the two children and throws with the
 * missing id's name if either is absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DialogMaxUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMaxUsersDesc;

  @NonNull
  public final Button dialogMaxUsersOk;

  /**
   * Same object as rootView; bind obtains it by casting, not by lookup.
   */
  @NonNull
  public final ConstraintLayout dialogSubscribeParentLayout;

  private DialogMaxUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMaxUsersDesc, @NonNull Button dialogMaxUsersOk,
      @NonNull ConstraintLayout dialogSubscribeParentLayout) {
    this.rootView = rootView;
    this.dialogMaxUsersDesc = dialogMaxUsersDesc;
    this.dialogMaxUsersOk = dialogMaxUsersOk;
    this.dialogSubscribeParentLayout = dialogSubscribeParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaxUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaxUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching is handled
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_max_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaxUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the two findViewById calls can break to the error path; success returns from inside
    // this block.
    missingId: {
      id = R.id.dialogMaxUsersDesc;
      TextView dialogMaxUsersDesc = rootView.findViewById(id);
      if (dialogMaxUsersDesc == null) {
        break missingId;
      }

      id = R.id.dialogMaxUsersOk;
      // Cast to Button on assignment; a non-Button view under this id throws ClassCastException
      // rather than reaching the missing-view error.
      Button dialogMaxUsersOk = rootView.findViewById(id);
      if (dialogMaxUsersOk == null) {
        break missingId;
      }

      // Cannot fail as a lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout dialogSubscribeParentLayout = (ConstraintLayout) rootView;

      return new DialogMaxUsersBinding((ConstraintLayout) rootView, dialogMaxUsersDesc,
          dialogMaxUsersOk, dialogSubscribeParentLayout);
    }
    // Names whichever of the two ids was set before the break, e.g. R.id.dialogMaxUsersOk when
    // only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
