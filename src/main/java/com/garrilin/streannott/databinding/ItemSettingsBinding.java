/*
 * Wraps the item_settings layout, rooted at a RelativeLayout, with references to a name text, a
 * notifications text and a wrapper layout. Both inflate overloads lead to bind, which resolves all
 * three children by ID before the private constructor stores them, so any holder it returns has no
 * null fields.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSettingsName;

  @NonNull
  public final TextView itemSettingsNotifications;

  /**
   * Unlike rootView, which is only the passed view cast to RelativeLayout, this field is found
   * through findViewById with R.id.item_settings_wrapper.
   */
  @NonNull
  public final RelativeLayout itemSettingsWrapper;

  private ItemSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSettingsName, @NonNull TextView itemSettingsNotifications,
      @NonNull RelativeLayout itemSettingsWrapper) {
    this.rootView = rootView;
    this.itemSettingsName = itemSettingsName;
    this.itemSettingsNotifications = itemSettingsNotifications;
    this.itemSettingsWrapper = itemSettingsWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the inflater returns the layout root rather than the parent,
    // and bind can treat that root as the RelativeLayout.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go name, notifications, wrapper; the first null breaks out with id naming that view,
    // and later views are not checked.
    missingId: {
      id = R.id.item_settings_name;
      TextView itemSettingsName = rootView.findViewById(id);
      if (itemSettingsName == null) {
        break missingId;
      }

      id = R.id.item_settings_notifications;
      TextView itemSettingsNotifications = rootView.findViewById(id);
      if (itemSettingsNotifications == null) {
        break missingId;
      }

      // The wrapper is required like the text views: if no view has this ID, binding fails instead
      // of leaving the field null.
      id = R.id.item_settings_wrapper;
      RelativeLayout itemSettingsWrapper = rootView.findViewById(id);
      if (itemSettingsWrapper == null) {
        break missingId;
      }

      return new ItemSettingsBinding((RelativeLayout) rootView, itemSettingsName,
          itemSettingsNotifications, itemSettingsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
