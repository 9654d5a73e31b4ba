/*
 * Binds the item_help row: a RelativeLayout root with question and answer TextViews, an arrow
 * ImageView and a LinearLayout wrapper. Inflating goes through bind, which resolves the four
 * children by id in a fixed order. The first missing one becomes a NullPointerException naming its
 * resource. The resulting instance keeps direct references, so callers reach each view without
 * further lookups.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView helpAnswer;

  @NonNull
  public final ImageView helpArrowImage;

  @NonNull
  public final TextView helpQuestion;

  @NonNull
  public final LinearLayout helpWrapper;

  private ItemHelpBinding(@NonNull RelativeLayout rootView, @NonNull TextView helpAnswer,
      @NonNull ImageView helpArrowImage, @NonNull TextView helpQuestion,
      @NonNull LinearLayout helpWrapper) {
    this.rootView = rootView;
    this.helpAnswer = helpAnswer;
    this.helpArrowImage = helpArrowImage;
    this.helpQuestion = helpQuestion;
    this.helpWrapper = helpWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only, and addView below attaches the root, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run answer, arrow, question, wrapper. If both help_question and help_wrapper were
    // absent, id would hold help_question at the break, so only that name appears in the message.
    missingId: {
      id = R.id.help_answer;
      TextView helpAnswer = rootView.findViewById(id);
      if (helpAnswer == null) {
        break missingId;
      }

      id = R.id.help_arrow_image;
      ImageView helpArrowImage = rootView.findViewById(id);
      if (helpArrowImage == null) {
        break missingId;
      }

      id = R.id.help_question;
      TextView helpQuestion = rootView.findViewById(id);
      if (helpQuestion == null) {
        break missingId;
      }

      id = R.id.help_wrapper;
      LinearLayout helpWrapper = rootView.findViewById(id);
      if (helpWrapper == null) {
        break missingId;
      }

      return new ItemHelpBinding((RelativeLayout) rootView, helpAnswer, helpArrowImage,
          helpQuestion, helpWrapper);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
