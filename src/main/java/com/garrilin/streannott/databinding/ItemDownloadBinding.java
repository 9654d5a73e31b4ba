/*
 * Wraps one inflated item_download layout and gives typed access to its seven child views, so
 * callers do not look them up themselves. Both inflate overloads end in bind, which resolves every
 * child by id once and passes them to the private constructor. The resulting object only holds
 * final references, so it stays tied to the view tree it was bound to. A layout lacking any
 * expected id fails in bind with a NullPointerException naming that id, and a root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemDownloadBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadDelete;

  @NonNull
  public final TextView downloadDescTv;

  @NonNull
  public final TextView downloadExpiresTv;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final ImageView downloadPlay;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadTitleTv;

  private ItemDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadDelete,
      @NonNull TextView downloadDescTv, @NonNull TextView downloadExpiresTv,
      @NonNull ImageView downloadIv, @NonNull ImageView downloadPlay,
      @NonNull ProgressBar downloadProgress, @NonNull TextView downloadTitleTv) {
    this.rootView = rootView;
    this.downloadDelete = downloadDelete;
    this.downloadDescTv = downloadDescTv;
    this.downloadExpiresTv = downloadExpiresTv;
    this.downloadIv = downloadIv;
    this.downloadPlay = downloadPlay;
    this.downloadProgress = downloadProgress;
    this.downloadTitleTv = downloadTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams from the root's layout_ attributes;
    // callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root. Attaching
    // is left false here and done by addView below, so the returned View is the item root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Only the return at the end of this block avoids the error path below; any other way out of
    // the block is a break.
    missingId: {
      id = R.id.downloadDelete;
      ImageView downloadDelete = rootView.findViewById(id);
      if (downloadDelete == null) {
        break missingId;
      }

      id = R.id.downloadDescTv;
      TextView downloadDescTv = rootView.findViewById(id);
      if (downloadDescTv == null) {
        break missingId;
      }

      id = R.id.downloadExpiresTv;
      TextView downloadExpiresTv = rootView.findViewById(id);
      if (downloadExpiresTv == null) {
        break missingId;
      }

      id = R.id.downloadIv;
      ImageView downloadIv = rootView.findViewById(id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.downloadPlay;
      ImageView downloadPlay = rootView.findViewById(id);
      if (downloadPlay == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloadTitleTv;
      TextView downloadTitleTv = rootView.findViewById(id);
      if (downloadTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all seven children were found.
      return new ItemDownloadBinding((ConstraintLayout) rootView, downloadDelete, downloadDescTv,
          downloadExpiresTv, downloadIv, downloadPlay, downloadProgress, downloadTitleTv);
    }
    // Reached only through a break. For example, a layout that has the first four views but lacks
    // downloadPlay stops at the fifth lookup, and getResourceName turns that numeric id into a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
