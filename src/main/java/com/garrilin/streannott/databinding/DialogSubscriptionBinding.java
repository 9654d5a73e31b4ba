/*
 * Gives typed access to the views of the dialog_subscription layout, whose ConstraintLayout root
 * holds a Button, a TextView and an ImageButton. The inflate overloads create the view tree and
 * hand it to bind. bind finds the three children by id and also stores the root itself in
 * dialogSubscribeParentLayout, so that field and getRoot return the same object.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DialogSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogSubscribeBtn;

  @NonNull
  public final TextView dialogSubscribeDesc;

  @NonNull
  public final ImageButton dialogSubscribeImg;

  @NonNull
  public final ConstraintLayout dialogSubscribeParentLayout;

  private DialogSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogSubscribeBtn, @NonNull TextView dialogSubscribeDesc,
      @NonNull ImageButton dialogSubscribeImg,
      @NonNull ConstraintLayout dialogSubscribeParentLayout) {
    this.rootView = rootView;
    this.dialogSubscribeBtn = dialogSubscribeBtn;
    this.dialogSubscribeDesc = dialogSubscribeDesc;
    this.dialogSubscribeImg = dialogSubscribeImg;
    this.dialogSubscribeParentLayout = dialogSubscribeParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent afterwards,
    // which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: button, description, image. The first one that returns
    // null exits the block with id still set to that view's id.
    missingId: {
      id = R.id.dialogSubscribeBtn;
      Button dialogSubscribeBtn = rootView.findViewById(id);
      if (dialogSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.dialogSubscribeDesc;
      TextView dialogSubscribeDesc = rootView.findViewById(id);
      if (dialogSubscribeDesc == null) {
        break missingId;
      }

      id = R.id.dialogSubscribeImg;
      ImageButton dialogSubscribeImg = rootView.findViewById(id);
      if (dialogSubscribeImg == null) {
        break missingId;
      }

      // The parent layout is the root, not a child, so it needs no lookup and no null check. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout dialogSubscribeParentLayout = (ConstraintLayout) rootView;

      return new DialogSubscriptionBinding((ConstraintLayout) rootView, dialogSubscribeBtn,
          dialogSubscribeDesc, dialogSubscribeImg, dialogSubscribeParentLayout);
    }
    // Turns the remembered id into its resource name, so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
