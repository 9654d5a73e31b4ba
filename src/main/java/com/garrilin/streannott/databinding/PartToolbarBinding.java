/*
 * Gives typed access to the part_toolbar layout: a menu ImageButton and a title TextView inside a
 * FrameLayout root. The inflate overloads produce the tree and pass it to bind. bind finds the two
 * children by id and throws with the name of the first one not found. partToolbarWrapper is not
 * looked up; it is the root itself, so it and getRoot return the same object.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton partToolbarMenu;

  @NonNull
  public final TextView partToolbarTitle;

  @NonNull
  public final FrameLayout partToolbarWrapper;

  private PartToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton partToolbarMenu,
      @NonNull TextView partToolbarTitle, @NonNull FrameLayout partToolbarWrapper) {
    this.rootView = rootView;
    this.partToolbarMenu = partToolbarMenu;
    this.partToolbarTitle = partToolbarTitle;
    this.partToolbarWrapper = partToolbarWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_toolbar, parent, false);
    // A true attachToParent needs a non-null parent, since inflation itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.part_toolbar_menu;
      ImageButton partToolbarMenu = rootView.findViewById(id);
      if (partToolbarMenu == null) {
        break missingId;
      }

      id = R.id.part_toolbar_title;
      TextView partToolbarTitle = rootView.findViewById(id);
      if (partToolbarTitle == null) {
        break missingId;
      }

      // No id check here: the wrapper is the root view cast to FrameLayout, so a root of another
      // type throws ClassCastException instead of the missing-view exception.
      FrameLayout partToolbarWrapper = (FrameLayout) rootView;

      return new PartToolbarBinding((FrameLayout) rootView, partToolbarMenu, partToolbarTitle,
          partToolbarWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
