/*
 * Binds the part_poll layout, whose root is a ConstraintLayout, giving typed access to an image,
 * two text views and a RecyclerView. inflate creates the layout and passes its root to bind. Bind
 * looks up four ids in order and fails with a NullPointerException naming the first one missing.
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

public final class PartPollBinding implements ViewBinding {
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
   * The same object that getRoot returns, because bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout pollWrapper;

  private PartPollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pollImg,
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
  public static PartPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws. Otherwise parent only
    // supplies layout params for the new root.
    View root = inflater.inflate(R.layout.part_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // No lookup is made for pollWrapper, so it can never be the missing view. A root of another
      // class throws ClassCastException here, before the constructor runs.
      ConstraintLayout pollWrapper = (ConstraintLayout) rootView;

      return new PartPollBinding((ConstraintLayout) rootView, pollImg, pollQuestion, pollRv,
          pollVoters, pollWrapper);
    }
    // id holds the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
