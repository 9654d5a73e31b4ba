/*
 * Keeps the views of the plans introduction layout in final fields after a single lookup each.
 * Callers inflate through either overload or pass an existing tree to bind, and every path ends in
 * bind. bind checks the five required children in a fixed order and throws on the first absent
 * one. The root is cast to ConstraintLayout, so the layout's root must be of that type.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentPlansIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView plansBackgroundImg;

  @NonNull
  public final Button plansIntroExplore;

  @NonNull
  public final TextView plansIntroSubtitle;

  @NonNull
  public final TextView plansIntroTitle;

  @NonNull
  public final LinearLayout plansIntroWrapper;

  private FragmentPlansIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView plansBackgroundImg, @NonNull Button plansIntroExplore,
      @NonNull TextView plansIntroSubtitle, @NonNull TextView plansIntroTitle,
      @NonNull LinearLayout plansIntroWrapper) {
    this.rootView = rootView;
    this.plansBackgroundImg = plansBackgroundImg;
    this.plansIntroExplore = plansIntroExplore;
    this.plansIntroSubtitle = plansIntroSubtitle;
    this.plansIntroTitle = plansIntroTitle;
    this.plansIntroWrapper = plansIntroWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind runs on the same tree in both branches; parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_plans_introduction, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansIntroductionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if plans_intro_title is
    // missing after the first three succeed, id is R.id.plans_intro_title and that name goes into
    // the message.
    missingId: {
      id = R.id.plans_background_img;
      ImageView plansBackgroundImg = rootView.findViewById(id);
      if (plansBackgroundImg == null) {
        break missingId;
      }

      id = R.id.plans_intro_explore;
      Button plansIntroExplore = rootView.findViewById(id);
      if (plansIntroExplore == null) {
        break missingId;
      }

      id = R.id.plans_intro_subtitle;
      TextView plansIntroSubtitle = rootView.findViewById(id);
      if (plansIntroSubtitle == null) {
        break missingId;
      }

      id = R.id.plans_intro_title;
      TextView plansIntroTitle = rootView.findViewById(id);
      if (plansIntroTitle == null) {
        break missingId;
      }

      id = R.id.plans_intro_wrapper;
      LinearLayout plansIntroWrapper = rootView.findViewById(id);
      if (plansIntroWrapper == null) {
        break missingId;
      }

      return new FragmentPlansIntroductionBinding((ConstraintLayout) rootView,
          plansBackgroundImg, plansIntroExplore, plansIntroSubtitle, plansIntroTitle,
          plansIntroWrapper);
    }
    // Reached only through a break; the thrown NullPointerException names the view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
