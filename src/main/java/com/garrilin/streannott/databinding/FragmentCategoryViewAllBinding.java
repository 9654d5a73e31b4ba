/*
 * Gives typed access to the fragment_category_view_all layout: a ConstraintLayout root with a
 * progress bar, a RecyclerView and a title text view. The inflate methods build the hierarchy and
 * hand it to bind. bind reuses the root as the container reference, then finds the three children
 * in order and throws on the first one missing.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentCategoryViewAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root into this field, so it needs no id lookup.
   */
  @NonNull
  public final ConstraintLayout categoryAllContainer;

  @NonNull
  public final ProgressBar categoryProgress;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final TextView categoryTitle;

  private FragmentCategoryViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryAllContainer, @NonNull ProgressBar categoryProgress,
      @NonNull RecyclerView categoryRv, @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryAllContainer = categoryAllContainer;
    this.categoryProgress = categoryProgress;
    this.categoryRv = categoryRv;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_category_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryViewAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A root that is not a ConstraintLayout throws
      // ClassCastException and never reaches the missing-view message, so id is always set before
      // any break.
      ConstraintLayout categoryAllContainer = (ConstraintLayout) rootView;

      // From here on, id is updated before each lookup, so the id left at a break is the first
      // missing one. If category_rv is missing, category_title is not searched.
      id = R.id.category_progress;
      ProgressBar categoryProgress = rootView.findViewById(id);
      if (categoryProgress == null) {
        break missingId;
      }

      id = R.id.category_rv;
      RecyclerView categoryRv = rootView.findViewById(id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      return new FragmentCategoryViewAllBinding((ConstraintLayout) rootView, categoryAllContainer,
          categoryProgress, categoryRv, categoryTitle);
    }
    // The message carries the full package:id/name, for example ending in id/category_title when
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
