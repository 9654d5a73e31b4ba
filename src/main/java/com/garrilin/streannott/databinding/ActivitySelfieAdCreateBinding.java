/*
 * Binds the activity_selfie_ad_create layout to a holder with one typed final field for each of
 * its twenty-six named views, plus the root, which must be a RelativeLayout. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bind looks up
 * every view by id before it builds anything. If any lookup fails, binding stops with a
 * NullPointerException naming that id, so a returned instance never holds a null field. The holder
 * keeps no state beyond these references, and getRoot hands back the exact view that was passed to
 * bind.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

/**
 * Each field is assigned once in the constructor and cannot change afterwards, so a binding stays
 * tied to the single view tree it was built from.
 */
public final class ActivitySelfieAdCreateBinding implements ViewBinding {
  /**
   * The view given to bind, stored only after the cast to RelativeLayout has succeeded; it is
   * private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.camera_preview, the first id bind checks, so if this view is missing it is the
   * one reported, even when later views are missing too.
   */
  @NonNull
  public final FrameLayout cameraPreview;

  /**
   * Its layout id is written in camel case (R.id.selfieAdCreateProgress), unlike the snake-case
   * ids of the other views here, so a search for a snake-case form of it will not match.
   */
  @NonNull
  public final FrameLayout selfieAdCreateProgress;

  /**
   * R.id.selfie_ads_buttons_wrapper is also used by ActivitySelfieAdsBinding; id constants are
   * shared across layouts, and bind searches only under its own root, so each binding gets the
   * view from its own tree.
   */
  @NonNull
  public final LinearLayout selfieAdsButtonsWrapper;

  @NonNull
  public final TextView selfieAdsHelpMessage;

  @NonNull
  public final TextView selfieAdsSelectText;

  @NonNull
  public final ImageView selfieBack;

