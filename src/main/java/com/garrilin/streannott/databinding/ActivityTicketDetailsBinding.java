/*
 * Gives typed access to the ticket details layout: an image, a name label and the wrapper above
 * them. bind resolves the three children by id in order and fails on the first absent one. Both
 * inflate overloads end in bind.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ticketDetailsImage;

  @NonNull
  public final TextView ticketDetailsName;

  @NonNull
  public final RelativeLayout ticketDetailsTopWrapper;

  private ActivityTicketDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ticketDetailsImage, @NonNull TextView ticketDetailsName,
      @NonNull RelativeLayout ticketDetailsTopWrapper) {
    this.rootView = rootView;
    this.ticketDetailsImage = ticketDetailsImage;
    this.ticketDetailsName = ticketDetailsName;
    this.ticketDetailsTopWrapper = ticketDetailsTopWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent or throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.ticket_details_image;
      ImageView ticketDetailsImage = rootView.findViewById(id);
      if (ticketDetailsImage == null) {
        break missingId;
      }

      id = R.id.ticket_details_name;
      TextView ticketDetailsName = rootView.findViewById(id);
      if (ticketDetailsName == null) {
        break missingId;
      }

      id = R.id.ticket_details_top_wrapper;
      RelativeLayout ticketDetailsTopWrapper = rootView.findViewById(id);
      if (ticketDetailsTopWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityTicketDetailsBinding((RelativeLayout) rootView, ticketDetailsImage,
          ticketDetailsName, ticketDetailsTopWrapper);
    }
    // The id's full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
