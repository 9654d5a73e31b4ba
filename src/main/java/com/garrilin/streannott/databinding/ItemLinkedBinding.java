/*
 * Binds the item_linked row: a RelativeLayout root with an ImageView, a TextView and an inner
 * RelativeLayout wrapper. inflate creates the tree and calls bind, which resolves the three
 * children by id and throws a NullPointerException naming the first absent one.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemLinkedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView linkedImage;

  @NonNull
  public final TextView linkedText;

  @NonNull
  public final RelativeLayout linkedWrapper;

  private ItemLinkedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView linkedImage,
      @NonNull TextView linkedText, @NonNull RelativeLayout linkedWrapper) {
    this.rootView = rootView;
    this.linkedImage = linkedImage;
    this.linkedText = linkedText;
    this.linkedWrapper = linkedWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent here; attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.item_linked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkedBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups go image, text, wrapper, and the first null breaks out with id still set to that
    // view's id.
    missingId: {
      id = R.id.linked_image;
      ImageView linkedImage = rootView.findViewById(id);
      if (linkedImage == null) {
        break missingId;
      }

      id = R.id.linked_text;
      TextView linkedText = rootView.findViewById(id);
      if (linkedText == null) {
        break missingId;
      }

      id = R.id.linked_wrapper;
      RelativeLayout linkedWrapper = rootView.findViewById(id);
      if (linkedWrapper == null) {
        break missingId;
      }

      return new ItemLinkedBinding((RelativeLayout) rootView, linkedImage, linkedText,
          linkedWrapper);
    }
    // Reached only after a break, since the block otherwise returns; the resource name identifies
    // the missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
