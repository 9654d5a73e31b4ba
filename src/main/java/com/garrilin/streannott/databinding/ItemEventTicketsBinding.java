/*
 * Holds typed references to one item_event_tickets entry: description, name, price and reservation
 * texts, an image, and a LinearLayout wrapper under a RelativeLayout root. inflate builds the
 * tree, adds it to the parent only on request, and hands it to bind. bind looks up the six
 * children in field order and builds the holder through the private constructor. The fields are
 * final and public, so callers read the views directly but cannot replace them. A missing child
 * stops binding with a NullPointerException naming the first absent id.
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

public final class ItemEventTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTicketDescription;

  @NonNull
  public final ImageView itemTicketImage;

  @NonNull
  public final TextView itemTicketName;

  @NonNull
  public final TextView itemTicketPrice;

  /**
   * Typed as TextView, so the view with item_ticket_reservation may be any TextView subclass.
   */
  @NonNull
  public final TextView itemTicketReservation;

  @NonNull
  public final LinearLayout itemTicketWrapper;

  private ItemEventTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTicketDescription, @NonNull ImageView itemTicketImage,
      @NonNull TextView itemTicketName, @NonNull TextView itemTicketPrice,
      @NonNull TextView itemTicketReservation, @NonNull LinearLayout itemTicketWrapper) {
    this.rootView = rootView;
    this.itemTicketDescription = itemTicketDescription;
    this.itemTicketImage = itemTicketImage;
    this.itemTicketName = itemTicketName;
    this.itemTicketPrice = itemTicketPrice;
    this.itemTicketReservation = itemTicketReservation;
    this.itemTicketWrapper = itemTicketWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so the root's layout_ attributes produce no
    // LayoutParams and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventTicketsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The checks run description, image, name, price, reservation, wrapper. For example, if only
    // item_ticket_price is missing, three lookups succeed and the fourth sets id to
    // item_ticket_price before breaking.
    missingId: {
      id = R.id.item_ticket_description;
      TextView itemTicketDescription = rootView.findViewById(id);
      if (itemTicketDescription == null) {
        break missingId;
      }

      id = R.id.item_ticket_image;
      ImageView itemTicketImage = rootView.findViewById(id);
      if (itemTicketImage == null) {
        break missingId;
      }

      id = R.id.item_ticket_name;
      TextView itemTicketName = rootView.findViewById(id);
      if (itemTicketName == null) {
        break missingId;
      }

      id = R.id.item_ticket_price;
      TextView itemTicketPrice = rootView.findViewById(id);
      if (itemTicketPrice == null) {
        break missingId;
      }

      id = R.id.item_ticket_reservation;
      TextView itemTicketReservation = rootView.findViewById(id);
      if (itemTicketReservation == null) {
        break missingId;
      }

      id = R.id.item_ticket_wrapper;
      LinearLayout itemTicketWrapper = rootView.findViewById(id);
      if (itemTicketWrapper == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // six lookups succeed.
      return new ItemEventTicketsBinding((RelativeLayout) rootView, itemTicketDescription,
          itemTicketImage, itemTicketName, itemTicketPrice, itemTicketReservation,
          itemTicketWrapper);
    }
    // The numeric id is resolved to its package:id/entry name only here, on the failure path, and
    // placed after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
