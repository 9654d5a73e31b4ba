/*
 * Binds fragment_events_details, a ConstraintLayout root holding four TextViews for date,
 * description, subtitle and title plus one ImageView. The container field is the root itself, so
 * container and getRoot return the same object. inflate inflates detached, adds to the parent only
 * when asked, and passes the root to bind. bind looks up the five children by id in a fixed order
 * and returns a binding only when every one is found, otherwise throwing a NullPointerException
 * with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentEventsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView eventDetailsDate;

  @NonNull
  public final TextView eventDetailsDescription;

  @NonNull
  public final ImageView eventDetailsImage;

  @NonNull
  public final TextView eventDetailsSubtitle;

  @NonNull
  public final TextView eventDetailsTitle;

  private FragmentEventsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView eventDetailsDate,
      @NonNull TextView eventDetailsDescription, @NonNull ImageView eventDetailsImage,
      @NonNull TextView eventDetailsSubtitle, @NonNull TextView eventDetailsTitle) {
    this.rootView = rootView;
    this.container = container;
    this.eventDetailsDate = eventDetailsDate;
    this.eventDetailsDescription = eventDetailsDescription;
    this.eventDetailsImage = eventDetailsImage;
    this.eventDetailsSubtitle = eventDetailsSubtitle;
    this.eventDetailsTitle = eventDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // The root cast comes before the lookups, so a non-ConstraintLayout root throws
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.event_details_date;
      // Lookups run date, description, image, subtitle, title; if both description and title are
      // missing, the message names event_details_description because the break happens there.
      TextView eventDetailsDate = rootView.findViewById(id);
      if (eventDetailsDate == null) {
        break missingId;
      }

      id = R.id.event_details_description;
      TextView eventDetailsDescription = rootView.findViewById(id);
      if (eventDetailsDescription == null) {
        break missingId;
      }

      id = R.id.event_details_image;
      // The generic findViewById result is cast to ImageView at this assignment, so a view of
      // another type under this id throws ClassCastException rather than breaking out.
      ImageView eventDetailsImage = rootView.findViewById(id);
      if (eventDetailsImage == null) {
        break missingId;
      }

      id = R.id.event_details_subtitle;
      TextView eventDetailsSubtitle = rootView.findViewById(id);
      if (eventDetailsSubtitle == null) {
        break missingId;
      }

      id = R.id.event_details_title;
      TextView eventDetailsTitle = rootView.findViewById(id);
      if (eventDetailsTitle == null) {
        break missingId;
      }

      return new FragmentEventsDetailsBinding((ConstraintLayout) rootView, container,
          eventDetailsDate, eventDetailsDescription, eventDetailsImage, eventDetailsSubtitle,
          eventDetailsTitle);
    }
    // Reached only through a break, so id always holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
