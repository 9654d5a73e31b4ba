/*
 * Binds the fragment_login_with_code layout, a FrameLayout holding a Button, an EditText and a
 * TextView, into final fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, and delegate to bind. bind finds the three children by id in order and throws, naming
 * the first id it cannot find, instead of returning a partly filled binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentLoginWithCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button loginBtn;

  /**
   * Reference to the live EditText widget, so its text is read whenever a caller asks for it, not
   * stored when bind runs.
   */
  @NonNull
  public final EditText loginCode;

  @NonNull
  public final TextView loginWithTv;

  private FragmentLoginWithCodeBinding(@NonNull FrameLayout rootView, @NonNull Button loginBtn,
      @NonNull EditText loginCode, @NonNull TextView loginWithTv) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginCode = loginCode;
    this.loginWithTv = loginWithTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root belongs to no view group until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root; the parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.fragment_login_with_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWithCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // If login_btn and login_code are both absent, the exception names login_btn, because it is
      // checked first.
      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_code;
      EditText loginCode = rootView.findViewById(id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_with_tv;
      TextView loginWithTv = rootView.findViewById(id);
      if (loginWithTv == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is the last step and throws ClassCastException if the
      // layout's root has another type.
      return new FragmentLoginWithCodeBinding((FrameLayout) rootView, loginBtn, loginCode,
          loginWithTv);
    }
    // Builds the message from the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
