/*
 * Binds the activity_event_details layout: a ViewPager with a PagerTabStrip, a RecyclerView and a
 * title TextView, all required, plus one optional LinearLayout. bind resolves the four required
 * IDs in order and throws naming the first one absent. The optional view is then looked up without
 * a check and stored even when null. The root is cast to RelativeLayout.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.garrilin.streannott.R;

public final class ActivityEventDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager eventDetailsPager;

  @NonNull
  public final RecyclerView eventDetailsRecyclerView;

  @NonNull
  public final PagerTabStrip eventDetailsTabStrip;

  @NonNull
  public final TextView eventDetailsTitle;

  /**
   * This is the only field bind may leave null, so callers need a null check before using it. The
   * other four fields are guaranteed to be present.
   */
  @Nullable
  public final LinearLayout vodDetailsDetailsWrapper;

  private ActivityEventDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager eventDetailsPager, @NonNull RecyclerView eventDetailsRecyclerView,
      @NonNull PagerTabStrip eventDetailsTabStrip, @NonNull TextView eventDetailsTitle,
      @Nullable LinearLayout vodDetailsDetailsWrapper) {
    this.rootView = rootView;
    this.eventDetailsPager = eventDetailsPager;
    this.eventDetailsRecyclerView = eventDetailsRecyclerView;
    this.eventDetailsTabStrip = eventDetailsTabStrip;
    this.eventDetailsTitle = eventDetailsTitle;
    this.vodDetailsDetailsWrapper = vodDetailsDetailsWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which is
    // what bind requires.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The required lookups keep id current for the error path. The optional lookup after them
      // passes its ID inline and never updates id, so it can never be the one reported as missing.
      id = R.id.event_details_pager;
      ViewPager eventDetailsPager = rootView.findViewById(id);
      if (eventDetailsPager == null) {
        break missingId;
      }

      id = R.id.event_details_recycler_view;
      RecyclerView eventDetailsRecyclerView = rootView.findViewById(id);
      if (eventDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.event_details_tab_strip;
      PagerTabStrip eventDetailsTabStrip = rootView.findViewById(id);
      if (eventDetailsTabStrip == null) {
        break missingId;
      }

      id = R.id.event_details_title;
      TextView eventDetailsTitle = rootView.findViewById(id);
      if (eventDetailsTitle == null) {
        break missingId;
      }

      // Not required; may be null.
      LinearLayout vodDetailsDetailsWrapper = rootView.findViewById(R.id.vod_details_details_wrapper);

      // Reached once the four required views exist, whatever the optional lookup found.
      return new ActivityEventDetailsBinding((RelativeLayout) rootView, eventDetailsPager,
          eventDetailsRecyclerView, eventDetailsTabStrip, eventDetailsTitle,
          vodDetailsDetailsWrapper);
    }
    // Only reached through a break from one of the four required checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
