/*
 * Holds a LinearLayout root from item_epg_timeline_custom together with its single text_timeline
 * TextView. inflate builds the tree, adds it to a parent if asked, and hands it to bind. bind
 * returns the holder, or throws a NullPointerException naming text_timeline if that view is
 * absent.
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

public final class ItemEpgTimelineCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTimeline;

  private ItemEpgTimelineCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTimeline) {
    this.rootView = rootView;
    this.textTimeline = textTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgTimelineCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgTimelineCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root pick up LayoutParams from it, while the caller
    // still controls attachment through attachToParent.
    View root = inflater.inflate(R.layout.item_epg_timeline_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgTimelineCustomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.text_timeline;
      TextView textTimeline = rootView.findViewById(id);
      if (textTimeline == null) {
        break missingId;
      }

      // Reached only when text_timeline was found; the root must be a LinearLayout for this cast
      // to succeed.
      return new ItemEpgTimelineCustomBinding((LinearLayout) rootView, textTimeline);
    }
    // With a single lookup, the name reported here is always that of text_timeline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
