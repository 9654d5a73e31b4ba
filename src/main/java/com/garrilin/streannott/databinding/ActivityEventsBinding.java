/*
 * Wraps the views of the events layout so callers reach them through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds the title wrapper, grid view and image by id and stores them with the root; it can also be
 * called directly on a tree inflated elsewhere. All four references are fixed at construction, so
 * a binding stays tied to one tree.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout eventTitleWrapper;

  @NonNull
  public final GridView eventsGridview;

  @NonNull
  public final ImageView eventsImage;

  private ActivityEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout eventTitleWrapper, @NonNull GridView eventsGridview,
      @NonNull ImageView eventsImage) {
    this.rootView = rootView;
    this.eventTitleWrapper = eventTitleWrapper;
    this.eventsGridview = eventsGridview;
    this.eventsImage = eventsImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent supply the root's layout
    // parameters without adding it. When attachToParent is true the parent must be non-null, since
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.event_title_wrapper;
      RelativeLayout eventTitleWrapper = rootView.findViewById(id);
      if (eventTitleWrapper == null) {
        break missingId;
      }

      id = R.id.events_gridview;
      GridView eventsGridview = rootView.findViewById(id);
      if (eventsGridview == null) {
        break missingId;
      }

      id = R.id.events_image;
      ImageView eventsImage = rootView.findViewById(id);
      if (eventsImage == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityEventsBinding((RelativeLayout) rootView, eventTitleWrapper, eventsGridview,
          eventsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
