/*
 * Holds typed references to the four views of the view_dropdown_field layout under its
 * LinearLayout root: two ImageViews, a name TextView and an AppCompatSpinner. Callers either
 * inflate through one of the inflate overloads or wrap an existing view with bind. Both paths end
 * in bind, which looks each view up once, so later code reads the fields instead of searching
 * again. Construction fails with an exception naming the first absent id.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ViewDropdownFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownError;

  @NonNull
  public final ImageView dropdownExpand;

  @NonNull
  public final TextView dropdownFieldName;

  @NonNull
  public final AppCompatSpinner dropdownSpinner;

  private ViewDropdownFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropdownError, @NonNull ImageView dropdownExpand,
      @NonNull TextView dropdownFieldName, @NonNull AppCompatSpinner dropdownSpinner) {
    this.rootView = rootView;
    this.dropdownError = dropdownError;
    this.dropdownExpand = dropdownExpand;
    this.dropdownFieldName = dropdownFieldName;
    this.dropdownSpinner = dropdownSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropdownFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropdownFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent only as the source of layout parameters. The
    // explicit addView below does the attaching, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.view_dropdown_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropdownFieldBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so a break leaves id naming the view that was
      // missing. Lookups run in this order, so if dropdownError and dropdownSpinner were both
      // absent, the message names dropdownError.
      id = R.id.dropdownError;
      ImageView dropdownError = (ImageView) rootView.findViewById(id);
      if (dropdownError == null) {
        break missingId;
      }

      id = R.id.dropdownExpand;
      ImageView dropdownExpand = (ImageView) rootView.findViewById(id);
      if (dropdownExpand == null) {
        break missingId;
      }

      id = R.id.dropdownFieldName;
      TextView dropdownFieldName = (TextView) rootView.findViewById(id);
      if (dropdownFieldName == null) {
        break missingId;
      }

      id = R.id.dropdownSpinner;
      AppCompatSpinner dropdownSpinner = (AppCompatSpinner) rootView.findViewById(id);
      if (dropdownSpinner == null) {
        break missingId;
      }

      return new ViewDropdownFieldBinding((LinearLayout) rootView, dropdownError, dropdownExpand,
          dropdownFieldName, dropdownSpinner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
