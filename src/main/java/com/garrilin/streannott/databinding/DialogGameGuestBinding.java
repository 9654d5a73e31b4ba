/*
 * Binds the dialog_game_guest layout. The FrameLayout root is exposed twice, as rootView and as
 * dialogGameGuestContainer, and two TextViews are found by id. inflate builds the tree and
 * delegates to bind, so both entry points share the same lookups and failure behaviour.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DialogGameGuestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, taken by cast in bind instead of by id.
   */
  @NonNull
  public final FrameLayout dialogGameGuestContainer;

  @NonNull
  public final TextView dialogGuestDesc;

  @NonNull
  public final TextView dialogGuestOk;

  private DialogGameGuestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogGameGuestContainer, @NonNull TextView dialogGuestDesc,
      @NonNull TextView dialogGuestOk) {
    this.rootView = rootView;
    this.dialogGameGuestContainer = dialogGameGuestContainer;
    this.dialogGuestDesc = dialogGuestDesc;
    this.dialogGuestOk = dialogGuestOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_game_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameGuestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is reused as the container, so this step needs no id and cannot break. It runs
      // before any id is set, which is fine because every break below follows an assignment to id.
      FrameLayout dialogGameGuestContainer = (FrameLayout) rootView;

      id = R.id.dialog_guest_desc;
      TextView dialogGuestDesc = rootView.findViewById(id);
      if (dialogGuestDesc == null) {
        break missingId;
      }

      // Second and last lookup; if this view is absent, id holds R.id.dialog_guest_ok when the
      // error is built.
      id = R.id.dialog_guest_ok;
      TextView dialogGuestOk = rootView.findViewById(id);
      if (dialogGuestOk == null) {
        break missingId;
      }

      // Both rootView and the container field receive the same FrameLayout.
      return new DialogGameGuestBinding((FrameLayout) rootView, dialogGameGuestContainer,
          dialogGuestDesc, dialogGuestOk);
    }
    // Builds the message from the resource name of the id recorded before the break, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
