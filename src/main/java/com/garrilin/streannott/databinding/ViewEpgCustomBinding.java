/*
 * Binds the view_epg_custom layout: a RelativeLayout root holding four RecyclerViews, two
 * TextViews and one plain View. bind resolves all seven children by id in a fixed order. It either
 * builds the binding with every reference or throws for the first one absent, so a caller never
 * gets a partly filled binding. The inflate overloads only create the view tree and hand it to
 * bind.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ViewEpgCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView epgNowIndicator;

  @NonNull
  public final View epgNowLine;

  @NonNull
  public final RecyclerView epgRecyclerView;

  @NonNull
  public final RecyclerView epgRecylerViewDays;

  @NonNull
  public final RecyclerView timelineRecyclerView;

  private ViewEpgCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView channelsRecyclerView, @NonNull TextView currentTime,
      @NonNull TextView epgNowIndicator, @NonNull View epgNowLine,
      @NonNull RecyclerView epgRecyclerView, @NonNull RecyclerView epgRecylerViewDays,
      @NonNull RecyclerView timelineRecyclerView) {
    this.rootView = rootView;
    this.channelsRecyclerView = channelsRecyclerView;
    this.currentTime = currentTime;
    this.epgNowIndicator = epgNowIndicator;
    this.epgNowLine = epgNowLine;
    this.epgRecyclerView = epgRecyclerView;
    this.epgRecylerViewDays = epgRecylerViewDays;
    this.timelineRecyclerView = timelineRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpgCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpgCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, when given, only provides layout
    // parameters, and the addView below attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_epg_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpgCustomBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still names the view that failed.
      // With seven checks in sequence, only the earliest missing id is reported: if current_time
      // and timeline_recycler_view are both absent, the message names current_time.
      id = R.id.channels_recycler_view;
      RecyclerView channelsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = (TextView) rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.epg_now_indicator;
      TextView epgNowIndicator = (TextView) rootView.findViewById(id);
      if (epgNowIndicator == null) {
        break missingId;
      }

      id = R.id.epg_now_line;
      // epgNowLine needs no cast because its field is typed as View, so any widget with this id is
      // accepted. The RecyclerView and TextView lookups instead throw ClassCastException when the
      // id belongs to another type.
      View epgNowLine = rootView.findViewById(id);
      if (epgNowLine == null) {
        break missingId;
      }

      id = R.id.epg_recycler_view;
      RecyclerView epgRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (epgRecyclerView == null) {
        break missingId;
      }

      id = R.id.epg_recyler_view_days;
      RecyclerView epgRecylerViewDays = (RecyclerView) rootView.findViewById(id);
      if (epgRecylerViewDays == null) {
        break missingId;
      }

      id = R.id.timeline_recycler_view;
      RecyclerView timelineRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (timelineRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a wrong root type
      // shows up only once the id checks pass.
      return new ViewEpgCustomBinding((RelativeLayout) rootView, channelsRecyclerView, currentTime,
          epgNowIndicator, epgNowLine, epgRecyclerView, epgRecylerViewDays, timelineRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
