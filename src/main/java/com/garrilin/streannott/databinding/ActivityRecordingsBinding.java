/*
 * Binds the recordings screen layout to an object that holds its RelativeLayout root and three
 * child views, so callers read fields instead of looking views up by ID. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child and either returns a
 * finished binding or throws a NullPointerException naming the first ID it could not find.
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

public final class ActivityRecordingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView recordingsListview;

  @NonNull
  public final RelativeLayout recordingsTitleWrapper;

  @NonNull
  public final ImageView recordningImage;

  private ActivityRecordingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView recordingsListview, @NonNull RelativeLayout recordingsTitleWrapper,
      @NonNull ImageView recordningImage) {
    this.rootView = rootView;
    this.recordingsListview = recordingsListview;
    this.recordingsTitleWrapper = recordingsTitleWrapper;
    this.recordningImage = recordningImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is forced off, so the inflater can build the root's
    // layout params from the parent and the explicit addView below does the attaching. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_recordings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The ID is stored before each lookup so that, after a break, id names the view that was
      // missing. For example, with the list view present and the title wrapper absent, the break
      // leaves id at R.id.recordings_title_wrapper, and the lookup for the image is never run.
      id = R.id.recordings_listview;
      ListView recordingsListview = rootView.findViewById(id);
      if (recordingsListview == null) {
        break missingId;
      }

      id = R.id.recordings_title_wrapper;
      RelativeLayout recordingsTitleWrapper = rootView.findViewById(id);
      if (recordingsTitleWrapper == null) {
        break missingId;
      }

      id = R.id.recordning_image;
      ImageView recordningImage = rootView.findViewById(id);
      if (recordningImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityRecordingsBinding((RelativeLayout) rootView, recordingsListview,
          recordingsTitleWrapper, recordningImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
