/*
 * Holds typed references to the campaign view, username and password fields, the login and
 * register buttons, the forgot-password and register texts and the wrapper of the activity_login
 * layout. The inflate overloads build the view tree and pass it to bind. bind finds the eight
 * children by id in a fixed order before calling the private constructor. A missing child stops
 * the lookups and throws an exception naming that id, so every field of a returned binding is
 * non-null.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.CampaignView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's outermost element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CampaignView campaignView;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final Button loginLoginBtn;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final Button loginRegisterBtn;

  @NonNull
  public final TextView loginRegisterText;

  @NonNull
  public final EditText loginUsername;

  @NonNull
  public final LinearLayout loginWrapper;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CampaignView campaignView, @NonNull TextView loginForgotPassword,
      @NonNull Button loginLoginBtn, @NonNull EditText loginPassword,
      @NonNull Button loginRegisterBtn, @NonNull TextView loginRegisterText,
      @NonNull EditText loginUsername, @NonNull LinearLayout loginWrapper) {
    this.rootView = rootView;
    this.campaignView = campaignView;
    this.loginForgotPassword = loginForgotPassword;
    this.loginLoginBtn = loginLoginBtn;
    this.loginPassword = loginPassword;
    this.loginRegisterBtn = loginRegisterBtn;
    this.loginRegisterText = loginRegisterText;
    this.loginUsername = loginUsername;
    this.loginWrapper = loginWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which returns an unattached root with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachment left to addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup that returns null breaks out of this block and skips the constructor, leaving
    // id at the failed value for the exception.
    missingId: {
      // This id is written campaignView, unlike the snake_case ids that follow. It must match the
      // id in the layout exactly, or the lookup returns null and bind throws.
      id = R.id.campaignView;
      CampaignView campaignView = rootView.findViewById(id);
      if (campaignView == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      TextView loginForgotPassword = rootView.findViewById(id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_login_btn;
      Button loginLoginBtn = rootView.findViewById(id);
      if (loginLoginBtn == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_register_btn;
      Button loginRegisterBtn = rootView.findViewById(id);
      if (loginRegisterBtn == null) {
        break missingId;
      }

      id = R.id.login_register_text;
      TextView loginRegisterText = rootView.findViewById(id);
      if (loginRegisterText == null) {
        break missingId;
      }

      id = R.id.login_username;
      EditText loginUsername = rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.login_wrapper;
      LinearLayout loginWrapper = rootView.findViewById(id);
      if (loginWrapper == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast to RelativeLayout throws
      // ClassCastException if the root is another type.
      return new ActivityLoginBinding((RelativeLayout) rootView, campaignView, loginForgotPassword,
          loginLoginBtn, loginPassword, loginRegisterBtn, loginRegisterText, loginUsername,
          loginWrapper);
    }
    // getResourceName maps the int back to its full resource name. For example, if login_username
    // were missing, the message would name login_username, because id was last set to that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
