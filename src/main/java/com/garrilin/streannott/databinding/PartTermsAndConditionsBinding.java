/*
 * Gives typed, non-null references to the views of the part_terms_and_conditions layout: two
 * buttons, a text view, a LollipopFixedWebView and a LinearLayout wrapper, all under a
 * RelativeLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id and builds the instance only when all five are present; otherwise it
 * throws an exception naming the first absent id. getRoot hands back the root view so callers can
 * place the whole layout.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.LollipopFixedWebView;

public final class PartTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button termsAgree;

  @NonNull
  public final Button termsCancel;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final LollipopFixedWebView termsWebview;

  @NonNull
  public final LinearLayout termsWrapper;

  private PartTermsAndConditionsBinding(@NonNull RelativeLayout rootView, @NonNull Button termsAgree,
      @NonNull Button termsCancel, @NonNull TextView termsText,
      @NonNull LollipopFixedWebView termsWebview, @NonNull LinearLayout termsWrapper) {
    this.rootView = rootView;
    this.termsAgree = termsAgree;
    this.termsCancel = termsCancel;
    this.termsText = termsText;
    this.termsWebview = termsWebview;
    this.termsWrapper = termsWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // returned root stays the layout's own top view, which bind needs; attaching happens on the
    // next lines instead.
    View root = inflater.inflate(R.layout.part_terms_and_conditions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves id set to the absent view and skips
    // the remaining lookups; for instance, with terms_cancel missing, id ends as R.id.terms_cancel
    // and terms_text is never searched.
    missingId: {
      id = R.id.terms_agree;
      Button termsAgree = rootView.findViewById(id);
      if (termsAgree == null) {
        break missingId;
      }

      id = R.id.terms_cancel;
      Button termsCancel = rootView.findViewById(id);
      if (termsCancel == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.terms_webview;
      LollipopFixedWebView termsWebview = rootView.findViewById(id);
      if (termsWebview == null) {
        break missingId;
      }

      id = R.id.terms_wrapper;
      LinearLayout termsWrapper = rootView.findViewById(id);
      if (termsWrapper == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PartTermsAndConditionsBinding((RelativeLayout) rootView, termsAgree, termsCancel,
          termsText, termsWebview, termsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
