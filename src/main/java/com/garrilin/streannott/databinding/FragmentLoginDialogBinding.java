/*
 * Binds the fragment_login_dialog layout, a FrameLayout root with two Button children and one
 * TextView child, into final fields so callers use the widgets directly. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the three ids in order and, if one
 * is missing, throws an exception naming it before any instance is built.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

/**
 * Only bind can create instances, because the constructor is private.
 */
public final class FragmentLoginDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button loginWithCode;

  /**
   * Found through the same R.id.login_with_tv constant that FragmentLoginWithCodeBinding uses;
   * each binding searches only under its own root.
   */
  @NonNull
  public final TextView loginWithTv;

  @NonNull
  public final Button loginWithUsername;

  private FragmentLoginDialogBinding(@NonNull FrameLayout rootView, @NonNull Button loginWithCode,
      @NonNull TextView loginWithTv, @NonNull Button loginWithUsername) {
    this.rootView = rootView;
    this.loginWithCode = loginWithCode;
    this.loginWithTv = loginWithTv;
    this.loginWithUsername = loginWithUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's FrameLayout rather than parent; attaching, if
    // requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.fragment_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so on failure the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.login_with_code;
      Button loginWithCode = rootView.findViewById(id);
      if (loginWithCode == null) {
        break missingId;
      }

      id = R.id.login_with_tv;
      TextView loginWithTv = rootView.findViewById(id);
      if (loginWithTv == null) {
        break missingId;
      }

      id = R.id.login_with_username;
      Button loginWithUsername = rootView.findViewById(id);
      if (loginWithUsername == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentLoginDialogBinding((FrameLayout) rootView, loginWithCode, loginWithTv,
          loginWithUsername);
    }
    // Turns the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
