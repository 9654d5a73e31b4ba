/*
 * Binds the fragment_triton_history layout, a LinearLayout root with four required views for a
 * song's artist, image, name and time. inflate creates the tree, optionally attaches it to parent,
 * and passes it to bind. bind checks each view in declaration order and fails on the first one
 * missing, so a successful result holds non-null references only.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentTritonHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final ImageView songImage;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songTime;

  private FragmentTritonHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView songArtist, @NonNull ImageView songImage, @NonNull TextView songName,
      @NonNull TextView songTime) {
    this.rootView = rootView;
    this.songArtist = songArtist;
    this.songImage = songImage;
    this.songName = songName;
    this.songTime = songTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTritonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTritonHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here with attachToParent false would make inflate return the parent rather than
    // this layout, so attachment is done separately through addView.
    View root = inflater.inflate(R.layout.fragment_triton_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTritonHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Example: if songArtist and songImage are found but songName is not, id holds R.id.songName
    // at the break, so the message names songName and songTime is never looked up.
    missingId: {
      id = R.id.songArtist;
      TextView songArtist = rootView.findViewById(id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.songImage;
      ImageView songImage = rootView.findViewById(id);
      if (songImage == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.songTime;
      TextView songTime = rootView.findViewById(id);
      if (songTime == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a wrong root type surfaces as a
      // ClassCastException only when every child view is present.
      return new FragmentTritonHistoryBinding((LinearLayout) rootView, songArtist, songImage,
          songName, songTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