  /**
   * This is the AndroidX RecyclerView, and findViewById's result is cast to the declared type on
   * assignment in bind, so a view of another class under this id fails there with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RecyclerView selfieBrandsRecyclerView;

  @NonNull
  public final LinearLayout selfieBrandsRecyclerViewWrapper;

  @NonNull
  public final RelativeLayout selfieCameraWrapper;

  @NonNull
  public final ImageView selfieChoosenBrand;

  @NonNull
  public final TextView selfieLibraryButton;

  @NonNull
  public final TextView selfieLocationTextview;

  @NonNull
  public final RelativeLayout selfieMainWrapper;

  @NonNull
  public final TextView selfieNameTextview;

  @NonNull
  public final ImageView selfieRecordButton;

  @NonNull
  public final ImageView selfieRecordIcon;

  @NonNull
  public final LinearLayout selfieRecordIconWrapper;

  @NonNull
  public final LinearLayout selfieStartRecordingCountdown;

  @NonNull
  public final TextView selfieStartRecordingCountdownStartingIn;

  @NonNull
  public final TextView selfieStartRecordingCountdownTextview;

  @NonNull
  public final LinearLayout selfieTextsWrapper;

  @NonNull
  public final Spinner selfieTimesSpinner;

  @NonNull
  public final RelativeLayout selfieTopWrapper;

  @NonNull
  public final LinearLayout selfieWatchVideoCompleteWrapperButtons;

  @NonNull
  public final VideoView selfieWatchVideoPlayer;

  @NonNull
  public final RelativeLayout selfieWatchVideoWrappper;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments without checking
   * them and relies on bind having rejected every null first.
   */
  private ActivitySelfieAdCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraPreview, @NonNull FrameLayout selfieAdCreateProgress,
      @NonNull LinearLayout selfieAdsButtonsWrapper, @NonNull TextView selfieAdsHelpMessage,
      @NonNull TextView selfieAdsSelectText, @NonNull ImageView selfieBack,
      @NonNull RecyclerView selfieBrandsRecyclerView,
      @NonNull LinearLayout selfieBrandsRecyclerViewWrapper,
      @NonNull RelativeLayout selfieCameraWrapper, @NonNull ImageView selfieChoosenBrand,
      @NonNull TextView selfieLibraryButton, @NonNull TextView selfieLocationTextview,
      @NonNull RelativeLayout selfieMainWrapper, @NonNull TextView selfieNameTextview,
      @NonNull ImageView selfieRecordButton, @NonNull ImageView selfieRecordIcon,
      @NonNull LinearLayout selfieRecordIconWrapper,
      @NonNull LinearLayout selfieStartRecordingCountdown,
      @NonNull TextView selfieStartRecordingCountdownStartingIn,
      @NonNull TextView selfieStartRecordingCountdownTextview,
      @NonNull LinearLayout selfieTextsWrapper, @NonNull Spinner selfieTimesSpinner,
      @NonNull RelativeLayout selfieTopWrapper,
      @NonNull LinearLayout selfieWatchVideoCompleteWrapperButtons,
      @NonNull VideoView selfieWatchVideoPlayer,
      @NonNull RelativeLayout selfieWatchVideoWrappper) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.selfieAdCreateProgress = selfieAdCreateProgress;
    this.selfieAdsButtonsWrapper = selfieAdsButtonsWrapper;
    this.selfieAdsHelpMessage = selfieAdsHelpMessage;
    this.selfieAdsSelectText = selfieAdsSelectText;
    this.selfieBack = selfieBack;
    this.selfieBrandsRecyclerView = selfieBrandsRecyclerView;
    this.selfieBrandsRecyclerViewWrapper = selfieBrandsRecyclerViewWrapper;
    this.selfieCameraWrapper = selfieCameraWrapper;
    this.selfieChoosenBrand = selfieChoosenBrand;
    this.selfieLibraryButton = selfieLibraryButton;
    this.selfieLocationTextview = selfieLocationTextview;
    this.selfieMainWrapper = selfieMainWrapper;
    this.selfieNameTextview = selfieNameTextview;
    this.selfieRecordButton = selfieRecordButton;
    this.selfieRecordIcon = selfieRecordIcon;
    this.selfieRecordIconWrapper = selfieRecordIconWrapper;
    this.selfieStartRecordingCountdown = selfieStartRecordingCountdown;
    this.selfieStartRecordingCountdownStartingIn = selfieStartRecordingCountdownStartingIn;
    this.selfieStartRecordingCountdownTextview = selfieStartRecordingCountdownTextview;
    this.selfieTextsWrapper = selfieTextsWrapper;
    this.selfieTimesSpinner = selfieTimesSpinner;
    this.selfieTopWrapper = selfieTopWrapper;
    this.selfieWatchVideoCompleteWrapperButtons = selfieWatchVideoCompleteWrapperButtons;
    this.selfieWatchVideoPlayer = selfieWatchVideoPlayer;
    this.selfieWatchVideoWrappper = selfieWatchVideoWrappper;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can pass it
   * to setContentView or use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have nothing to resolve against and the root
   * is left unattached, the usual case when it becomes an activity's content view.
   */
  @NonNull
  public static ActivitySelfieAdCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params for the root; attachToParent set to true needs a
   * non-null parent, otherwise the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivitySelfieAdCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated layout itself; with
    // true, LayoutInflater.inflate would return the parent instead, and bind would then be given
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_selfie_ad_create, parent, false);
    if (attachToParent) {
      // The root is appended as the parent's last child before bind runs, so if bind then throws,
      // the root stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all these ids, not only one inflated here. findViewById
   * checks the view itself and then its descendants and returns the first match. Lookups run in a
   * fixed order, so when several views are missing, only the first in that order is reported. For
   * example, with both camera_preview and selfie_back absent, the message names camera_preview.
   */
  @NonNull
  public static ActivitySelfieAdCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // the same pattern repeats for every view below.
      id = R.id.camera_preview;
      FrameLayout cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.selfieAdCreateProgress;
      FrameLayout selfieAdCreateProgress = rootView.findViewById(id);
      if (selfieAdCreateProgress == null) {
        break missingId;
      }

      id = R.id.selfie_ads_buttons_wrapper;
      LinearLayout selfieAdsButtonsWrapper = rootView.findViewById(id);
      if (selfieAdsButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_ads_help_message;
      TextView selfieAdsHelpMessage = rootView.findViewById(id);
      if (selfieAdsHelpMessage == null) {
        break missingId;
      }

      id = R.id.selfie_ads_select_text;
      TextView selfieAdsSelectText = rootView.findViewById(id);
      if (selfieAdsSelectText == null) {
        break missingId;
      }

      id = R.id.selfie_back;
      ImageView selfieBack = rootView.findViewById(id);
      if (selfieBack == null) {
        break missingId;
      }

      id = R.id.selfie_brands_recycler_view;
      RecyclerView selfieBrandsRecyclerView = rootView.findViewById(id);
      if (selfieBrandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.selfie_brands_recycler_view_wrapper;
      LinearLayout selfieBrandsRecyclerViewWrapper = rootView.findViewById(id);
      if (selfieBrandsRecyclerViewWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_camera_wrapper;
      RelativeLayout selfieCameraWrapper = rootView.findViewById(id);
      if (selfieCameraWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_choosen_brand;
      ImageView selfieChoosenBrand = rootView.findViewById(id);
      if (selfieChoosenBrand == null) {
        break missingId;
      }

      id = R.id.selfie_library_button;
      TextView selfieLibraryButton = rootView.findViewById(id);
      if (selfieLibraryButton == null) {
        break missingId;
      }

      id = R.id.selfie_location_textview;
      TextView selfieLocationTextview = rootView.findViewById(id);
      if (selfieLocationTextview == null) {
        break missingId;
      }

      id = R.id.selfie_main_wrapper;
      RelativeLayout selfieMainWrapper = rootView.findViewById(id);
      if (selfieMainWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_name_textview;
      TextView selfieNameTextview = rootView.findViewById(id);
      if (selfieNameTextview == null) {
        break missingId;
      }

      id = R.id.selfie_record_button;
      ImageView selfieRecordButton = rootView.findViewById(id);
      if (selfieRecordButton == null) {
        break missingId;
      }

      id = R.id.selfie_record_icon;
      ImageView selfieRecordIcon = rootView.findViewById(id);
      if (selfieRecordIcon == null) {
        break missingId;
      }

      id = R.id.selfie_record_icon_wrapper;
      LinearLayout selfieRecordIconWrapper = rootView.findViewById(id);
      if (selfieRecordIconWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_start_recording_countdown;
      LinearLayout selfieStartRecordingCountdown = rootView.findViewById(id);
      if (selfieStartRecordingCountdown == null) {
        break missingId;
      }

      id = R.id.selfie_start_recording_countdown_starting_in;
      TextView selfieStartRecordingCountdownStartingIn = rootView.findViewById(id);
      if (selfieStartRecordingCountdownStartingIn == null) {
        break missingId;
      }

      id = R.id.selfie_start_recording_countdown_textview;
      TextView selfieStartRecordingCountdownTextview = rootView.findViewById(id);
      if (selfieStartRecordingCountdownTextview == null) {
        break missingId;
      }

      id = R.id.selfie_texts_wrapper;
      LinearLayout selfieTextsWrapper = rootView.findViewById(id);
      if (selfieTextsWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_times_spinner;
      Spinner selfieTimesSpinner = rootView.findViewById(id);
      if (selfieTimesSpinner == null) {
        break missingId;
      }

      id = R.id.selfie_top_wrapper;
      RelativeLayout selfieTopWrapper = rootView.findViewById(id);
      if (selfieTopWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_watch_video_complete_wrapper_buttons;
      LinearLayout selfieWatchVideoCompleteWrapperButtons = rootView.findViewById(id);
      if (selfieWatchVideoCompleteWrapperButtons == null) {
        break missingId;
      }

      id = R.id.selfie_watch_video_player;
      VideoView selfieWatchVideoPlayer = rootView.findViewById(id);
      if (selfieWatchVideoPlayer == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all twenty-six views were found.
      id = R.id.selfie_watch_video_wrappper;
      RelativeLayout selfieWatchVideoWrappper = rootView.findViewById(id);
      if (selfieWatchVideoWrappper == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root that holds all the ids but
      // is not a RelativeLayout fails here with a ClassCastException.
      return new ActivitySelfieAdCreateBinding((RelativeLayout) rootView, cameraPreview,
          selfieAdCreateProgress, selfieAdsButtonsWrapper, selfieAdsHelpMessage,
          selfieAdsSelectText, selfieBack, selfieBrandsRecyclerView,
          selfieBrandsRecyclerViewWrapper, selfieCameraWrapper, selfieChoosenBrand,
          selfieLibraryButton, selfieLocationTextview, selfieMainWrapper, selfieNameTextview,
          selfieRecordButton, selfieRecordIcon, selfieRecordIconWrapper,
          selfieStartRecordingCountdown, selfieStartRecordingCountdownStartingIn,
          selfieStartRecordingCountdownTextview, selfieTextsWrapper, selfieTimesSpinner,
          selfieTopWrapper, selfieWatchVideoCompleteWrapperButtons, selfieWatchVideoPlayer,
          selfieWatchVideoWrappper);
    }
    // getResourceName gives the full package:type/entry form, so a missing back arrow produces a
    // message ending in id/selfie_back.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing forces callers to handle it, and the call to
    // bind or inflate fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
