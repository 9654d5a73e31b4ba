/*
 * Binds the add_text_filter_dialog layout: a LinearLayout root with a Button, two EditTexts, a
 * RadioGroup and seven RadioButtons, one per color field. Both inflate overloads end in bind. bind
 * checks all eleven child views one after another and builds the binding only if none is missing.
 * If one is missing, it throws a NullPointerException that names the first missing view's id, so
 * callers can read every field without null checks.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class AddTextFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match their ids as written in the layout, which use camelCase here, for example
   * R.id.addButton and R.id.colorRadio.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final RadioButton black;

  @NonNull
  public final RadioButton blue;

  @NonNull
  public final RadioGroup colorRadio;

  @NonNull
  public final RadioButton cyan;

  @NonNull
  public final EditText dialogText;

  @NonNull
  public final EditText dialogTextSize;

  @NonNull
  public final RadioButton magenta;

  @NonNull
  public final RadioButton red;

  @NonNull
  public final RadioButton white;

  @NonNull
  public final RadioButton yellow;

  private AddTextFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull RadioButton black, @NonNull RadioButton blue, @NonNull RadioGroup colorRadio,
      @NonNull RadioButton cyan, @NonNull EditText dialogText, @NonNull EditText dialogTextSize,
      @NonNull RadioButton magenta, @NonNull RadioButton red, @NonNull RadioButton white,
      @NonNull RadioButton yellow) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.black = black;
    this.blue = blue;
    this.colorRadio = colorRadio;
    this.cyan = cyan;
    this.dialogText = dialogText;
    this.dialogTextSize = dialogTextSize;
    this.magenta = magenta;
    this.red = red;
    this.white = white;
    this.yellow = yellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. When attachToParent is true it is added with addView
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.add_text_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups follow the order of the fields, which is alphabetical by field name rather than
    // screen order. For example, if both cyan and yellow are missing, id stops at R.id.cyan and
    // the message names cyan.
    missingId: {
      id = R.id.addButton;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.black;
      RadioButton black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.blue;
      RadioButton blue = rootView.findViewById(id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.colorRadio;
      RadioGroup colorRadio = rootView.findViewById(id);
      if (colorRadio == null) {
        break missingId;
      }

      id = R.id.cyan;
      // Each radio button is searched from the root view, not from colorRadio. bind therefore only
      // requires the button to exist somewhere in the tree, not to sit inside the group.
      RadioButton cyan = rootView.findViewById(id);
      if (cyan == null) {
        break missingId;
      }

      id = R.id.dialogText;
      EditText dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTextSize;
      // dialogText and dialogTextSize are both EditText lookups. The binding keeps whatever the
      // field holds as text and applies no number check to the size field.
      EditText dialogTextSize = rootView.findViewById(id);
      if (dialogTextSize == null) {
        break missingId;
      }

      id = R.id.magenta;
      RadioButton magenta = rootView.findViewById(id);
      if (magenta == null) {
        break missingId;
      }

      id = R.id.red;
      RadioButton red = rootView.findViewById(id);
      if (red == null) {
        break missingId;
      }

      id = R.id.white;
      RadioButton white = rootView.findViewById(id);
      if (white == null) {
        break missingId;
      }

      id = R.id.yellow;
      RadioButton yellow = rootView.findViewById(id);
      if (yellow == null) {
        break missingId;
      }

      // All eleven found views and the cast root go to the private constructor in the same order
      // as its parameters. Reordering either list would swap fields of the same type without any
      // compile error.
      return new AddTextFilterDialogBinding((LinearLayout) rootView, addButton, black, blue,
          colorRadio, cyan, dialogText, dialogTextSize, magenta, red, white, yellow);
    }
    // Reached only when a lookup broke out of the block. getResourceName turns the failing id into
    // its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
