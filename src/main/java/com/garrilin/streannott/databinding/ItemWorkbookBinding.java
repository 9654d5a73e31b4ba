/*
 * Wraps the item_workbook layout, a ConstraintLayout root with two ImageViews and a title
 * TextView. The inflate methods and bind form one path: inflate creates the view tree and bind
 * resolves the three children by ID in a fixed order, storing them in final fields. If any child
 * is absent, bind throws instead of returning a partial binding, so every field of a returned
 * binding is non-null.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemWorkbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemWorkbookDownload;

  @NonNull
  public final ImageView itemWorkbookImage;

  @NonNull
  public final TextView itemWorkbookTitle;

  private ItemWorkbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemWorkbookDownload, @NonNull ImageView itemWorkbookImage,
      @NonNull TextView itemWorkbookTitle) {
    this.rootView = rootView;
    this.itemWorkbookDownload = itemWorkbookDownload;
    this.itemWorkbookImage = itemWorkbookImage;
    this.itemWorkbookTitle = itemWorkbookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbookBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The label lets each failed lookup jump straight to the error path with id still holding the
    // ID that was being searched. For example, if the image is missing, id equals
    // R.id.item_workbook_image and the title is never looked up.
    missingId: {
      id = R.id.item_workbook_download;
      ImageView itemWorkbookDownload = rootView.findViewById(id);
      if (itemWorkbookDownload == null) {
        break missingId;
      }

      id = R.id.item_workbook_image;
      ImageView itemWorkbookImage = rootView.findViewById(id);
      if (itemWorkbookImage == null) {
        break missingId;
      }

      id = R.id.item_workbook_title;
      TextView itemWorkbookTitle = rootView.findViewById(id);
      if (itemWorkbookTitle == null) {
        break missingId;
      }

      return new ItemWorkbookBinding((ConstraintLayout) rootView, itemWorkbookDownload,
          itemWorkbookImage, itemWorkbookTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
