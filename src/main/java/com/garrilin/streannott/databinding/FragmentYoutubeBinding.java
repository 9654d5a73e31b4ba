/*
 * Binds the fragment_youtube layout, a RelativeLayout root holding one HeaderGridView, to final
 * fields. inflate creates the tree without attaching it, optionally adds it to parent and hands it
 * to bind. bind finds the grid by id and throws, naming that id, when it is missing.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.HeaderGridView;

public final class FragmentYoutubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id fragment_youtube_grid_gridview; the field name is that id in camel case.
   */
  @NonNull
  public final HeaderGridView fragmentYoutubeGridGridview;

  private FragmentYoutubeBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderGridView fragmentYoutubeGridGridview) {
    this.rootView = rootView;
    this.fragmentYoutubeGridGridview = fragmentYoutubeGridGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root take layout params from it even when not attached; with
   * attachToParent true, a null parent makes addView throw.
   */
  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fragment_youtube_grid_gridview;
      HeaderGridView fragmentYoutubeGridGridview = rootView.findViewById(id);
      if (fragmentYoutubeGridGridview == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the grid is found, so a wrong root type shows up
      // here as a ClassCastException.
      return new FragmentYoutubeBinding((RelativeLayout) rootView, fragmentYoutubeGridGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
