/*
 * Holds typed references into the inflated fragment_event_list_dialog layout: a RecyclerView of
 * answers and a TextView question under a LinearLayout root. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent only when asked, and then hand the root to
 * bind. bind looks up each child by id and builds the binding, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentEventListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView igAnswersList;

  @NonNull
  public final TextView igQuestion;

  private FragmentEventListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView igAnswersList, @NonNull TextView igQuestion) {
    this.rootView = rootView;
    this.igAnswersList = igAnswersList;
    this.igQuestion = igQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the returned root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards sends both cases through bind;
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_event_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListDialogBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ig_answers_list;
      // Lookups run in this order, so if both ids are absent the message names ig_answers_list and
      // ig_question is never checked.
      RecyclerView igAnswersList = rootView.findViewById(id);
      if (igAnswersList == null) {
        break missingId;
      }

      id = R.id.ig_question;
      TextView igQuestion = rootView.findViewById(id);
      if (igQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentEventListDialogBinding((LinearLayout) rootView, igAnswersList,
          igQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
