/*
 * Gives typed access to the seven views of the item_services layout: a title, a description, an
 * active-to date, a cancel reason, a status image, a button and the wrapper. inflate builds the
 * tree and hands it to bind. bind resolves six children by ID in a fixed order and takes the
 * wrapper from the root itself. A missing child stops binding with a NullPointerException naming
 * that child's resource, so a returned holder always has every field set.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemServicesActiveTo;

  @NonNull
  public final Button itemServicesButton;

  @NonNull
  public final TextView itemServicesCancelReason;

  @NonNull
  public final TextView itemServicesDescription;

  @NonNull
  public final ImageView itemServicesStatus;

  @NonNull
  public final TextView itemServicesTitle;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout itemServicesWrapper;

  private ItemServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemServicesActiveTo, @NonNull Button itemServicesButton,
      @NonNull TextView itemServicesCancelReason, @NonNull TextView itemServicesDescription,
      @NonNull ImageView itemServicesStatus, @NonNull TextView itemServicesTitle,
      @NonNull RelativeLayout itemServicesWrapper) {
    this.rootView = rootView;
    this.itemServicesActiveTo = itemServicesActiveTo;
    this.itemServicesButton = itemServicesButton;
    this.itemServicesCancelReason = itemServicesCancelReason;
    this.itemServicesDescription = itemServicesDescription;
    this.itemServicesStatus = itemServicesStatus;
    this.itemServicesTitle = itemServicesTitle;
    this.itemServicesWrapper = itemServicesWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives correct layout parameters without attaching; when
    // attachToParent is true, the view is added after inflation and a null parent causes
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order active_to, button, cancel_reason, description, status, title. The
    // first one that returns null breaks out with id set to its ID, so only that one is reported
    // even if several are absent.
    missingId: {
      id = R.id.item_services_active_to;
      TextView itemServicesActiveTo = rootView.findViewById(id);
      if (itemServicesActiveTo == null) {
        break missingId;
      }

      id = R.id.item_services_button;
      Button itemServicesButton = rootView.findViewById(id);
      if (itemServicesButton == null) {
        break missingId;
      }

      id = R.id.item_services_cancel_reason;
      TextView itemServicesCancelReason = rootView.findViewById(id);
      if (itemServicesCancelReason == null) {
        break missingId;
      }

      id = R.id.item_services_description;
      TextView itemServicesDescription = rootView.findViewById(id);
      if (itemServicesDescription == null) {
        break missingId;
      }

      id = R.id.item_services_status;
      ImageView itemServicesStatus = rootView.findViewById(id);
      if (itemServicesStatus == null) {
        break missingId;
      }

      id = R.id.item_services_title;
      TextView itemServicesTitle = rootView.findViewById(id);
      if (itemServicesTitle == null) {
        break missingId;
      }

      // There is no lookup here and id is not updated; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout itemServicesWrapper = (RelativeLayout) rootView;

      return new ItemServicesBinding((RelativeLayout) rootView, itemServicesActiveTo,
          itemServicesButton, itemServicesCancelReason, itemServicesDescription, itemServicesStatus,
          itemServicesTitle, itemServicesWrapper);
    }
    // The message joins the fixed prefix with the resource name of the last ID tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
