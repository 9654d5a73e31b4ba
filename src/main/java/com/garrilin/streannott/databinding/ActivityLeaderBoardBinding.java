/*
 * Holds typed references to the back button, the two period buttons and the container frame of the
 * activity_leader_board layout. Both inflate overloads inflate that layout and hand the root to
 * bind. bind resolves the four children by id in a fixed order and then calls the private
 * constructor, so a returned binding always has all of them set. A missing child raises an
 * exception naming its id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityLeaderBoardBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed through getRoot and typed LinearLayout to match the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button igLbAllTime;

  @NonNull
  public final FrameLayout igLbContainer;

  @NonNull
  public final Button igLbThisWeek;

  private ActivityLeaderBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button igLbAllTime,
      @NonNull FrameLayout igLbContainer, @NonNull Button igLbThisWeek) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.igLbAllTime = igLbAllTime;
    this.igLbContainer = igLbContainer;
    this.igLbThisWeek = igLbThisWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true adds the root with addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below with id still set to the failed id, so the message
    // names the first missing view in this order.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ig_lb_all_time;
      Button igLbAllTime = rootView.findViewById(id);
      if (igLbAllTime == null) {
        break missingId;
      }

      id = R.id.ig_lb_container;
      FrameLayout igLbContainer = rootView.findViewById(id);
      if (igLbContainer == null) {
        break missingId;
      }

      id = R.id.ig_lb_this_week;
      Button igLbThisWeek = rootView.findViewById(id);
      if (igLbThisWeek == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed. It throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityLeaderBoardBinding((LinearLayout) rootView, btnBack, igLbAllTime,
          igLbContainer, igLbThisWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
