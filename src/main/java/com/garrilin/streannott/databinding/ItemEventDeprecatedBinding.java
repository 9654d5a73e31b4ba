/*
 * Binds an item_event_deprecated view: a RelativeLayout holding an event date, an image, a title
 * and an enclosing LinearLayout wrapper. inflate creates the tree, and bind finds the four
 * children by id in order before building the immutable holder. A missing child ends binding with
 * a NullPointerException naming the first absent id, and a root that is not a RelativeLayout fails
 * on the cast.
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

public final class ItemEventDeprecatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemEventDate;

  @NonNull
  public final ImageView itemEventImage;

  @NonNull
  public final TextView itemEventTitle;

  /**
   * Found by the item_event_wrapper id rather than taken from the root, so the layout must contain
   * a LinearLayout with that id.
   */
  @NonNull
  public final LinearLayout itemEventWrapper;

  private ItemEventDeprecatedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemEventDate, @NonNull ImageView itemEventImage,
      @NonNull TextView itemEventTitle, @NonNull LinearLayout itemEventWrapper) {
    this.rootView = rootView;
    this.itemEventDate = itemEventDate;
    this.itemEventImage = itemEventImage;
    this.itemEventTitle = itemEventTitle;
    this.itemEventWrapper = itemEventWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, which keeps the root detached until the optional
    // addView.
    View root = inflater.inflate(R.layout.item_event_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDeprecatedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // With item_event_image missing, the date lookup succeeds, id becomes item_event_image, and
    // the break skips the title and wrapper lookups.
    missingId: {
      id = R.id.item_event_date;
      TextView itemEventDate = rootView.findViewById(id);
      if (itemEventDate == null) {
        break missingId;
      }

      id = R.id.item_event_image;
      ImageView itemEventImage = rootView.findViewById(id);
      if (itemEventImage == null) {
        break missingId;
      }

      id = R.id.item_event_title;
      TextView itemEventTitle = rootView.findViewById(id);
      if (itemEventTitle == null) {
        break missingId;
      }

      id = R.id.item_event_wrapper;
      LinearLayout itemEventWrapper = rootView.findViewById(id);
      if (itemEventWrapper == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root must also be a
      // RelativeLayout for the cast.
      return new ItemEventDeprecatedBinding((RelativeLayout) rootView, itemEventDate, itemEventImage,
          itemEventTitle, itemEventWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
