/*
 * Wraps the language_options_dialog layout, a LinearLayout root with two TextViews, selectionAudio
 * and selectionSubtitles, and exposes them as final fields. Inflation and binding follow one path:
 * inflate builds the tree and bind resolves selectionAudio, then selectionSubtitles, by ID. If
 * either is missing, bind throws a NullPointerException naming the first one not found. getRoot
 * returns the LinearLayout that a caller adds to its own view hierarchy.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class LanguageOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectionAudio;

  @NonNull
  public final TextView selectionSubtitles;

  private LanguageOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectionAudio, @NonNull TextView selectionSubtitles) {
    this.rootView = rootView;
    this.selectionAudio = selectionAudio;
    this.selectionSubtitles = selectionSubtitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageOptionsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.selectionAudio;
      TextView selectionAudio = rootView.findViewById(id);
      if (selectionAudio == null) {
        break missingId;
      }

      id = R.id.selectionSubtitles;
      TextView selectionSubtitles = rootView.findViewById(id);
      if (selectionSubtitles == null) {
        break missingId;
      }

      return new LanguageOptionsDialogBinding((LinearLayout) rootView, selectionAudio,
          selectionSubtitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
