/*
 * Binds the scan tickets screen layout, where the RelativeLayout root also serves as the screen's
 * wrapper and four children are looked up beneath it. The children are three text views for a full
 * name, a time and a username, plus the LinearLayout that holds them. The inflate overloads build
 * the tree and call bind, which returns a binding only when every child is found and otherwise
 * throws a NullPointerException with the missing ID's name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityScanTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field refers to the same object as rootView, not to a child found by ID.
   */
  @NonNull
  public final RelativeLayout scanTicketsWrapper;

  @NonNull
  public final TextView scanUserMarkedFullname;

  @NonNull
  public final TextView scanUserMarkedTime;

  @NonNull
  public final TextView scanUserMarkedUsername;

  @NonNull
  public final LinearLayout scanUserMarkedWrapper;

  private ActivityScanTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout scanTicketsWrapper, @NonNull TextView scanUserMarkedFullname,
      @NonNull TextView scanUserMarkedTime, @NonNull TextView scanUserMarkedUsername,
      @NonNull LinearLayout scanUserMarkedWrapper) {
    this.rootView = rootView;
    this.scanTicketsWrapper = scanTicketsWrapper;
    this.scanUserMarkedFullname = scanUserMarkedFullname;
    this.scanUserMarkedTime = scanUserMarkedTime;
    this.scanUserMarkedUsername = scanUserMarkedUsername;
    this.scanUserMarkedWrapper = scanUserMarkedWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTicketsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The wrapper is taken straight from the root with no lookup, so this cast runs first. A
      // root that is not a RelativeLayout throws ClassCastException before any missing-ID check,
      // and there is no ID to report for the wrapper.
      RelativeLayout scanTicketsWrapper = (RelativeLayout) rootView;

      // The three text views are checked before their container. If only scan_user_marked_wrapper
      // is absent, all three text lookups pass and the break leaves id at
      // R.id.scan_user_marked_wrapper.
      id = R.id.scan_user_marked_fullname;
      TextView scanUserMarkedFullname = rootView.findViewById(id);
      if (scanUserMarkedFullname == null) {
        break missingId;
      }

      id = R.id.scan_user_marked_time;
      TextView scanUserMarkedTime = rootView.findViewById(id);
      if (scanUserMarkedTime == null) {
        break missingId;
      }

      id = R.id.scan_user_marked_username;
      TextView scanUserMarkedUsername = rootView.findViewById(id);
      if (scanUserMarkedUsername == null) {
        break missingId;
      }

      id = R.id.scan_user_marked_wrapper;
      LinearLayout scanUserMarkedWrapper = rootView.findViewById(id);
      if (scanUserMarkedWrapper == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through scanTicketsWrapper, so getRoot
      // and the wrapper field return the same view.
      return new ActivityScanTicketsBinding((RelativeLayout) rootView, scanTicketsWrapper,
          scanUserMarkedFullname, scanUserMarkedTime, scanUserMarkedUsername, scanUserMarkedWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
