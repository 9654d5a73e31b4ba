/*
 * Binds the device login screen layout to an object that holds its ConstraintLayout root and
 * seventeen child views. The children are labels and text views for device, location and time,
 * their wrappers, a title, a logo, yes and no buttons and a progress wrapper. The inflate
 * overloads create the view tree and pass it to bind. bind searches for each child by ID in a
 * fixed order and, as soon as one is absent, throws a NullPointerException with that ID's resource
 * name. Only bind calls the private constructor, so every binding it returns has all eighteen
 * references filled in.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

/**
 * All view fields are public and final, set once in the constructor. Each binding keeps pointing
 * at the same view objects for its whole life.
 */
public final class ActivityRokuLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rokuButtonWrapper;

  @NonNull
  public final TextView rokuLoginDeviceLabel;

  @NonNull
  public final TextView rokuLoginDeviceText;

  @NonNull
  public final LinearLayout rokuLoginDeviceWrapper;

  @NonNull
  public final LinearLayout rokuLoginInfoWrapper;

  @NonNull
  public final TextView rokuLoginLocationLabel;

  @NonNull
  public final TextView rokuLoginLocationText;

  @NonNull
  public final LinearLayout rokuLoginLocationWrapper;

  @NonNull
  public final Button rokuLoginNoBtn;

  @NonNull
  public final RelativeLayout rokuLoginProgressWrapper;

  @NonNull
  public final TextView rokuLoginTimeLabel;

  @NonNull
  public final TextView rokuLoginTimeText;

  @NonNull
  public final LinearLayout rokuLoginTimeWrapper;

  @NonNull
  public final TextView rokuLoginTitle;

  @NonNull
  public final Button rokuLoginYesBtn;

  @NonNull
  public final ImageView rokuResellerLogo;

  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * The parameters must stay in the same order as the arguments bind passes. Seven are TextViews,
   * five are LinearLayouts and two are Buttons, so swapping two of the same type would still
   * compile but would wire a field to the wrong view.
   */
  private ActivityRokuLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rokuButtonWrapper, @NonNull TextView rokuLoginDeviceLabel,
      @NonNull TextView rokuLoginDeviceText, @NonNull LinearLayout rokuLoginDeviceWrapper,
      @NonNull LinearLayout rokuLoginInfoWrapper, @NonNull TextView rokuLoginLocationLabel,
      @NonNull TextView rokuLoginLocationText, @NonNull LinearLayout rokuLoginLocationWrapper,
      @NonNull Button rokuLoginNoBtn, @NonNull RelativeLayout rokuLoginProgressWrapper,
      @NonNull TextView rokuLoginTimeLabel, @NonNull TextView rokuLoginTimeText,
      @NonNull LinearLayout rokuLoginTimeWrapper, @NonNull TextView rokuLoginTitle,
      @NonNull Button rokuLoginYesBtn, @NonNull ImageView rokuResellerLogo,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.rokuButtonWrapper = rokuButtonWrapper;
    this.rokuLoginDeviceLabel = rokuLoginDeviceLabel;
    this.rokuLoginDeviceText = rokuLoginDeviceText;
    this.rokuLoginDeviceWrapper = rokuLoginDeviceWrapper;
    this.rokuLoginInfoWrapper = rokuLoginInfoWrapper;
    this.rokuLoginLocationLabel = rokuLoginLocationLabel;
    this.rokuLoginLocationText = rokuLoginLocationText;
    this.rokuLoginLocationWrapper = rokuLoginLocationWrapper;
    this.rokuLoginNoBtn = rokuLoginNoBtn;
    this.rokuLoginProgressWrapper = rokuLoginProgressWrapper;
    this.rokuLoginTimeLabel = rokuLoginTimeLabel;
    this.rokuLoginTimeText = rokuLoginTimeText;
    this.rokuLoginTimeWrapper = rokuLoginTimeWrapper;
    this.rokuLoginTitle = rokuLoginTitle;
    this.rokuLoginYesBtn = rokuLoginYesBtn;
    this.rokuResellerLogo = rokuResellerLogo;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRokuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRokuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens in the addView
    // call below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_roku_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRokuLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each of the seventeen lookups searches the tree below rootView, and id is reassigned
      // before each one so the error path can report it. For example, if roku_login_no_btn is
      // absent, the break leaves id at R.id.roku_login_no_btn. The lookups from the progress
      // wrapper onward are then skipped.
      id = R.id.roku_button_wrapper;
      LinearLayout rokuButtonWrapper = rootView.findViewById(id);
      if (rokuButtonWrapper == null) {
        break missingId;
      }

      id = R.id.roku_login_device_label;
      TextView rokuLoginDeviceLabel = rootView.findViewById(id);
      if (rokuLoginDeviceLabel == null) {
        break missingId;
      }

      id = R.id.roku_login_device_text;
      TextView rokuLoginDeviceText = rootView.findViewById(id);
      if (rokuLoginDeviceText == null) {
        break missingId;
      }

      id = R.id.roku_login_device_wrapper;
      LinearLayout rokuLoginDeviceWrapper = rootView.findViewById(id);
      if (rokuLoginDeviceWrapper == null) {
        break missingId;
      }

      id = R.id.roku_login_info_wrapper;
      LinearLayout rokuLoginInfoWrapper = rootView.findViewById(id);
      if (rokuLoginInfoWrapper == null) {
        break missingId;
      }

      id = R.id.roku_login_location_label;
      TextView rokuLoginLocationLabel = rootView.findViewById(id);
      if (rokuLoginLocationLabel == null) {
        break missingId;
      }

      id = R.id.roku_login_location_text;
      TextView rokuLoginLocationText = rootView.findViewById(id);
      if (rokuLoginLocationText == null) {
        break missingId;
      }

      id = R.id.roku_login_location_wrapper;
      LinearLayout rokuLoginLocationWrapper = rootView.findViewById(id);
      if (rokuLoginLocationWrapper == null) {
        break missingId;
      }

      // Both buttons must exist for a binding to be made. A layout variant without the no button
      // fails here, before the yes button is even looked up.
      id = R.id.roku_login_no_btn;
      Button rokuLoginNoBtn = rootView.findViewById(id);
      if (rokuLoginNoBtn == null) {
        break missingId;
      }

      id = R.id.roku_login_progress_wrapper;
      RelativeLayout rokuLoginProgressWrapper = rootView.findViewById(id);
      if (rokuLoginProgressWrapper == null) {
        break missingId;
      }

      id = R.id.roku_login_time_label;
      TextView rokuLoginTimeLabel = rootView.findViewById(id);
      if (rokuLoginTimeLabel == null) {
        break missingId;
      }

      id = R.id.roku_login_time_text;
      TextView rokuLoginTimeText = rootView.findViewById(id);
      if (rokuLoginTimeText == null) {
        break missingId;
      }

      id = R.id.roku_login_time_wrapper;
      LinearLayout rokuLoginTimeWrapper = rootView.findViewById(id);
      if (rokuLoginTimeWrapper == null) {
        break missingId;
      }

      id = R.id.roku_login_title;
      TextView rokuLoginTitle = rootView.findViewById(id);
      if (rokuLoginTitle == null) {
        break missingId;
      }

      id = R.id.roku_login_yes_btn;
      Button rokuLoginYesBtn = rootView.findViewById(id);
      if (rokuLoginYesBtn == null) {
        break missingId;
      }

      id = R.id.roku_reseller_logo;
      ImageView rokuResellerLogo = rootView.findViewById(id);
      if (rokuResellerLogo == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so this lookup succeeds whether the
      // wrapper ID sits on the root or on a descendant.
      id = R.id.wrapper;
      ConstraintLayout wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
      // element is a different type.
      return new ActivityRokuLoginBinding((ConstraintLayout) rootView, rokuButtonWrapper,
          rokuLoginDeviceLabel, rokuLoginDeviceText, rokuLoginDeviceWrapper, rokuLoginInfoWrapper,
          rokuLoginLocationLabel, rokuLoginLocationText, rokuLoginLocationWrapper, rokuLoginNoBtn,
          rokuLoginProgressWrapper, rokuLoginTimeLabel, rokuLoginTimeText, rokuLoginTimeWrapper,
          rokuLoginTitle, rokuLoginYesBtn, rokuResellerLogo, wrapper);
    }
    // Reached only by a break, so id always holds the ID of the child just found missing.
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
