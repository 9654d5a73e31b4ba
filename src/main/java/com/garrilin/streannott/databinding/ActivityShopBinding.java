/*
 * Gives typed access to the views of the shop layout: a list, introduction text, several wrapper
 * panels, a progress bar and a redeem button. Callers inflate through either overload or call bind
 * on an existing tree. bind resolves eleven children by id in a fixed order, throws on the first
 * absent one, then stores them with the root. The root itself fills two slots, getRoot and
 * activityShopWrapper.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.WrappedListView;

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, not a separate child; see bind.
   */
  @NonNull
  public final FrameLayout activityShopWrapper;

  @NonNull
  public final WrappedListView planListview;

  @NonNull
  public final TextView plansIntroduction;

  @NonNull
  public final FrameLayout plansIntroductionContainer;

  @NonNull
  public final FrameLayout plansPaymentWrapper;

  @NonNull
  public final FrameLayout plansPurchasedWrapper;

  @NonNull
  public final TextView plansViableSubtitle;

  @NonNull
  public final ConstraintLayout plansViableWrapper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressSuccessWrapper;

  @NonNull
  public final FrameLayout progressWrapper;

  @NonNull
  public final Button redeemCodeBtn;

  /**
   * Private; bind passes rootView twice, once as the root and once, already cast, as
   * activityShopWrapper.
   */
  private ActivityShopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityShopWrapper, @NonNull WrappedListView planListview,
      @NonNull TextView plansIntroduction, @NonNull FrameLayout plansIntroductionContainer,
      @NonNull FrameLayout plansPaymentWrapper, @NonNull FrameLayout plansPurchasedWrapper,
      @NonNull TextView plansViableSubtitle, @NonNull ConstraintLayout plansViableWrapper,
      @NonNull ProgressBar progress, @NonNull FrameLayout progressSuccessWrapper,
      @NonNull FrameLayout progressWrapper, @NonNull Button redeemCodeBtn) {
    this.rootView = rootView;
    this.activityShopWrapper = activityShopWrapper;
    this.planListview = planListview;
    this.plansIntroduction = plansIntroduction;
    this.plansIntroductionContainer = plansIntroductionContainer;
    this.plansPaymentWrapper = plansPaymentWrapper;
    this.plansPurchasedWrapper = plansPurchasedWrapper;
    this.plansViableSubtitle = plansViableSubtitle;
    this.plansViableWrapper = plansViableWrapper;
    this.progress = progress;
    this.progressSuccessWrapper = progressSuccessWrapper;
    this.progressWrapper = progressWrapper;
    this.redeemCodeBtn = redeemCodeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done below, and attachToParent true
    // with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id still holds the id of the lookup that returned null, since each step
    // assigns id first.
    missingId: {
      // The root is cast directly instead of looked up, so this slot cannot be missing, but a root
      // that is not a FrameLayout throws ClassCastException before any lookup runs.
      FrameLayout activityShopWrapper = (FrameLayout) rootView;

      id = R.id.plan_listview;
      // findViewById is generic, so a view with this id that is not a WrappedListView throws
      // ClassCastException at this assignment rather than breaking out.
      WrappedListView planListview = rootView.findViewById(id);
      if (planListview == null) {
        break missingId;
      }

      id = R.id.plans_introduction;
      TextView plansIntroduction = rootView.findViewById(id);
      if (plansIntroduction == null) {
        break missingId;
      }

      id = R.id.plans_introduction_container;
      FrameLayout plansIntroductionContainer = rootView.findViewById(id);
      if (plansIntroductionContainer == null) {
        break missingId;
      }

      id = R.id.plans_payment_wrapper;
      FrameLayout plansPaymentWrapper = rootView.findViewById(id);
      if (plansPaymentWrapper == null) {
        break missingId;
      }

      id = R.id.plans_purchased_wrapper;
      FrameLayout plansPurchasedWrapper = rootView.findViewById(id);
      if (plansPurchasedWrapper == null) {
        break missingId;
      }

      id = R.id.plans_viable_subtitle;
      TextView plansViableSubtitle = rootView.findViewById(id);
      if (plansViableSubtitle == null) {
        break missingId;
      }

      id = R.id.plans_viable_wrapper;
      ConstraintLayout plansViableWrapper = rootView.findViewById(id);
      if (plansViableWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_success_wrapper;
      FrameLayout progressSuccessWrapper = rootView.findViewById(id);
      if (progressSuccessWrapper == null) {
        break missingId;
      }

      id = R.id.progress_wrapper;
      FrameLayout progressWrapper = rootView.findViewById(id);
      if (progressWrapper == null) {
        break missingId;
      }

      id = R.id.redeemCodeBtn;
      Button redeemCodeBtn = rootView.findViewById(id);
      if (redeemCodeBtn == null) {
        break missingId;
      }

      // This cast repeats the one made for activityShopWrapper and cannot fail once that one has
      // passed.
      return new ActivityShopBinding((FrameLayout) rootView, activityShopWrapper, planListview,
          plansIntroduction, plansIntroductionContainer, plansPaymentWrapper,
          plansPurchasedWrapper, plansViableSubtitle, plansViableWrapper, progress,
          progressSuccessWrapper, progressWrapper, redeemCodeBtn);
    }
    // The full resource name of the missing id becomes part of the exception message, for example
    // one ending in id/plan_listview when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
