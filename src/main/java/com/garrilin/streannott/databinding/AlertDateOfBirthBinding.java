/*
 * Binds the alert_date_of_birth layout, a LinearLayout root holding a single DatePicker. Both
 * inflate overloads end in bind, which checks that the picker exists before building the binding.
 * If the picker is missing, bind throws a NullPointerException naming its id instead.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class AlertDateOfBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker registerBirthDatePicker;

  private AlertDateOfBirthBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker registerBirthDatePicker) {
    this.rootView = rootView;
    this.registerBirthDatePicker = registerBirthDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDateOfBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not in any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDateOfBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_date_of_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDateOfBirthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // With only one required view, any failure here is always reported under this id.
      id = R.id.register_birth_date_picker;
      DatePicker registerBirthDatePicker = rootView.findViewById(id);
      if (registerBirthDatePicker == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout. Any other type throws
      // ClassCastException here.
      return new AlertDateOfBirthBinding((LinearLayout) rootView, registerBirthDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
