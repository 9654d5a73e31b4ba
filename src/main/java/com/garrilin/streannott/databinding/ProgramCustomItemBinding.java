/*
 * Gives typed access to the program_custom_item layout: text views for description, live and title
 * inside a LinearLayout root. The inflate overloads build the tree and hand it to bind. bind finds
 * the three text views by id and, if one is missing, throws with the name of the first absent id.
 * programWrapper is the root itself rather than a looked-up child, so it and getRoot refer to the
 * same view.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ProgramCustomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView programLive;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final LinearLayout programWrapper;

  private ProgramCustomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView programDescription, @NonNull TextView programLive,
      @NonNull TextView programTitle, @NonNull LinearLayout programWrapper) {
    this.rootView = rootView;
    this.programDescription = programDescription;
    this.programLive = programLive;
    this.programTitle = programTitle;
    this.programWrapper = programWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters; when attachToParent is
    // true the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.program_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramCustomItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order description, live, title; id always holds the id being searched, so
    // a break reports that view and no later one.
    missingId: {
      id = R.id.program_description;
      TextView programDescription = rootView.findViewById(id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.program_live;
      TextView programLive = rootView.findViewById(id);
      if (programLive == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = rootView.findViewById(id);
      if (programTitle == null) {
        break missingId;
      }

      // Unlike the three children, the wrapper needs no lookup: it is the root, and the cast fails
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout programWrapper = (LinearLayout) rootView;

      return new ProgramCustomItemBinding((LinearLayout) rootView, programDescription, programLive,
          programTitle, programWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
