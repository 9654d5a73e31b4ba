/*
 * Binds the downloads_fragment layout: a ConstraintLayout root holding a LinearLayout for empty
 * content, a ProgressBar and a RecyclerView. Both inflate overloads end in bind, which looks up
 * the three children by id and throws if any is missing. mWrapper refers to the root itself, so it
 * and getRoot return the same view.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DownloadsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mWrapper;

  @NonNull
  public final LinearLayout noContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView vodsRv;

  private DownloadsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mWrapper, @NonNull LinearLayout noContent,
      @NonNull ProgressBar progress, @NonNull RecyclerView vodsRv) {
    this.rootView = rootView;
    this.mWrapper = mWrapper;
    this.noContent = noContent;
    this.progress = progress;
    this.vodsRv = vodsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the optional addView below does it, so passing
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.downloads_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before a missing id could be reported.
    ConstraintLayout mWrapper = (ConstraintLayout) rootView;

    int id;
    // id is updated before each findViewById, so when a lookup returns null the break leaves id
    // naming that view; with noContent present but progress absent, the message names progress.
    missingId: {
      id = R.id.noContent;
      LinearLayout noContent = rootView.findViewById(id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vodsRv;
      RecyclerView vodsRv = rootView.findViewById(id);
      if (vodsRv == null) {
        break missingId;
      }

      return new DownloadsFragmentBinding((ConstraintLayout) rootView, mWrapper, noContent,
          progress, vodsRv);
    }
    // getResourceName supplies the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
