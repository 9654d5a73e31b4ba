/*
 * Binds the reminder screen layout, holding its RelativeLayout root plus an image, a list view and
 * a title wrapper as final fields. The inflate overloads create the tree and hand it to bind,
 * which resolves the three children in order and builds the binding only when all are present. If
 * a child is absent, bind throws a NullPointerException carrying that view's resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reminderImage;

  @NonNull
  public final ListView reminderListview;

  @NonNull
  public final RelativeLayout reminderTitleWrapper;

  private ActivityReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reminderImage, @NonNull ListView reminderListview,
      @NonNull RelativeLayout reminderTitleWrapper) {
    this.rootView = rootView;
    this.reminderImage = reminderImage;
    this.reminderListview = reminderListview;
    this.reminderTitleWrapper = reminderTitleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflater call so the root is added to the parent at most once,
    // by the addView below. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run image, list view, then title wrapper. When several are missing, only the first
      // in this order is reported, because the break skips the rest.
      id = R.id.reminder_image;
      ImageView reminderImage = rootView.findViewById(id);
      if (reminderImage == null) {
        break missingId;
      }

      id = R.id.reminder_listview;
      ListView reminderListview = rootView.findViewById(id);
      if (reminderListview == null) {
        break missingId;
      }

      id = R.id.reminder_title_wrapper;
      RelativeLayout reminderTitleWrapper = rootView.findViewById(id);
      if (reminderTitleWrapper == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActivityReminderBinding((RelativeLayout) rootView, reminderImage, reminderListview,
          reminderTitleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
