/*
 * Binds the inbox layout, exposing a delete-all control, a list view and a title wrapper under a
 * ConstraintLayout root. inflate produces the tree and passes it to bind, which checks the
 * children in field order and builds the binding once all are found. A missing child ends the
 * search early and the exception names its resource id, so only the first absent view is reported.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout inboxDeleteAll;

  @NonNull
  public final ListView inboxListview;

  @NonNull
  public final RelativeLayout inboxTitleWrapper;

  private ActivityInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout inboxDeleteAll, @NonNull ListView inboxListview,
      @NonNull RelativeLayout inboxTitleWrapper) {
    this.rootView = rootView;
    this.inboxDeleteAll = inboxDeleteAll;
    this.inboxListview = inboxListview;
    this.inboxTitleWrapper = inboxTitleWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false leaves attachment to the code below. That code
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.inbox_delete_all;
      // findViewById searches the root and its descendants, so the delete-all control can sit at
      // any depth.
      LinearLayout inboxDeleteAll = rootView.findViewById(id);
      if (inboxDeleteAll == null) {
        break missingId;
      }

      id = R.id.inbox_listview;
      ListView inboxListview = rootView.findViewById(id);
      if (inboxListview == null) {
        break missingId;
      }

      id = R.id.inbox_title_wrapper;
      RelativeLayout inboxTitleWrapper = rootView.findViewById(id);
      if (inboxTitleWrapper == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityInboxBinding((ConstraintLayout) rootView, inboxDeleteAll, inboxListview,
          inboxTitleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
