/*
 * Binds the alert_email layout, a LinearLayout root containing one EditText exposed as
 * alertEmailEdittext. Either inflate overload builds the tree and hands it to bind. bind throws a
 * NullPointerException naming the id when the field is missing, and otherwise wraps the root and
 * the field.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class AlertEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText alertEmailEdittext;

  private AlertEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText alertEmailEdittext) {
    this.rootView = rootView;
    this.alertEmailEdittext = alertEmailEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A true attachToParent then adds the root to the given parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.alert_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The only lookup, so a failed bind always reports this id's resource name.
      id = R.id.alert_email_edittext;
      EditText alertEmailEdittext = rootView.findViewById(id);
      if (alertEmailEdittext == null) {
        break missingId;
      }

      // Stores the root cast to LinearLayout and the found EditText. The cast throws
      // ClassCastException if the view passed to bind is of another type.
      return new AlertEmailBinding((LinearLayout) rootView, alertEmailEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
