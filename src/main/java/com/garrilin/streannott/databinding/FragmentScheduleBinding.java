/*
 * Binds the schedule layout's TabLayout and ViewPager, plus container, which is the
 * ConstraintLayout root itself. bind looks up only the two ID-based views, tabs first and then the
 * pager, and throws naming the first absent one.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrilin.streannott.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout scheduleTabs;

  @NonNull
  public final ViewPager scheduleViewpager;

  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TabLayout scheduleTabs,
      @NonNull ViewPager scheduleViewpager) {
    this.rootView = rootView;
    this.container = container;
    this.scheduleTabs = scheduleTabs;
    this.scheduleViewpager = scheduleViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. Attaching is a separate step that requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before the missing-view check can run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If both views are missing, the tabs ID is the one reported, because the break happens
      // before the pager is searched.
      id = R.id.schedule_tabs;
      TabLayout scheduleTabs = rootView.findViewById(id);
      if (scheduleTabs == null) {
        break missingId;
      }

      id = R.id.schedule_viewpager;
      ViewPager scheduleViewpager = rootView.findViewById(id);
      if (scheduleViewpager == null) {
        break missingId;
      }

      return new FragmentScheduleBinding((ConstraintLayout) rootView, container, scheduleTabs,
          scheduleViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
