/*
 * Binds the group_nav_expandable layout, a FrameLayout root with an arrow ImageView and a header
 * TextView, to final fields. Both inflate methods inflate detached and delegate to bind. bind
 * finds nav_list_arrow and then nav_list_header, throwing with the resource name of the first one
 * missing.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class GroupNavExpandableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView navListArrow;

  @NonNull
  public final TextView navListHeader;

  private GroupNavExpandableBinding(@NonNull FrameLayout rootView, @NonNull ImageView navListArrow,
      @NonNull TextView navListHeader) {
    this.rootView = rootView;
    this.navListArrow = navListArrow;
    this.navListHeader = navListHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupNavExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the tree here. This method calls addView itself when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static GroupNavExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_nav_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupNavExpandableBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names nav_list_arrow and never
      // nav_list_header.
      id = R.id.nav_list_arrow;
      ImageView navListArrow = rootView.findViewById(id);
      if (navListArrow == null) {
        break missingId;
      }

      id = R.id.nav_list_header;
      TextView navListHeader = rootView.findViewById(id);
      if (navListHeader == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once both children have been found.
      return new GroupNavExpandableBinding((FrameLayout) rootView, navListArrow, navListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
