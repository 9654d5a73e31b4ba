/*
 * Binds the segment file read screen layout, holding its ConstraintLayout root plus two buttons, a
 * progress bar, a scroll view and a text view. The inflate overloads create the tree and call
 * bind, which resolves the five children in a fixed order. Only when all five are found does bind
 * call the private constructor; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivitySegmentFileReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSegmentClear;

  @NonNull
  public final Button btnSegmentScroll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollSegment;

  @NonNull
  public final TextView textSegment;

  /**
   * The two Button parameters sit next to each other, so their order must match the arguments in
   * bind or the clear and scroll fields would be swapped without any compile error.
   */
  private ActivitySegmentFileReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSegmentClear, @NonNull Button btnSegmentScroll,
      @NonNull ProgressBar progress, @NonNull ScrollView scrollSegment,
      @NonNull TextView textSegment) {
    this.rootView = rootView;
    this.btnSegmentClear = btnSegmentClear;
    this.btnSegmentScroll = btnSegmentScroll;
    this.progress = progress;
    this.scrollSegment = scrollSegment;
    this.textSegment = textSegment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySegmentFileReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySegmentFileReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attaching, if asked for, happens only
    // through addView below. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_segment_file_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySegmentFileReadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it on the view that failed. For
      // example, with both buttons present and progress absent, id stays at R.id.progress, and
      // scroll_segment and text_segment are never searched.
      id = R.id.btn_segment_clear;
      Button btnSegmentClear = rootView.findViewById(id);
      if (btnSegmentClear == null) {
        break missingId;
      }

      id = R.id.btn_segment_scroll;
      Button btnSegmentScroll = rootView.findViewById(id);
      if (btnSegmentScroll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_segment;
      ScrollView scrollSegment = rootView.findViewById(id);
      if (scrollSegment == null) {
        break missingId;
      }

      id = R.id.text_segment;
      TextView textSegment = rootView.findViewById(id);
      if (textSegment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
      // element is another type.
      return new ActivitySegmentFileReadBinding((ConstraintLayout) rootView, btnSegmentClear,
          btnSegmentScroll, progress, scrollSegment, textSegment);
    }
    // Reached only through a break. getResourceName turns the failed ID into its
    // package:type/entry name, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
