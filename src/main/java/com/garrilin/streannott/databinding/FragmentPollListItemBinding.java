/*
 * Binds one poll list row: its FrameLayout root, which also serves as answerWrapper, plus a
 * ProgressBar and a TextView found by ID. bind throws a NullPointerException naming the first of
 * those two that is absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentPollListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind sets it by casting rather than by lookup.
   */
  @NonNull
  public final FrameLayout answerWrapper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private FragmentPollListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout answerWrapper, @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.answerWrapper = answerWrapper;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; a true attachToParent needs a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.fragment_poll_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Cast before any id is assigned, so a wrong root type throws ClassCastException rather than
      // the missing-view error.
      FrameLayout answerWrapper = (FrameLayout) rootView;

      // progress is checked before text, so when both are absent the message names progress.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root and answerWrapper are the same FrameLayout, passed twice.
      return new FragmentPollListItemBinding((FrameLayout) rootView, answerWrapper, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
