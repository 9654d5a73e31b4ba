/*
 * Binds the code-entry login layout to typed fields. inflate builds
 * R.layout.activity_login_with_code and hands its root to bind, which finds the instructions text,
 * the wrapper, six digit EditTexts, their LinearLayout holder and the submit button. The
 * constructor is private, so instances come only from bind or the inflate overloads. Once
 * construction succeeds, every field is set. A missing view stops binding with a
 * NullPointerException naming that view's resource ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityLoginWithCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginWithCodeInstructions;

  @NonNull
  public final ConstraintLayout loginWithCodeWrapper;

  /**
   * The six digit fields are bound as separate views in order 1 to 6; none is optional, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final EditText tvCodeDigit1;

  @NonNull
  public final EditText tvCodeDigit2;

  @NonNull
  public final EditText tvCodeDigit3;

  @NonNull
  public final EditText tvCodeDigit4;

  @NonNull
  public final EditText tvCodeDigit5;

  @NonNull
  public final EditText tvCodeDigit6;

  @NonNull
  public final LinearLayout tvCodeDigitsWrapper;

  @NonNull
  public final Button tvCodeSubmitBtn;

  private ActivityLoginWithCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginWithCodeInstructions,
      @NonNull ConstraintLayout loginWithCodeWrapper, @NonNull EditText tvCodeDigit1,
      @NonNull EditText tvCodeDigit2, @NonNull EditText tvCodeDigit3,
      @NonNull EditText tvCodeDigit4, @NonNull EditText tvCodeDigit5,
      @NonNull EditText tvCodeDigit6, @NonNull LinearLayout tvCodeDigitsWrapper,
      @NonNull Button tvCodeSubmitBtn) {
    this.rootView = rootView;
    this.loginWithCodeInstructions = loginWithCodeInstructions;
    this.loginWithCodeWrapper = loginWithCodeWrapper;
    this.tvCodeDigit1 = tvCodeDigit1;
    this.tvCodeDigit2 = tvCodeDigit2;
    this.tvCodeDigit3 = tvCodeDigit3;
    this.tvCodeDigit4 = tvCodeDigit4;
    this.tvCodeDigit5 = tvCodeDigit5;
    this.tvCodeDigit6 = tvCodeDigit6;
    this.tvCodeDigitsWrapper = tvCodeDigitsWrapper;
    this.tvCodeSubmitBtn = tvCodeSubmitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must attach getRoot() itself and the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout's own root rather than the
    // parent; the parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login_with_code, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID just tried, which
    // skips the return. For example, if tv_code_digit_4 is absent, id stays R.id.tv_code_digit_4
    // and the message names it.
    missingId: {
      id = R.id.login_with_code_instructions;
      TextView loginWithCodeInstructions = rootView.findViewById(id);
      if (loginWithCodeInstructions == null) {
        break missingId;
      }

      id = R.id.login_with_code_wrapper;
      ConstraintLayout loginWithCodeWrapper = rootView.findViewById(id);
      if (loginWithCodeWrapper == null) {
        break missingId;
      }

      id = R.id.tv_code_digit_1;
      EditText tvCodeDigit1 = rootView.findViewById(id);
      if (tvCodeDigit1 == null) {
        break missingId;
      }

      id = R.id.tv_code_digit_2;
      EditText tvCodeDigit2 = rootView.findViewById(id);
      if (tvCodeDigit2 == null) {
        break missingId;
      }

      id = R.id.tv_code_digit_3;
      EditText tvCodeDigit3 = rootView.findViewById(id);
      if (tvCodeDigit3 == null) {
        break missingId;
      }

      id = R.id.tv_code_digit_4;
      EditText tvCodeDigit4 = rootView.findViewById(id);
      if (tvCodeDigit4 == null) {
        break missingId;
      }

      id = R.id.tv_code_digit_5;
      EditText tvCodeDigit5 = rootView.findViewById(id);
      if (tvCodeDigit5 == null) {
        break missingId;
      }

      id = R.id.tv_code_digit_6;
      EditText tvCodeDigit6 = rootView.findViewById(id);
      if (tvCodeDigit6 == null) {
        break missingId;
      }

      id = R.id.tv_code_digits_wrapper;
      LinearLayout tvCodeDigitsWrapper = rootView.findViewById(id);
      if (tvCodeDigitsWrapper == null) {
        break missingId;
      }

      id = R.id.tv_code_submit_btn;
      Button tvCodeSubmitBtn = rootView.findViewById(id);
      if (tvCodeSubmitBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityLoginWithCodeBinding((ConstraintLayout) rootView, loginWithCodeInstructions,
          loginWithCodeWrapper, tvCodeDigit1, tvCodeDigit2, tvCodeDigit3, tvCodeDigit4, tvCodeDigit5,
          tvCodeDigit6, tvCodeDigitsWrapper, tvCodeSubmitBtn);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
