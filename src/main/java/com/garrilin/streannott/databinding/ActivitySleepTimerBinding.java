/*
 * Gives typed access to the sleep-timer layout: labels, images, two plain divider views, a
 * RecyclerView and a time-selection row. bind looks up eleven children by id in a fixed order,
 * stops at the first missing one and reports its resource name. It uses the root itself as
 * sleepTimerContainer. Both inflate overloads feed bind, so a binding never exists with a null
 * field.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivitySleepTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView cancelTimer;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View footerBorder;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View labelBorder;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView selectTimeTv;

  @NonNull
  public final LinearLayout selectTimeWrapper;

  /**
   * The root itself, so getRoot and this field return the same object.
   */
  @NonNull
  public final ConstraintLayout sleepTimerContainer;

  @NonNull
  public final TextView timerSelect;

  @NonNull
  public final TextView timerTv;

  private ActivitySleepTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView cancelTimer, @NonNull View footerBorder,
      @NonNull ImageView image, @NonNull View labelBorder, @NonNull TextView labelTv,
      @NonNull RecyclerView rv, @NonNull TextView selectTimeTv,
      @NonNull LinearLayout selectTimeWrapper, @NonNull ConstraintLayout sleepTimerContainer,
      @NonNull TextView timerSelect, @NonNull TextView timerTv) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cancelTimer = cancelTimer;
    this.footerBorder = footerBorder;
    this.image = image;
    this.labelBorder = labelBorder;
    this.labelTv = labelTv;
    this.rv = rv;
    this.selectTimeTv = selectTimeTv;
    this.selectTimeWrapper = selectTimeWrapper;
    this.sleepTimerContainer = sleepTimerContainer;
    this.timerSelect = timerSelect;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below by addView instead of by the inflater; with it true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sleep_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTimerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was not found, and
    // the exception below reports that name.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cancelTimer;
      TextView cancelTimer = rootView.findViewById(id);
      if (cancelTimer == null) {
        break missingId;
      }

      id = R.id.footerBorder;
      View footerBorder = rootView.findViewById(id);
      if (footerBorder == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      View labelBorder = rootView.findViewById(id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.rv;
      // A view with this id that is not a RecyclerView makes this assignment throw
      // ClassCastException instead of reaching the missing-id report.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.selectTimeTv;
      TextView selectTimeTv = rootView.findViewById(id);
      if (selectTimeTv == null) {
        break missingId;
      }

      id = R.id.selectTimeWrapper;
      LinearLayout selectTimeWrapper = rootView.findViewById(id);
      if (selectTimeWrapper == null) {
        break missingId;
      }

      // Cast instead of looked up, and id is left unchanged; a root that is not a ConstraintLayout
      // throws ClassCastException here, after the first nine lookups have passed.
      ConstraintLayout sleepTimerContainer = (ConstraintLayout) rootView;

      id = R.id.timerSelect;
      TextView timerSelect = rootView.findViewById(id);
      if (timerSelect == null) {
        break missingId;
      }

      id = R.id.timerTv;
      TextView timerTv = rootView.findViewById(id);
      if (timerTv == null) {
        break missingId;
      }

      return new ActivitySleepTimerBinding((ConstraintLayout) rootView, arrowImage, cancelTimer,
          footerBorder, image, labelBorder, labelTv, rv, selectTimeTv, selectTimeWrapper,
          sleepTimerContainer, timerSelect, timerTv);
    }
    // Reached only through a break; the full resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
