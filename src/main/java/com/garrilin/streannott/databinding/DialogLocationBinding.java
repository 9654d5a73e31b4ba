/*
 * Binds the dialog_location layout: four TextViews found by id under a FrameLayout root, which is
 * also exposed as dialogLocationFrame. inflate creates the tree and delegates to bind, so both
 * entry points share one set of checks. bind resolves the views in field order and throws on the
 * first one absent.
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

public final class DialogLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogLocationDesc;

  /**
   * Same instance as rootView; set in bind by casting the root.
   */
  @NonNull
  public final FrameLayout dialogLocationFrame;

  @NonNull
  public final TextView dialogLocationNo;

  @NonNull
  public final TextView dialogLocationTitle;

  @NonNull
  public final TextView dialogLocationYes;

  private DialogLocationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogLocationDesc, @NonNull FrameLayout dialogLocationFrame,
      @NonNull TextView dialogLocationNo, @NonNull TextView dialogLocationTitle,
      @NonNull TextView dialogLocationYes) {
    this.rootView = rootView;
    this.dialogLocationDesc = dialogLocationDesc;
    this.dialogLocationFrame = dialogLocationFrame;
    this.dialogLocationNo = dialogLocationNo;
    this.dialogLocationTitle = dialogLocationTitle;
    this.dialogLocationYes = dialogLocationYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout root, then attaches only on request;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the error path that reports the recorded
    // id.
    missingId: {
      id = R.id.dialog_location_desc;
      TextView dialogLocationDesc = rootView.findViewById(id);
      if (dialogLocationDesc == null) {
        break missingId;
      }

      // Placed between lookups but needs no id. id still holds R.id.dialog_location_desc here,
      // which is harmless because the next failing lookup overwrites it first.
      FrameLayout dialogLocationFrame = (FrameLayout) rootView;

      // If this view is missing while the description was found, the error names
      // R.id.dialog_location_no.
      id = R.id.dialog_location_no;
      TextView dialogLocationNo = rootView.findViewById(id);
      if (dialogLocationNo == null) {
        break missingId;
      }

      id = R.id.dialog_location_title;
      TextView dialogLocationTitle = rootView.findViewById(id);
      if (dialogLocationTitle == null) {
        break missingId;
      }

      id = R.id.dialog_location_yes;
      TextView dialogLocationYes = rootView.findViewById(id);
      if (dialogLocationYes == null) {
        break missingId;
      }

      // Requires a FrameLayout root; the same instance fills both rootView and
      // dialogLocationFrame.
      return new DialogLocationBinding((FrameLayout) rootView, dialogLocationDesc,
          dialogLocationFrame, dialogLocationNo, dialogLocationTitle, dialogLocationYes);
    }
    // Builds the message from the resource name of the last id assigned before the break and
    // throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
