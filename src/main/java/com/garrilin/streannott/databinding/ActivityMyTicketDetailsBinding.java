/*
 * Binds the ticket details layout, which exposes only its RelativeLayout root and a download
 * button. inflate builds R.layout.activity_my_ticket_details and calls bind. bind finds the button
 * and throws a NullPointerException naming its ID if it is absent; otherwise it wraps the root and
 * the button.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityMyTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button myTicketDownloadBtn;

  private ActivityMyTicketDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button myTicketDownloadBtn) {
    this.rootView = rootView;
    this.myTicketDownloadBtn = myTicketDownloadBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_ticket_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws here because the inflate
      // call above never attached the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTicketDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // With a single lookup, the only ID this block can report is R.id.my_ticket_download_btn.
    missingId: {
      id = R.id.my_ticket_download_btn;
      Button myTicketDownloadBtn = rootView.findViewById(id);
      if (myTicketDownloadBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMyTicketDetailsBinding((RelativeLayout) rootView, myTicketDownloadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
