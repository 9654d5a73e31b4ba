/*
 * Binds a ticket item layout rooted in a RelativeLayout and exposes three images, four text views
 * and a LinearLayout wrapper as public fields. Callers inflate through one of the two inflate
 * methods or hand an already inflated view to bind. Either way, bind checks the eight children in
 * a fixed order and only then runs the private constructor. The resulting object is immutable and
 * keeps no state beyond those references, so it can be stored, for example per list row, and read
 * on any later update of that row.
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

public final class ItemMyTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemMyTicketsCode;

  @NonNull
  public final TextView itemMyTicketsEventLocation;

  @NonNull
  public final TextView itemMyTicketsEventName;

  @NonNull
  public final TextView itemMyTicketsEventTime;

  @NonNull
  public final ImageView itemMyTicketsImage;

  @NonNull
  public final ImageView itemMyTicketsLogo;

  @NonNull
  public final TextView itemMyTicketsSeat;

  @NonNull
  public final LinearLayout itemMyTicketsWrapper;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemMyTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemMyTicketsCode, @NonNull TextView itemMyTicketsEventLocation,
      @NonNull TextView itemMyTicketsEventName, @NonNull TextView itemMyTicketsEventTime,
      @NonNull ImageView itemMyTicketsImage, @NonNull ImageView itemMyTicketsLogo,
      @NonNull TextView itemMyTicketsSeat, @NonNull LinearLayout itemMyTicketsWrapper) {
    this.rootView = rootView;
    this.itemMyTicketsCode = itemMyTicketsCode;
    this.itemMyTicketsEventLocation = itemMyTicketsEventLocation;
    this.itemMyTicketsEventName = itemMyTicketsEventName;
    this.itemMyTicketsEventTime = itemMyTicketsEventTime;
    this.itemMyTicketsImage = itemMyTicketsImage;
    this.itemMyTicketsLogo = itemMyTicketsLogo;
    this.itemMyTicketsSeat = itemMyTicketsSeat;
    this.itemMyTicketsWrapper = itemMyTicketsWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would call addView on null, so callers that attach
    // must supply the parent.
    View root = inflater.inflate(R.layout.item_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTicketsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and id is updated before each one, so the thrown message
    // names the first missing view. With code and location present but item_my_tickets_event_name
    // absent, the break leaves id at that name's id.
    missingId: {
      id = R.id.item_my_tickets_code;
      ImageView itemMyTicketsCode = rootView.findViewById(id);
      if (itemMyTicketsCode == null) {
        break missingId;
      }

      id = R.id.item_my_tickets_event_location;
      TextView itemMyTicketsEventLocation = rootView.findViewById(id);
      if (itemMyTicketsEventLocation == null) {
        break missingId;
      }

      id = R.id.item_my_tickets_event_name;
      TextView itemMyTicketsEventName = rootView.findViewById(id);
      if (itemMyTicketsEventName == null) {
        break missingId;
      }

      id = R.id.item_my_tickets_event_time;
      TextView itemMyTicketsEventTime = rootView.findViewById(id);
      if (itemMyTicketsEventTime == null) {
        break missingId;
      }

      id = R.id.item_my_tickets_image;
      ImageView itemMyTicketsImage = rootView.findViewById(id);
      if (itemMyTicketsImage == null) {
        break missingId;
      }

      id = R.id.item_my_tickets_logo;
      ImageView itemMyTicketsLogo = rootView.findViewById(id);
      if (itemMyTicketsLogo == null) {
        break missingId;
      }

      id = R.id.item_my_tickets_seat;
      TextView itemMyTicketsSeat = rootView.findViewById(id);
      if (itemMyTicketsSeat == null) {
        break missingId;
      }

      // The wrapper is checked last, so a layout missing both the logo and the wrapper reports
      // only the logo.
      id = R.id.item_my_tickets_wrapper;
      LinearLayout itemMyTicketsWrapper = rootView.findViewById(id);
      if (itemMyTicketsWrapper == null) {
        break missingId;
      }

      return new ItemMyTicketsBinding((RelativeLayout) rootView, itemMyTicketsCode,
          itemMyTicketsEventLocation, itemMyTicketsEventName, itemMyTicketsEventTime,
          itemMyTicketsImage, itemMyTicketsLogo, itemMyTicketsSeat, itemMyTicketsWrapper);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
