/*
 * Gives typed access to the views of the fragment_application_layout_content layout, whose root is
 * a LinearLayout holding a RecyclerView. Both inflate methods build the hierarchy and pass it to
 * bind, which checks for the RecyclerView before the private constructor stores the references.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentApplicationLayoutContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout appLayoutContentContainer;

  @NonNull
  public final RecyclerView appLayoutWrapperRv;

  private FragmentApplicationLayoutContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appLayoutContentContainer, @NonNull RecyclerView appLayoutWrapperRv) {
    this.rootView = rootView;
    this.appLayoutContentContainer = appLayoutContentContainer;
    this.appLayoutWrapperRv = appLayoutWrapperRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so attachToParent must be false whenever parent is null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_application_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationLayoutContentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not a LinearLayout; that case never
    // reaches the missing-view message.
    LinearLayout appLayoutContentContainer = (LinearLayout) rootView;

    RecyclerView appLayoutWrapperRv = rootView.findViewById(R.id.app_layout_wrapper_rv);
    if (appLayoutWrapperRv == null) {
      // getResourceName gives the full resource name, so a missing list produces a message ending
      // in id/app_layout_wrapper_rv rather than a bare number.
      String missingId = rootView.getResources().getResourceName(R.id.app_layout_wrapper_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentApplicationLayoutContentBinding((LinearLayout) rootView,
        appLayoutContentContainer, appLayoutWrapperRv);
  }
}
