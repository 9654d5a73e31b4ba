/*
 * Binds the dialog_fragment_register layout: a LinearLayout root holding two TextViews and an
 * ImageButton. inflate creates the view tree and bind looks up each child once, keeping the
 * references in final fields. A caller may also bind an already inflated tree directly, and the
 * same lookups and errors apply.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DialogFragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the layout may use any TextView subclass under this id.
   */
  @NonNull
  public final TextView dialogRegisterBtn;

  @NonNull
  public final ImageButton dialogRegisterClose;

  @NonNull
  public final TextView dialogRegisterTv;

  private DialogFragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogRegisterBtn, @NonNull ImageButton dialogRegisterClose,
      @NonNull TextView dialogRegisterTv) {
    this.rootView = rootView;
    this.dialogRegisterBtn = dialogRegisterBtn;
    this.dialogRegisterClose = dialogRegisterClose;
    this.dialogRegisterTv = dialogRegisterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the next step attaches manually, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block goes straight to the missing-view error; only a complete set of
    // lookups reaches the return.
    missingId: {
      id = R.id.dialog_register_btn;
      TextView dialogRegisterBtn = rootView.findViewById(id);
      if (dialogRegisterBtn == null) {
        break missingId;
      }

      id = R.id.dialog_register_close;
      // The result is cast to ImageButton on assignment; a view of another type under this id
      // throws ClassCastException rather than reaching the missing-view error.
      ImageButton dialogRegisterClose = rootView.findViewById(id);
      if (dialogRegisterClose == null) {
        break missingId;
      }

      id = R.id.dialog_register_tv;
      TextView dialogRegisterTv = rootView.findViewById(id);
      if (dialogRegisterTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast fails for any other top-level view type.
      return new DialogFragmentRegisterBinding((LinearLayout) rootView, dialogRegisterBtn,
          dialogRegisterClose, dialogRegisterTv);
    }
    // Turns the id of the first view not found into its resource name, e.g.
    // R.id.dialog_register_tv when only that view is absent, and reports it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
