/*
 * Binds the poll layout's image, question and voter text views and its RecyclerView in one pass of
 * ID lookups, throwing on the first child not found. pollWrapper is not looked up by ID: it is the
 * root itself, so the root must be a ConstraintLayout.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pollImg;

  @NonNull
  public final TextView pollQuestion;

  @NonNull
  public final RecyclerView pollRv;

  @NonNull
  public final TextView pollVoters;

  /**
   * Same object as getRoot(); bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout pollWrapper;

  private FragmentPollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pollImg,
      @NonNull TextView pollQuestion, @NonNull RecyclerView pollRv, @NonNull TextView pollVoters,
      @NonNull ConstraintLayout pollWrapper) {
    this.rootView = rootView;
    this.pollImg = pollImg;
    this.pollQuestion = pollQuestion;
    this.pollRv = pollRv;
    this.pollVoters = pollVoters;
    this.pollWrapper = pollWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching happens next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The four lookups run in order. If poll_rv is absent, id is R.id.poll_rv at the break, and
    // the two views already found are dropped.
    missingId: {
      id = R.id.poll_img;
      ImageView pollImg = rootView.findViewById(id);
      if (pollImg == null) {
        break missingId;
      }

      id = R.id.poll_question;
      TextView pollQuestion = rootView.findViewById(id);
      if (pollQuestion == null) {
        break missingId;
      }

      id = R.id.poll_rv;
      RecyclerView pollRv = rootView.findViewById(id);
      if (pollRv == null) {
        break missingId;
      }

      id = R.id.poll_voters;
      TextView pollVoters = rootView.findViewById(id);
      if (pollVoters == null) {
        break missingId;
      }

      // No lookup or null check is needed, since the root itself is the wrapper. A root of another
      // type throws ClassCastException here, before the constructor runs.
      ConstraintLayout pollWrapper = (ConstraintLayout) rootView;

      return new FragmentPollBinding((ConstraintLayout) rootView, pollImg, pollQuestion, pollRv,
          pollVoters, pollWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
