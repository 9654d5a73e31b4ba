/*
 * Gives typed, non-null references to the views of the part_ticket_details layout under a
 * LinearLayout root: a continue button, an editable ticket-count field, and text views for
 * description, price and reservation. Both inflate overloads build the tree and pass its root to
 * bind. bind finds the five children by id in a fixed order and builds the instance only when
 * every one is found; a missing view ends in an exception that names it. Callers read the public
 * fields directly and use getRoot to place the whole view.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueToBuy;

  @NonNull
  public final TextView ticketDetailsDescription;

  @NonNull
  public final EditText ticketDetailsNumberOfTickets;

  @NonNull
  public final TextView ticketDetailsPrice;

  @NonNull
  public final TextView ticketDetailsReservation;

  private PartTicketDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button continueToBuy,
      @NonNull TextView ticketDetailsDescription,
      @NonNull EditText ticketDetailsNumberOfTickets, @NonNull TextView ticketDetailsPrice,
      @NonNull TextView ticketDetailsReservation) {
    this.rootView = rootView;
    this.continueToBuy = continueToBuy;
    this.ticketDetailsDescription = ticketDetailsDescription;
    this.ticketDetailsNumberOfTickets = ticketDetailsNumberOfTickets;
    this.ticketDetailsPrice = ticketDetailsPrice;
    this.ticketDetailsReservation = ticketDetailsReservation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here, so parent only lends layout parameters and root
    // stays the layout's top view for bind.
    View root = inflater.inflate(R.layout.part_ticket_details, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTicketDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the first null breaks out with id naming that view; if
    // both the price and reservation views were absent, only ticket_details_price would be
    // reported.
    missingId: {
      id = R.id.continue_to_buy;
      Button continueToBuy = rootView.findViewById(id);
      if (continueToBuy == null) {
        break missingId;
      }

      id = R.id.ticket_details_description;
      TextView ticketDetailsDescription = rootView.findViewById(id);
      if (ticketDetailsDescription == null) {
        break missingId;
      }

      id = R.id.ticket_details_number_of_tickets;
      EditText ticketDetailsNumberOfTickets = rootView.findViewById(id);
      if (ticketDetailsNumberOfTickets == null) {
        break missingId;
      }

      id = R.id.ticket_details_price;
      TextView ticketDetailsPrice = rootView.findViewById(id);
      if (ticketDetailsPrice == null) {
        break missingId;
      }

      id = R.id.ticket_details_reservation;
      TextView ticketDetailsReservation = rootView.findViewById(id);
      if (ticketDetailsReservation == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PartTicketDetailsBinding((LinearLayout) rootView, continueToBuy,
          ticketDetailsDescription, ticketDetailsNumberOfTickets, ticketDetailsPrice,
          ticketDetailsReservation);
    }
    // getResourceName turns the numeric id into its resource name, and the failure surfaces as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
