/*
 * Binds the widget_whatsapp layout: an ImageView and a CardView under a ConstraintLayout root,
 * which is also exposed as whatsappWrapper. bind checks the two child ids in order and throws
 * naming the first absent one. The inflate overloads build the tree and delegate to bind.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class WidgetWhatsappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final CardView whatsappIconWrapper;

  @NonNull
  public final ConstraintLayout whatsappWrapper;

  private WidgetWhatsappBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView whatsappIcon, @NonNull CardView whatsappIconWrapper,
      @NonNull ConstraintLayout whatsappWrapper) {
    this.rootView = rootView;
    this.whatsappIcon = whatsappIcon;
    this.whatsappIconWrapper = whatsappIconWrapper;
    this.whatsappWrapper = whatsappWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout parameters. The manual addView below
    // performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWhatsappBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // id is updated before each lookup, so if both children are missing, the exception names
      // whatsapp_icon, the first one checked.
      id = R.id.whatsapp_icon;
      ImageView whatsappIcon = (ImageView) rootView.findViewById(id);
      if (whatsappIcon == null) {
        break missingId;
      }

      id = R.id.whatsapp_icon_wrapper;
      CardView whatsappIconWrapper = (CardView) rootView.findViewById(id);
      if (whatsappIconWrapper == null) {
        break missingId;
      }

      // whatsappWrapper is the root itself, not found by id, so it needs no null check, and
      // getRoot returns the same object.
      ConstraintLayout whatsappWrapper = (ConstraintLayout) rootView;

      return new WidgetWhatsappBinding((ConstraintLayout) rootView, whatsappIcon,
          whatsappIconWrapper, whatsappWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
