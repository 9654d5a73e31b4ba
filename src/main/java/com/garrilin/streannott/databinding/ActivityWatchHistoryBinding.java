/*
 * Binds the activity_watch_history layout: a RelativeLayout root holding a RecyclerView, a
 * TextView label and a ProgressBar, each exposed as a final field. Both inflate overloads end in
 * bind. bind finds the three views by id in a fixed order and either returns a fully filled
 * instance or throws. The constructor is private and only bind calls it, so a caller never gets a
 * binding with a null field.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView watchHistoryGridview;

  @NonNull
  public final TextView watchHistoryLabel;

  @NonNull
  public final ProgressBar watchHistoryProgressBar;

  private ActivityWatchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView watchHistoryGridview, @NonNull TextView watchHistoryLabel,
      @NonNull ProgressBar watchHistoryProgressBar) {
    this.rootView = rootView;
    this.watchHistoryGridview = watchHistoryGridview;
    this.watchHistoryLabel = watchHistoryLabel;
    this.watchHistoryProgressBar = watchHistoryProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root element. They apply only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view. For example, if the label
      // is absent, id ends as R.id.watch_history_label and the progress bar is never looked up.
      id = R.id.watch_history_gridview;
      RecyclerView watchHistoryGridview = rootView.findViewById(id);
      if (watchHistoryGridview == null) {
        break missingId;
      }

      id = R.id.watch_history_label;
      TextView watchHistoryLabel = rootView.findViewById(id);
      if (watchHistoryLabel == null) {
        break missingId;
      }

      id = R.id.watch_history_progress_bar;
      ProgressBar watchHistoryProgressBar = rootView.findViewById(id);
      if (watchHistoryProgressBar == null) {
        break missingId;
      }

      return new ActivityWatchHistoryBinding((RelativeLayout) rootView, watchHistoryGridview,
          watchHistoryLabel, watchHistoryProgressBar);
    }
    // getResources().getResourceName turns the numeric id held in id into its full
    // package:type/entry name, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
