/*
 * Binds the notification settings layout: a RelativeLayout root with a divider, an image, a
 * Switch, a text view and two RelativeLayout wrappers. inflate builds
 * R.layout.activity_notification and passes its root to bind. bind looks up the six views in field
 * order and keeps them in final fields. Binding only locates views; the switch's state is neither
 * read nor set here. If any lookup fails, a NullPointerException names the failed ID.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget carrying R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView notificationImage;

  /**
   * An android.widget.Switch; the lookup in bind assigns it without a further check, so the view
   * with this ID must be a Switch or the assignment fails with ClassCastException.
   */
  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final TextView notificationTextView;

  @NonNull
  public final RelativeLayout notificationTitleWrapper;

  /**
   * Found through findViewById, which also checks the root itself, so this can be the root if the
   * layout gives the root this ID.
   */
  @NonNull
  public final RelativeLayout notificationWrapper;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView notificationImage, @NonNull Switch notificationSwitch,
      @NonNull TextView notificationTextView,
      @NonNull RelativeLayout notificationTitleWrapper,
      @NonNull RelativeLayout notificationWrapper) {
    this.rootView = rootView;
    this.divider = divider;
    this.notificationImage = notificationImage;
    this.notificationSwitch = notificationSwitch;
    this.notificationTextView = notificationTextView;
    this.notificationTitleWrapper = notificationTitleWrapper;
    this.notificationWrapper = notificationWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // Attachment is manual because the inflater was told not to attach; attachToParent true with
      // a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id keeps the last ID tried, so after a break the code below reports that exact view. For
    // example, a layout without notification_switch yields a message naming notification_switch.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_text_view;
      TextView notificationTextView = rootView.findViewById(id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.notification_title_wrapper;
      RelativeLayout notificationTitleWrapper = rootView.findViewById(id);
      if (notificationTitleWrapper == null) {
        break missingId;
      }

      id = R.id.notification_wrapper;
      RelativeLayout notificationWrapper = rootView.findViewById(id);
      if (notificationWrapper == null) {
        break missingId;
      }

      // All six views were found; the cast requires a RelativeLayout root.
      return new ActivityNotificationBinding((RelativeLayout) rootView, divider, notificationImage,
          notificationSwitch, notificationTextView, notificationTitleWrapper, notificationWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
