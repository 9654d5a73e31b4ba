/*
 * Binds fragment_event_tickets, a RelativeLayout root holding a single ListView. inflate inflates
 * the layout detached, optionally adds it to the parent and calls bind; bind finds the list by id
 * and throws a NullPointerException naming that id if it is absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentEventTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView eventTicketsListview;

  private FragmentEventTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView eventTicketsListview) {
    this.rootView = rootView;
    this.eventTicketsListview = eventTicketsListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_event_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventTicketsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // With only one lookup, the id named in the exception can only be event_tickets_listview.
    missingId: {
      id = R.id.event_tickets_listview;
      ListView eventTicketsListview = rootView.findViewById(id);
      if (eventTicketsListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentEventTicketsBinding((RelativeLayout) rootView, eventTicketsListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
