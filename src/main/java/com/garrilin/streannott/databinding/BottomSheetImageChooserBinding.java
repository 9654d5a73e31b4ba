/*
 * Binds the bottom_sheet_image_chooser layout, rooted at a ConstraintLayout, to typed references
 * for a cancel button, camera and gallery option views and the LinearLayout that wraps the
 * options. Both inflate overloads funnel into bind, which looks up the four children in a fixed
 * order. It builds the binding only when all four are present, so every public field is non-null
 * once an instance exists.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class BottomSheetImageChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomSheetDialogCancel;

  @NonNull
  public final TextView bottomSheetDialogOptionCamera;

  @NonNull
  public final TextView bottomSheetDialogOptionGallery;

  @NonNull
  public final LinearLayout bottomSheetDialogOptionsWrapper;

  /**
   * Private, so bind is the only way to build a binding and its null checks cannot be skipped.
   */
  private BottomSheetImageChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomSheetDialogCancel, @NonNull TextView bottomSheetDialogOptionCamera,
      @NonNull TextView bottomSheetDialogOptionGallery,
      @NonNull LinearLayout bottomSheetDialogOptionsWrapper) {
    this.rootView = rootView;
    this.bottomSheetDialogCancel = bottomSheetDialogCancel;
    this.bottomSheetDialogOptionCamera = bottomSheetDialogOptionCamera;
    this.bottomSheetDialogOptionGallery = bottomSheetDialogOptionGallery;
    this.bottomSheetDialogOptionsWrapper = bottomSheetDialogOptionsWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout parameters, and the manual
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_image_chooser, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImageChooserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order cancel, camera, gallery, wrapper. findViewById searches rootView
    // and all its descendants, so these views need not be direct children of the root.
    missingId: {
      id = R.id.bottom_sheet_dialog_cancel;
      Button bottomSheetDialogCancel = rootView.findViewById(id);
      if (bottomSheetDialogCancel == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_dialog_option_camera;
      TextView bottomSheetDialogOptionCamera = rootView.findViewById(id);
      if (bottomSheetDialogOptionCamera == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_dialog_option_gallery;
      TextView bottomSheetDialogOptionGallery = rootView.findViewById(id);
      if (bottomSheetDialogOptionGallery == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_dialog_options_wrapper;
      LinearLayout bottomSheetDialogOptionsWrapper = rootView.findViewById(id);
      if (bottomSheetDialogOptionsWrapper == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the bound view is not a ConstraintLayout.
      return new BottomSheetImageChooserBinding((ConstraintLayout) rootView, bottomSheetDialogCancel,
          bottomSheetDialogOptionCamera, bottomSheetDialogOptionGallery,
          bottomSheetDialogOptionsWrapper);
    }
    // Example: with cancel and camera found but gallery missing, id is
    // R.id.bottom_sheet_dialog_option_gallery and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
