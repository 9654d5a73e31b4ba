/*
 * Wraps the layout_tvlist layout, a RelativeLayout root holding a plain View, an ImageView, an
 * inner RelativeLayout and a ListView, each kept as a final field. Callers reach bind through
 * inflate or call it with their own view. bind resolves the four children in the order blankLine,
 * imgCastIcon, rlvTitileBar, tvList and throws at the first missing one, so a returned binding
 * holds all four.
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

public final class LayoutTvlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blankLine;

  @NonNull
  public final ImageView imgCastIcon;

  @NonNull
  public final RelativeLayout rlvTitileBar;

  @NonNull
  public final ListView tvList;

  private LayoutTvlistBinding(@NonNull RelativeLayout rootView, @NonNull View blankLine,
      @NonNull ImageView imgCastIcon, @NonNull RelativeLayout rlvTitileBar,
      @NonNull ListView tvList) {
    this.rootView = rootView;
    this.blankLine = blankLine;
    this.imgCastIcon = imgCastIcon;
    this.rlvTitileBar = rlvTitileBar;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tvlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvlistBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.blankLine;
      // blankLine is typed as View, so a view of any class with this ID satisfies the lookup; the
      // other three assignments cast to their declared types and fail with ClassCastException on a
      // mismatch.
      View blankLine = rootView.findViewById(id);
      if (blankLine == null) {
        break missingId;
      }

      id = R.id.imgCastIcon;
      ImageView imgCastIcon = rootView.findViewById(id);
      if (imgCastIcon == null) {
        break missingId;
      }

      id = R.id.rlvTitileBar;
      RelativeLayout rlvTitileBar = rootView.findViewById(id);
      if (rlvTitileBar == null) {
        break missingId;
      }

      id = R.id.tvList;
      ListView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      return new LayoutTvlistBinding((RelativeLayout) rootView, blankLine, imgCastIcon,
          rlvTitileBar, tvList);
    }
    // Example: if only tvList is absent, the first three lookups succeed, id ends at R.id.tvList,
    // and the message reads "Missing required view with ID: " followed by that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
