/*
 * Binds the dialog_inside_game_terms layout to typed references: four TextViews, a Material
 * Components checkbox, and the ConstraintLayout root. The root is also exposed as parentDialog.
 * inflate parses the layout and passes its root to bind, which looks up the five children in
 * order, casts the root, and builds the holder. A missing child stops binding with an exception
 * naming the first absent id.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.garrilin.streannott.R;

public final class DialogInsideGameTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView igTermsCancel;

  /**
   * A Material Components check box; the layout must declare this exact class or a subclass under
   * the igTermsCheck id.
   */
  @NonNull
  public final MaterialCheckBox igTermsCheck;

  @NonNull
  public final TextView igTermsDesc;

  @NonNull
  public final TextView igTermsOk;

  @NonNull
  public final TextView igTermsTitle;

  /**
   * Same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout parentDialog;

  private DialogInsideGameTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView igTermsCancel, @NonNull MaterialCheckBox igTermsCheck,
      @NonNull TextView igTermsDesc, @NonNull TextView igTermsOk, @NonNull TextView igTermsTitle,
      @NonNull ConstraintLayout parentDialog) {
    this.rootView = rootView;
    this.igTermsCancel = igTermsCancel;
    this.igTermsCheck = igTermsCheck;
    this.igTermsDesc = igTermsDesc;
    this.igTermsOk = igTermsOk;
    this.igTermsTitle = igTermsTitle;
    this.parentDialog = parentDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsideGameTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsideGameTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_inside_game_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsideGameTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All lookups live inside this labelled block so that one break statement can route any
    // failure to the shared error path.
    missingId: {
      id = R.id.igTermsCancel;
      TextView igTermsCancel = rootView.findViewById(id);
      if (igTermsCancel == null) {
        break missingId;
      }

      id = R.id.igTermsCheck;
      // The assignment casts the found view to MaterialCheckBox, so a plain CheckBox under this id
      // throws ClassCastException instead of the missing-view error.
      MaterialCheckBox igTermsCheck = rootView.findViewById(id);
      if (igTermsCheck == null) {
        break missingId;
      }

      id = R.id.igTermsDesc;
      TextView igTermsDesc = rootView.findViewById(id);
      if (igTermsDesc == null) {
        break missingId;
      }

      id = R.id.igTermsOk;
      TextView igTermsOk = rootView.findViewById(id);
      if (igTermsOk == null) {
        break missingId;
      }

      id = R.id.igTermsTitle;
      TextView igTermsTitle = rootView.findViewById(id);
      if (igTermsTitle == null) {
        break missingId;
      }

      // Taken after all lookups succeed, so this step cannot break; the cast requires a
      // ConstraintLayout root.
      ConstraintLayout parentDialog = (ConstraintLayout) rootView;

      // rootView and parentDialog are passed the same ConstraintLayout instance.
      return new DialogInsideGameTermsBinding((ConstraintLayout) rootView, igTermsCancel,
          igTermsCheck, igTermsDesc, igTermsOk, igTermsTitle, parentDialog);
    }
    // Resolves the id recorded before the break, e.g. R.id.igTermsDesc when cancel and check were
    // found but the description was not, and throws with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
