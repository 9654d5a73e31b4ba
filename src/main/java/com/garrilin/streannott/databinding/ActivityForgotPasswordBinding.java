/*
 * Binds the password reset layout: an email field, a title, a reset button and a toolbar, plus the
 * root exposed a second time as a named layout. inflate builds the tree and passes it to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent,
 * naming its id in the thrown exception. The binding is built only when all four lookups succeed.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText forgotPasswordEmail;

  @NonNull
  public final LinearLayout forgotPasswordLl;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final Button resetPasswordBtn;

  @NonNull
  public final Toolbar toolbar;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText forgotPasswordEmail, @NonNull LinearLayout forgotPasswordLl,
      @NonNull TextView forgotPasswordTitle, @NonNull Button resetPasswordBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.forgotPasswordLl = forgotPasswordLl;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.resetPasswordBtn = resetPasswordBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.forgot_password_email;
      EditText forgotPasswordEmail = rootView.findViewById(id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      // No lookup is made here: the layout's root carries this id, so the root itself is cast and
      // stored, and it must be a LinearLayout.
      LinearLayout forgotPasswordLl = (LinearLayout) rootView;

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = rootView.findViewById(id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.reset_password_btn;
      Button resetPasswordBtn = rootView.findViewById(id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      // Because lookups run in this order, a tree missing both the title and the toolbar reports
      // only the title's id.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LinearLayout) rootView, forgotPasswordEmail,
          forgotPasswordLl, forgotPasswordTitle, resetPasswordBtn, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
