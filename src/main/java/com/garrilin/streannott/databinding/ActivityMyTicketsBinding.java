/*
 * Binds the tickets list layout: a RelativeLayout root holding a GridView for the tickets, an
 * image and a title wrapper. inflate parses R.layout.activity_my_tickets and delegates to bind.
 * bind checks the grid, then the image, then the title wrapper, and builds the binding only when
 * all three are found; otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ActivityMyTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the GridView itself is bound; its adapter and items must be supplied by the code using
   * this binding.
   */
  @NonNull
  public final GridView myTicketsGridview;

  @NonNull
  public final ImageView ticketsImage;

  @NonNull
  public final RelativeLayout ticketsTitleWrapper;

  private ActivityMyTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView myTicketsGridview, @NonNull ImageView ticketsImage,
      @NonNull RelativeLayout ticketsTitleWrapper) {
    this.rootView = rootView;
    this.myTicketsGridview = myTicketsGridview;
    this.ticketsImage = ticketsImage;
    this.ticketsTitleWrapper = ticketsTitleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_tickets, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so the root joins the parent only here; a null parent
      // with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTicketsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in a fixed order, so with both the image and the wrapper missing, only
    // tickets_image is reported.
    missingId: {
      id = R.id.my_tickets_gridview;
      GridView myTicketsGridview = rootView.findViewById(id);
      if (myTicketsGridview == null) {
        break missingId;
      }

      id = R.id.tickets_image;
      ImageView ticketsImage = rootView.findViewById(id);
      if (ticketsImage == null) {
        break missingId;
      }

      id = R.id.tickets_title_wrapper;
      RelativeLayout ticketsTitleWrapper = rootView.findViewById(id);
      if (ticketsTitleWrapper == null) {
        break missingId;
      }

      // Casts the root after all lookups; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityMyTicketsBinding((RelativeLayout) rootView, myTicketsGridview, ticketsImage,
          ticketsTitleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
