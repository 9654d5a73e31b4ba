/*
 * Binds the activity_selfie_ads_cash_out layout, whose root is a LinearLayout, to five typed
 * views: a ListView, a TextView, two ImageViews and a RelativeLayout title wrapper. Both inflate
 * overloads call bind, which looks up each view by id in a fixed order. It builds the holder only
 * when all five are found, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

/**
 * Each field is set once in the private constructor; after a successful bind none is null.
 */
public final class ActivitySelfieAdsCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cashOutHistoryListView;

  @NonNull
  public final TextView cashOutHistoryNotPaidTv;

  @NonNull
  public final ImageView cashOutHistoryPaidImg;

  /**
   * Shares R.id.selfie_ads_title_wrapper with the ads and settings layouts; lookup is limited to
   * this binding's root.
   */
  @NonNull
  public final RelativeLayout selfieAdsTitleWrapper;

  /**
   * R.id.selfie_settings_back is also used in the settings layout, and it is resolved here only
   * within this tree.
   */
  @NonNull
  public final ImageView selfieSettingsBack;

  /**
   * Private; bind is its only caller and has already rejected nulls.
   */
  private ActivitySelfieAdsCashOutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView cashOutHistoryListView, @NonNull TextView cashOutHistoryNotPaidTv,
      @NonNull ImageView cashOutHistoryPaidImg,
      @NonNull RelativeLayout selfieAdsTitleWrapper, @NonNull ImageView selfieSettingsBack) {
    this.rootView = rootView;
    this.cashOutHistoryListView = cashOutHistoryListView;
    this.cashOutHistoryNotPaidTv = cashOutHistoryNotPaidTv;
    this.cashOutHistoryPaidImg = cashOutHistoryPaidImg;
    this.selfieAdsTitleWrapper = selfieAdsTitleWrapper;
    this.selfieSettingsBack = selfieSettingsBack;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieAdsCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieAdsCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root stays the layout's own root; the parent, if
    // given, only supplies layout params, and attachToParent set to true needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_selfie_ads_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups sets which id is reported. For example, if the list view and the back
   * arrow are both absent, the message names cash_out_history_list_view.
   */
  @NonNull
  public static ActivitySelfieAdsCashOutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.cash_out_history_list_view;
      ListView cashOutHistoryListView = rootView.findViewById(id);
      if (cashOutHistoryListView == null) {
        break missingId;
      }

      id = R.id.cash_out_history_not_paid_tv;
      TextView cashOutHistoryNotPaidTv = rootView.findViewById(id);
      if (cashOutHistoryNotPaidTv == null) {
        break missingId;
      }

      id = R.id.cash_out_history_paid_img;
      ImageView cashOutHistoryPaidImg = rootView.findViewById(id);
      if (cashOutHistoryPaidImg == null) {
        break missingId;
      }

      id = R.id.selfie_ads_title_wrapper;
      RelativeLayout selfieAdsTitleWrapper = rootView.findViewById(id);
      if (selfieAdsTitleWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_settings_back;
      ImageView selfieSettingsBack = rootView.findViewById(id);
      if (selfieSettingsBack == null) {
        break missingId;
      }

      // A root that holds all five ids but is not a LinearLayout fails here with a
      // ClassCastException rather than the missing-view exception.
      return new ActivitySelfieAdsCashOutBinding((LinearLayout) rootView, cashOutHistoryListView,
          cashOutHistoryNotPaidTv, cashOutHistoryPaidImg, selfieAdsTitleWrapper,
          selfieSettingsBack);
    }
    // The message carries the full package:id/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
