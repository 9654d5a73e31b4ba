/*
 * Binds the item_inbox row: a FrameLayout root around a LinearLayout wrapper and three TextViews
 * for title, description and time. The inflate overloads build the tree and pass it to bind. bind
 * looks up each child by id and either returns a binding holding all of them or throws, naming the
 * first one it could not find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemInboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemInboxDesc;

  @NonNull
  public final TextView itemInboxTime;

  @NonNull
  public final TextView itemInboxTitle;

  @NonNull
  public final LinearLayout itemInboxWrapper;

  private ItemInboxBinding(@NonNull FrameLayout rootView, @NonNull TextView itemInboxDesc,
      @NonNull TextView itemInboxTime, @NonNull TextView itemInboxTitle,
      @NonNull LinearLayout itemInboxWrapper) {
    this.rootView = rootView;
    this.itemInboxDesc = itemInboxDesc;
    this.itemInboxTime = itemInboxTime;
    this.itemInboxTitle = itemInboxTitle;
    this.itemInboxWrapper = itemInboxWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from it, while the
    // explicit addView controls attachment. A null parent with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // findViewById also matches the root itself, so each id is searched across the whole tree. The
    // order desc, time, title, wrapper decides which id is reported when several are missing.
    missingId: {
      id = R.id.item_inbox_desc;
      TextView itemInboxDesc = rootView.findViewById(id);
      if (itemInboxDesc == null) {
        break missingId;
      }

      id = R.id.item_inbox_time;
      TextView itemInboxTime = rootView.findViewById(id);
      if (itemInboxTime == null) {
        break missingId;
      }

      id = R.id.item_inbox_title;
      TextView itemInboxTitle = rootView.findViewById(id);
      if (itemInboxTitle == null) {
        break missingId;
      }

      id = R.id.item_inbox_wrapper;
      LinearLayout itemInboxWrapper = rootView.findViewById(id);
      if (itemInboxWrapper == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, so a root of another type throws ClassCastException
      // even though every child was found.
      return new ItemInboxBinding((FrameLayout) rootView, itemInboxDesc, itemInboxTime,
          itemInboxTitle, itemInboxWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
