/*
 * Binds the fragment_login_connect layout, whose root is a ScrollView, to an object that holds
 * twenty-one of its child views as final fields. Both inflate overloads inflate that layout
 * without letting the inflater attach it, optionally add it to a parent, and then pass the root to
 * bind. bind looks up each child in a fixed order and builds an instance only when all of them
 * exist. Otherwise it throws at the first missing one. Callers then work with the widgets only
 * through these fields and getRoot.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.garrilin.streannott.R;

/**
 * The constructor is private, so bind is the only route to an instance, and every field it sets
 * has already passed a null check.
 */
public final class FragmentLoginConnectBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView atlantidaInfoTextView;

  /**
   * emailEt and passwordEt are references to the live EditText widgets, so text read through them
   * is whatever the widget holds at the moment of the call.
   */
  @NonNull
  public final EditText emailEt;

  /**
   * A Material TextInputLayout found under R.id.etPasswordLayout, the only id here in camelCase,
   * so the layout must declare it with that exact case.
   */
  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final LinearLayout facebookGoogleBtns;

  @NonNull
  public final TextView fbSignin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView googleSignin;

  @NonNull
  public final LinearLayout loginBtnsWrapper;

  @NonNull
  public final TextView orSocialLogin;

  @NonNull
  public final LinearLayout orSocialLoginLabel;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final RelativeLayout registerWrapper;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class the layout uses for this id;
   * the same holds for separatorView2 and separatorView3.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final View separatorView3;

  @NonNull
  public final Button signInBtn;

  /**
   * signInFbBtn and signInGoogleBtn are LinearLayout containers rather than Button widgets, so
   * listeners set through these fields go on the whole container.
   */
  @NonNull
  public final LinearLayout signInFbBtn;

  @NonNull
  public final LinearLayout signInGoogleBtn;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final Button skipLoginBtn;

  @NonNull
  public final LinearLayout skipLoginWrapper;

  /**
   * Only assigns fields; it relies on bind to have rejected any null view.
   */
  private FragmentLoginConnectBinding(@NonNull ScrollView rootView,
      @NonNull TextView atlantidaInfoTextView, @NonNull EditText emailEt,
      @NonNull TextInputLayout etPasswordLayout, @NonNull LinearLayout facebookGoogleBtns,
      @NonNull TextView fbSignin, @NonNull TextView forgotPassword, @NonNull TextView googleSignin,
      @NonNull LinearLayout loginBtnsWrapper, @NonNull TextView orSocialLogin,
      @NonNull LinearLayout orSocialLoginLabel, @NonNull EditText passwordEt,
      @NonNull RelativeLayout registerWrapper, @NonNull View separatorView,
      @NonNull View separatorView2, @NonNull View separatorView3, @NonNull Button signInBtn,
      @NonNull LinearLayout signInFbBtn, @NonNull LinearLayout signInGoogleBtn,
      @NonNull TextView signUp, @NonNull Button skipLoginBtn,
      @NonNull LinearLayout skipLoginWrapper) {
    this.rootView = rootView;
    this.atlantidaInfoTextView = atlantidaInfoTextView;
    this.emailEt = emailEt;
    this.etPasswordLayout = etPasswordLayout;
    this.facebookGoogleBtns = facebookGoogleBtns;
    this.fbSignin = fbSignin;
    this.forgotPassword = forgotPassword;
    this.googleSignin = googleSignin;
    this.loginBtnsWrapper = loginBtnsWrapper;
    this.orSocialLogin = orSocialLogin;
    this.orSocialLoginLabel = orSocialLoginLabel;
    this.passwordEt = passwordEt;
    this.registerWrapper = registerWrapper;
    this.separatorView = separatorView;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.signInBtn = signInBtn;
    this.signInFbBtn = signInFbBtn;
    this.signInGoogleBtn = signInGoogleBtn;
    this.signUp = signUp;
    this.skipLoginBtn = skipLoginBtn;
    this.skipLoginWrapper = skipLoginWrapper;
  }

  /**
   * Returns the root as a ScrollView, narrower than the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false, so the result is not placed in any view group.
   */
  @NonNull
  public static FragmentLoginConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own ScrollView and not the
    // parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_login_connect, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Only the order matters for error reporting: if, say, email_et and sign_up were both
      // absent, email_et is reached first and is the one named.
      id = R.id.atlantida_info_text_view;
      TextView atlantidaInfoTextView = rootView.findViewById(id);
      if (atlantidaInfoTextView == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      // The assignment casts to TextInputLayout, so if the layout puts this id on another widget
      // class, a ClassCastException is thrown here rather than the missing-view exception.
      TextInputLayout etPasswordLayout = rootView.findViewById(id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.facebook_google_btns;
      LinearLayout facebookGoogleBtns = rootView.findViewById(id);
      if (facebookGoogleBtns == null) {
        break missingId;
      }

      id = R.id.fb_signin;
      TextView fbSignin = rootView.findViewById(id);
      if (fbSignin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.google_signin;
      TextView googleSignin = rootView.findViewById(id);
      if (googleSignin == null) {
        break missingId;
      }

      id = R.id.login_btns_wrapper;
      LinearLayout loginBtnsWrapper = rootView.findViewById(id);
      if (loginBtnsWrapper == null) {
        break missingId;
      }

      id = R.id.or_social_login;
      TextView orSocialLogin = rootView.findViewById(id);
      if (orSocialLogin == null) {
        break missingId;
      }

      id = R.id.or_social_login_label;
      LinearLayout orSocialLoginLabel = rootView.findViewById(id);
      if (orSocialLoginLabel == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.register_wrapper;
      RelativeLayout registerWrapper = rootView.findViewById(id);
      if (registerWrapper == null) {
        break missingId;
      }

      id = R.id.separator_view;
      // With a View target no class mismatch is possible; only a missing id can fail here.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.separator_view2;
      View separatorView2 = rootView.findViewById(id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.separator_view3;
      View separatorView3 = rootView.findViewById(id);
      if (separatorView3 == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      Button signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_fb_btn;
      LinearLayout signInFbBtn = rootView.findViewById(id);
      if (signInFbBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_google_btn;
      LinearLayout signInGoogleBtn = rootView.findViewById(id);
      if (signInGoogleBtn == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.skip_login_btn;
      Button skipLoginBtn = rootView.findViewById(id);
      if (skipLoginBtn == null) {
        break missingId;
      }

      id = R.id.skip_login_wrapper;
      LinearLayout skipLoginWrapper = rootView.findViewById(id);
      if (skipLoginWrapper == null) {
        break missingId;
      }

      // Reached after all twenty-one lookups succeed; the ScrollView cast throws
      // ClassCastException if the layout's root has another type.
      return new FragmentLoginConnectBinding((ScrollView) rootView, atlantidaInfoTextView, emailEt,
          etPasswordLayout, facebookGoogleBtns, fbSignin, forgotPassword, googleSignin,
          loginBtnsWrapper, orSocialLogin, orSocialLoginLabel, passwordEt, registerWrapper,
          separatorView, separatorView2, separatorView3, signInBtn, signInFbBtn, signInGoogleBtn,
          signUp, skipLoginBtn, skipLoginWrapper);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
