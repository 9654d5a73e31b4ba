/*
 * Binds the alert_no_access layout, whose root is a LinearLayout, to typed references for its
 * button, text field and label. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which checks that each
 * child exists before the private constructor stores it.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class AlertNoAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertNoaccessBtn;

  @NonNull
  public final EditText alertNoaccessEt;

  @NonNull
  public final TextView alertNoaccessTv;

  private AlertNoAccessBinding(@NonNull LinearLayout rootView, @NonNull Button alertNoaccessBtn,
      @NonNull EditText alertNoaccessEt, @NonNull TextView alertNoaccessTv) {
    this.rootView = rootView;
    this.alertNoaccessBtn = alertNoaccessBtn;
    this.alertNoaccessEt = alertNoaccessEt;
    this.alertNoaccessTv = alertNoaccessTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters are not resolved against any container
    // and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout parameters, and
    // attaching happens by hand below. With attachToParent true the parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.alert_no_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNoAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alert_noaccess_btn;
      Button alertNoaccessBtn = rootView.findViewById(id);
      if (alertNoaccessBtn == null) {
        break missingId;
      }

      id = R.id.alert_noaccess_et;
      EditText alertNoaccessEt = rootView.findViewById(id);
      if (alertNoaccessEt == null) {
        break missingId;
      }

      id = R.id.alert_noaccess_tv;
      TextView alertNoaccessTv = rootView.findViewById(id);
      if (alertNoaccessTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // before a binding exists.
      return new AlertNoAccessBinding((LinearLayout) rootView, alertNoaccessBtn, alertNoaccessEt,
          alertNoaccessTv);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the button
    // and field are found but the label is not, id holds R.id.alert_noaccess_tv and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
