/*
 * Binds the dialog_fragment_forgot_pin layout, exposing one EditText and four TextViews found by
 * id under a LinearLayout root. inflate parses the layout, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the five children in a fixed order and throws on the
 * first one absent. All fields are final and non-null once construction succeeds.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DialogFragmentForgotPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView forgotPinTv;

  @NonNull
  public final TextView okTv;

  /**
   * The only editable view in the binding; the other four children are plain TextViews.
   */
  @NonNull
  public final EditText pinEt;

  @NonNull
  public final TextView title;

  private DialogFragmentForgotPinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView forgotPinTv, @NonNull TextView okTv,
      @NonNull EditText pinEt, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.forgotPinTv = forgotPinTv;
    this.okTv = okTv;
    this.pinEt = pinEt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_forgot_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentForgotPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Successful lookups fall through to the return inside this block; a break skips to the code
    // after it, which only reports errors.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.forgot_pin_tv;
      TextView forgotPinTv = rootView.findViewById(id);
      if (forgotPinTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.pin_et;
      // findViewById infers its type from the target, so a view under pin_et that is not an
      // EditText throws ClassCastException here rather than taking the missing path.
      EditText pinEt = rootView.findViewById(id);
      if (pinEt == null) {
        break missingId;
      }

      // findViewById returns the first view with this id found in the subtree, so this generic id
      // must not be reused by an earlier view in the same layout.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is some other type fails
      // here.
      return new DialogFragmentForgotPinBinding((LinearLayout) rootView, cancelTv, forgotPinTv,
          okTv, pinEt, title);
    }
    // Names the id that caused the break, e.g. R.id.ok_tv when that view is missing while
    // cancel_tv and forgot_pin_tv were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
