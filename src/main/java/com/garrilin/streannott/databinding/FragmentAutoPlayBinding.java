/*
 * Gives typed access to the fragment_auto_play layout: a FrameLayout root with seven children,
 * made up of two images, three text views, a RecyclerView and a ConstraintLayout. The inflate
 * methods build the hierarchy and pass it to bind. bind looks up the seven children in a fixed
 * order and builds the binding only if none is missing; otherwise it throws with the name of the
 * first one that failed.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentAutoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView autoPlayCloseIv;

  @NonNull
  public final TextView autoPlayTimeTv;

  @NonNull
  public final TextView autoPlayTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout nextPlay;

  @NonNull
  public final TextView title;

  private FragmentAutoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView autoPlayCloseIv, @NonNull TextView autoPlayTimeTv,
      @NonNull TextView autoPlayTv, @NonNull ImageView image, @NonNull RecyclerView list,
      @NonNull ConstraintLayout nextPlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoPlayCloseIv = autoPlayCloseIv;
    this.autoPlayTimeTv = autoPlayTimeTv;
    this.autoPlayTv = autoPlayTv;
    this.image = image;
    this.list = list;
    this.nextPlay = nextPlay;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView below does the attaching. attachToParent
    // must not be true while parent is null.
    View root = inflater.inflate(R.layout.fragment_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so on a break it holds exactly the id that returned
    // null. Lookups after the failing one never run.
    missingId: {
      id = R.id.autoPlayCloseIv;
      ImageView autoPlayCloseIv = rootView.findViewById(id);
      if (autoPlayCloseIv == null) {
        break missingId;
      }

      id = R.id.autoPlayTimeTv;
      TextView autoPlayTimeTv = rootView.findViewById(id);
      if (autoPlayTimeTv == null) {
        break missingId;
      }

      id = R.id.autoPlayTv;
      TextView autoPlayTv = rootView.findViewById(id);
      if (autoPlayTv == null) {
        break missingId;
      }

      // findViewById returns the first matching view in a depth-first search from the root. If a
      // general id such as image, list or title appears more than once in the tree, the first one
      // found is the one bound.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nextPlay;
      ConstraintLayout nextPlay = rootView.findViewById(id);
      if (nextPlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws ClassCastException after all
      // seven lookups have succeeded.
      return new FragmentAutoPlayBinding((FrameLayout) rootView, autoPlayCloseIv, autoPlayTimeTv,
          autoPlayTv, image, list, nextPlay, title);
    }
    // Example: with autoPlayTimeTv absent, the break leaves id at R.id.autoPlayTimeTv, and the
    // message ends in that resource's id/autoPlayTimeTv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
