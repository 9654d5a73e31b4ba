/*
 * Holds typed references to the image view, show button and wrapper layout of the
 * activity_instruction layout, each looked up once by id. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each child in a fixed order and only then calls the private
 * constructor, so a binding it returns has every reference set. If a child is missing, bind throws
 * an exception that names that id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityInstructionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the root to that type,
   * which throws ClassCastException if the layout's outermost element is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingsInstructionsImageview;

  @NonNull
  public final Button settingsInstructionsShowButton;

  @NonNull
  public final RelativeLayout settingsInstructionsWrapper;

  private ActivityInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingsInstructionsImageview,
      @NonNull Button settingsInstructionsShowButton,
      @NonNull RelativeLayout settingsInstructionsWrapper) {
    this.rootView = rootView;
    this.settingsInstructionsImageview = settingsInstructionsImageview;
    this.settingsInstructionsShowButton = settingsInstructionsShowButton;
    this.settingsInstructionsWrapper = settingsInstructionsWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back unattached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below, so
    // passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw, and id still holds the id that
    // failed, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.settings_instructions_imageview;
      ImageView settingsInstructionsImageview = rootView.findViewById(id);
      if (settingsInstructionsImageview == null) {
        break missingId;
      }

      id = R.id.settings_instructions_show_button;
      Button settingsInstructionsShowButton = rootView.findViewById(id);
      if (settingsInstructionsShowButton == null) {
        break missingId;
      }

      id = R.id.settings_instructions_wrapper;
      RelativeLayout settingsInstructionsWrapper = rootView.findViewById(id);
      if (settingsInstructionsWrapper == null) {
        break missingId;
      }

      return new ActivityInstructionBinding((RelativeLayout) rootView, settingsInstructionsImageview, settingsInstructionsShowButton, settingsInstructionsWrapper);
    }
    // getResourceName turns the int id back into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
