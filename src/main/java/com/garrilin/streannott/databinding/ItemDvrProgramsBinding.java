/*
 * Binds one item_dvr_programs row and exposes its play icon, time and title text views and its
 * wrapper layout as typed public fields. inflate creates the view tree and delegates to bind,
 * which resolves the four children in a fixed order and builds the immutable holder through the
 * private constructor. A missing id stops binding with a NullPointerException that names the first
 * absent id. A root other than RelativeLayout fails on the cast.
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

public final class ItemDvrProgramsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dvrProgramsPlay;

  @NonNull
  public final TextView dvrProgramsTime;

  @NonNull
  public final TextView dvrProgramsTitle;

  @NonNull
  public final LinearLayout dvrProgramsWrapper;

  private ItemDvrProgramsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dvrProgramsPlay, @NonNull TextView dvrProgramsTime,
      @NonNull TextView dvrProgramsTitle, @NonNull LinearLayout dvrProgramsWrapper) {
    this.rootView = rootView;
    this.dvrProgramsPlay = dvrProgramsPlay;
    this.dvrProgramsTime = dvrProgramsTime;
    this.dvrProgramsTitle = dvrProgramsTitle;
    this.dvrProgramsWrapper = dvrProgramsWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDvrProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDvrProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams suited to that
    // parent, while the actual add is left to the explicit addView call.
    View root = inflater.inflate(R.layout.item_dvr_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDvrProgramsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The lookup order decides which id is reported. If both dvr_programs_time and
    // dvr_programs_wrapper are absent, id still holds dvr_programs_time when the break runs, so
    // only that one is named.
    missingId: {
      id = R.id.dvr_programs_play;
      ImageView dvrProgramsPlay = rootView.findViewById(id);
      if (dvrProgramsPlay == null) {
        break missingId;
      }

      id = R.id.dvr_programs_time;
      TextView dvrProgramsTime = rootView.findViewById(id);
      if (dvrProgramsTime == null) {
        break missingId;
      }

      id = R.id.dvr_programs_title;
      TextView dvrProgramsTitle = rootView.findViewById(id);
      if (dvrProgramsTitle == null) {
        break missingId;
      }

      id = R.id.dvr_programs_wrapper;
      LinearLayout dvrProgramsWrapper = rootView.findViewById(id);
      if (dvrProgramsWrapper == null) {
        break missingId;
      }

      // The root is cast, not looked up; it must be a RelativeLayout or this line throws
      // ClassCastException.
      return new ItemDvrProgramsBinding((RelativeLayout) rootView, dvrProgramsPlay, dvrProgramsTime,
          dvrProgramsTitle, dvrProgramsWrapper);
    }
    // The numeric id is converted to its resource name only on this failure path, so a successful
    // bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
