/*
 * Gives typed access to the fragment_event_description layout: a ScrollView root holding five text
 * views and three image views. Both inflate methods build the hierarchy and delegate to bind. bind
 * looks up all eight children in a fixed order and either returns a binding holding every one, or
 * throws naming the first id it could not find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentEventDescriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final ImageView eventDetailsFacebook;

  @NonNull
  public final TextView eventDetailsLocation;

  @NonNull
  public final ImageView eventDetailsLocationIcon;

  @NonNull
  public final TextView eventDetailsTime;

  @NonNull
  public final TextView eventDetailsTimeCountdown;

  @NonNull
  public final TextView eventDetailsTimeGoesOnSale;

  @NonNull
  public final ImageView eventDetailsTwitter;

  /**
   * Takes the eight references in the order bind passes them. Five share the type TextView and
   * three share ImageView, so swapping parameters of the same type would still compile but bind
   * the wrong views.
   */
  private FragmentEventDescriptionBinding(@NonNull ScrollView rootView,
      @NonNull TextView eventDescription, @NonNull ImageView eventDetailsFacebook,
      @NonNull TextView eventDetailsLocation, @NonNull ImageView eventDetailsLocationIcon,
      @NonNull TextView eventDetailsTime, @NonNull TextView eventDetailsTimeCountdown,
      @NonNull TextView eventDetailsTimeGoesOnSale, @NonNull ImageView eventDetailsTwitter) {
    this.rootView = rootView;
    this.eventDescription = eventDescription;
    this.eventDetailsFacebook = eventDetailsFacebook;
    this.eventDetailsLocation = eventDetailsLocation;
    this.eventDetailsLocationIcon = eventDetailsLocationIcon;
    this.eventDetailsTime = eventDetailsTime;
    this.eventDetailsTimeCountdown = eventDetailsTimeCountdown;
    this.eventDetailsTimeGoesOnSale = eventDetailsTimeGoesOnSale;
    this.eventDetailsTwitter = eventDetailsTwitter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater builds no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the attaching happens below. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_event_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so the id present at a break is the one that came back null.
    // Only that first missing view is reported, even if others are absent too.
    missingId: {
      id = R.id.event_description;
      // findViewById searches the root and its descendants, and returns the first view carrying
      // the id in depth-first order.
      TextView eventDescription = rootView.findViewById(id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_details_facebook;
      ImageView eventDetailsFacebook = rootView.findViewById(id);
      if (eventDetailsFacebook == null) {
        break missingId;
      }

      id = R.id.event_details_location;
      TextView eventDetailsLocation = rootView.findViewById(id);
      if (eventDetailsLocation == null) {
        break missingId;
      }

      id = R.id.event_details_location_icon;
      ImageView eventDetailsLocationIcon = rootView.findViewById(id);
      if (eventDetailsLocationIcon == null) {
        break missingId;
      }

      // The three time text views are looked up one after another. If event_details_time_countdown
      // is missing, event_details_time has already been found and event_details_time_goes_on_sale
      // is never searched.
      id = R.id.event_details_time;
      TextView eventDetailsTime = rootView.findViewById(id);
      if (eventDetailsTime == null) {
        break missingId;
      }

      id = R.id.event_details_time_countdown;
      TextView eventDetailsTimeCountdown = rootView.findViewById(id);
      if (eventDetailsTimeCountdown == null) {
        break missingId;
      }

      id = R.id.event_details_time_goes_on_sale;
      TextView eventDetailsTimeGoesOnSale = rootView.findViewById(id);
      if (eventDetailsTimeGoesOnSale == null) {
        break missingId;
      }

      id = R.id.event_details_twitter;
      ImageView eventDetailsTwitter = rootView.findViewById(id);
      if (eventDetailsTwitter == null) {
        break missingId;
      }

      // The root must be a ScrollView. Otherwise this cast throws ClassCastException once all
      // eight lookups have succeeded.
      return new FragmentEventDescriptionBinding((ScrollView) rootView, eventDescription,
          eventDetailsFacebook, eventDetailsLocation, eventDetailsLocationIcon, eventDetailsTime,
          eventDetailsTimeCountdown, eventDetailsTimeGoesOnSale, eventDetailsTwitter);
    }
    // Example: with event_details_twitter absent, id still equals R.id.event_details_twitter here,
    // and the message ends in id/event_details_twitter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
