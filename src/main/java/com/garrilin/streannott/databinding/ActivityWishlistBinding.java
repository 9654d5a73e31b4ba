/*
 * Binds the activity_wishlist layout: a RelativeLayout root with a RecyclerView, a TextView label
 * and a ProgressBar exposed as public final fields. The views flow one way, from either inflate
 * overload into bind and then into the private constructor. Because only bind calls that
 * constructor, each returned binding holds all three views.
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

public final class ActivityWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView wishlistGridview;

  @NonNull
  public final TextView wishlistLabel;

  @NonNull
  public final ProgressBar wishlistProgressBar;

  private ActivityWishlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView wishlistGridview, @NonNull TextView wishlistLabel,
      @NonNull ProgressBar wishlistProgressBar) {
    this.rootView = rootView;
    this.wishlistGridview = wishlistGridview;
    this.wishlistLabel = wishlistLabel;
    this.wishlistProgressBar = wishlistProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by hand. Passing true for attachToParent with a null
    // parent fails at parent.addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The labeled block acts as a single exit for any failed lookup. Each break leaves id
      // pointing at the view that was not found, and the code after the block reports it.
      id = R.id.wishlist_gridview;
      RecyclerView wishlistGridview = rootView.findViewById(id);
      if (wishlistGridview == null) {
        break missingId;
      }

      id = R.id.wishlist_label;
      TextView wishlistLabel = rootView.findViewById(id);
      if (wishlistLabel == null) {
        break missingId;
      }

      // Reaching this lookup means the grid view and the label were both found. A missing progress
      // bar alone still makes bind throw, since every field is required.
      id = R.id.wishlist_progress_bar;
      ProgressBar wishlistProgressBar = rootView.findViewById(id);
      if (wishlistProgressBar == null) {
        break missingId;
      }

      return new ActivityWishlistBinding((RelativeLayout) rootView, wishlistGridview, wishlistLabel,
          wishlistProgressBar);
    }
    // Only reached through a break, because the successful path returns from inside the block. The
    // NullPointerException carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
