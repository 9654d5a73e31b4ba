/*
 * Binds the alert_change_password layout, a LinearLayout root with three EditTexts for the new
 * password, its repeat and the old password. Either inflate overload builds the tree and passes it
 * to bind. bind resolves the fields in alphabetical order and throws NullPointerException with the
 * resource name of the first missing one. The binding only exposes the fields; it does not compare
 * or check their text.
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

public final class AlertChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText changePasswordNew;

  @NonNull
  public final EditText changePasswordNewAgain;

  @NonNull
  public final EditText changePasswordOld;

  private AlertChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText changePasswordNew, @NonNull EditText changePasswordNewAgain,
      @NonNull EditText changePasswordOld) {
    this.rootView = rootView;
    this.changePasswordNew = changePasswordNew;
    this.changePasswordNewAgain = changePasswordNewAgain;
    this.changePasswordOld = changePasswordOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller is responsible for placing the returned
    // root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run new, new again, old, following field order rather than screen order. If only
      // the old-password field is missing, the first two lookups succeed and id ends as
      // R.id.change_password_new_again's successor, R.id.change_password_old.
      id = R.id.change_password_new;
      EditText changePasswordNew = rootView.findViewById(id);
      if (changePasswordNew == null) {
        break missingId;
      }

      id = R.id.change_password_new_again;
      EditText changePasswordNewAgain = rootView.findViewById(id);
      if (changePasswordNewAgain == null) {
        break missingId;
      }

      id = R.id.change_password_old;
      EditText changePasswordOld = rootView.findViewById(id);
      if (changePasswordOld == null) {
        break missingId;
      }

      // The two new-password fields share a type, so swapping the arguments here would compile and
      // silently bind each field to the other's view.
      return new AlertChangePasswordBinding((LinearLayout) rootView, changePasswordNew,
          changePasswordNewAgain, changePasswordOld);
    }
    // Only reached through a break. id then holds the id that was just looked up and returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
