/*
 * Holds typed references to views of the part_player_playbar_controller layout, so callers can use
 * them without their own lookups. Both inflate overloads create the layout and pass its root to
 * bind. Bind finds each required id in a fixed order and hands the views to the private
 * constructor, and getRoot then returns the outer RelativeLayout. Bind also wraps one child in a
 * PartPlayerTopEpgBinding, so that nested layout's checks run whenever this binding is made. If a
 * required view is absent, no instance is created and a NullPointerException names the first
 * missing id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.garrilin.streannott.R;
import com.garrilin.streannott.cast.CastButton;
import com.garrilin.streannott.util.VerticalTextView;

/**
 * Instances never change after creation: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class PartPlayerPlaybarControllerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is the only private field and is exposed
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerAdWrapper;

  @NonNull
  public final CastButton castButton;

  @NonNull
  public final ImageView channelsGuide;

  @NonNull
  public final RelativeLayout channelsGuideWrapper;

  @NonNull
  public final RelativeLayout controllerBottomWrapper;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View disableProgressBarView;

  @NonNull
  public final RelativeLayout epgBtnWrapper;

  @NonNull
  public final ImageView epgRight;

  @NonNull
  public final VerticalTextView epgSchedule;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView partControllerChat;

  @NonNull
  public final ImageView partControllerLike;

  @NonNull
  public final TextView partControllerLikes;

  @NonNull
  public final LinearLayout partControllerLikesWrapper;

  @NonNull
  public final ImageView partControllerSubs;

  @NonNull
  public final TextView partControllerViews;

  @NonNull
  public final LinearLayout partControllerViewsWrapper;

  /**
   * Holds the nested binding rather than a view: its inner views are reached through its own
   * fields and its root through partPlayerTopEpg.getRoot().
   */
  @NonNull
  public final PartPlayerTopEpgBinding partPlayerTopEpg;

  @NonNull
  public final ImageView pipButton;

  @NonNull
  public final ImageView playbar15SecondsForward;

  @NonNull
  public final ImageView playbar15SecondsRewind;

  @NonNull
  public final LinearLayout playbarBottomWrapper;

  @NonNull
  public final ImageView playbarFavorites;

  @NonNull
  public final ImageView playbarInfo;

  @NonNull
  public final ImageView playbarInstagram;

  @NonNull
  public final ImageView playbarLive;

  @NonNull
  public final ImageView playbarPause;

  @NonNull
  public final ImageView playbarShare;

  @NonNull
  public final RelativeLayout playbarTopWrapper;

  @NonNull
  public final ImageView playbarTwitter;

  @NonNull
  public final ImageView playbarWhatsapp;

  @NonNull
  public final ImageView playerAudioPlaylist;

  @NonNull
  public final ImageView playerMute;

  @NonNull
  public final ImageView playerVideoSize;

  @NonNull
  public final Button skipIntroButton;

  @NonNull
  public final RelativeLayout skipIntroWrapper;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter. Many parameters share a type, so the argument order here and in the call in bind
   * must match exactly; a swap would still compile but would bind the wrong views.
   */
  private PartPlayerPlaybarControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerAdWrapper, @NonNull CastButton castButton,
      @NonNull ImageView channelsGuide, @NonNull RelativeLayout channelsGuideWrapper,
      @NonNull RelativeLayout controllerBottomWrapper, @NonNull View disableProgressBarView,
      @NonNull RelativeLayout epgBtnWrapper, @NonNull ImageView epgRight,
      @NonNull VerticalTextView epgSchedule, @NonNull TextView exoDuration,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView partControllerChat, @NonNull ImageView partControllerLike,
      @NonNull TextView partControllerLikes, @NonNull LinearLayout partControllerLikesWrapper,
      @NonNull ImageView partControllerSubs, @NonNull TextView partControllerViews,
      @NonNull LinearLayout partControllerViewsWrapper,
      @NonNull PartPlayerTopEpgBinding partPlayerTopEpg, @NonNull ImageView pipButton,
      @NonNull ImageView playbar15SecondsForward, @NonNull ImageView playbar15SecondsRewind,
      @NonNull LinearLayout playbarBottomWrapper, @NonNull ImageView playbarFavorites,
      @NonNull ImageView playbarInfo, @NonNull ImageView playbarInstagram,
      @NonNull ImageView playbarLive, @NonNull ImageView playbarPause,
      @NonNull ImageView playbarShare, @NonNull RelativeLayout playbarTopWrapper,
      @NonNull ImageView playbarTwitter, @NonNull ImageView playbarWhatsapp,
      @NonNull ImageView playerAudioPlaylist, @NonNull ImageView playerMute,
      @NonNull ImageView playerVideoSize, @NonNull Button skipIntroButton,
      @NonNull RelativeLayout skipIntroWrapper) {
    this.rootView = rootView;
    this.bannerAdWrapper = bannerAdWrapper;
    this.castButton = castButton;
    this.channelsGuide = channelsGuide;
    this.channelsGuideWrapper = channelsGuideWrapper;
    this.controllerBottomWrapper = controllerBottomWrapper;
    this.disableProgressBarView = disableProgressBarView;
    this.epgBtnWrapper = epgBtnWrapper;
    this.epgRight = epgRight;
    this.epgSchedule = epgSchedule;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.partControllerChat = partControllerChat;
    this.partControllerLike = partControllerLike;
    this.partControllerLikes = partControllerLikes;
    this.partControllerLikesWrapper = partControllerLikesWrapper;
    this.partControllerSubs = partControllerSubs;
    this.partControllerViews = partControllerViews;
    this.partControllerViewsWrapper = partControllerViewsWrapper;
    this.partPlayerTopEpg = partPlayerTopEpg;
    this.pipButton = pipButton;
    this.playbar15SecondsForward = playbar15SecondsForward;
    this.playbar15SecondsRewind = playbar15SecondsRewind;
    this.playbarBottomWrapper = playbarBottomWrapper;
    this.playbarFavorites = playbarFavorites;
    this.playbarInfo = playbarInfo;
    this.playbarInstagram = playbarInstagram;
    this.playbarLive = playbarLive;
    this.playbarPause = playbarPause;
    this.playbarShare = playbarShare;
    this.playbarTopWrapper = playbarTopWrapper;
    this.playbarTwitter = playbarTwitter;
    this.playbarWhatsapp = playbarWhatsapp;
    this.playerAudioPlaylist = playerAudioPlaylist;
    this.playerMute = playerMute;
    this.playerVideoSize = playerVideoSize;
    this.skipIntroButton = skipIntroButton;
    this.skipIntroWrapper = skipIntroWrapper;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the layout_* attributes on the XML root are not turned
   * into layout params; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PartPlayerPlaybarControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPlayerPlaybarControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // new layout's own root rather than parent; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.part_player_playbar_controller, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. Attaching after inflation keeps root pointing at the new view that
    // bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout and that holds the required ids.
   * findViewById searches rootView and all its descendants, so each id may sit at any depth; if an
   * id occurs twice, the first match found is used.
   */
  @NonNull
  public static PartPlayerPlaybarControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is written before each lookup, not after, which is what lets the code after the block
    // report the failing view. The block ends in a return, so the code below it runs only after a
    // break.
    missingId: {
      id = R.id.bannerAdWrapper;
      // findViewById is generic, so assigning its result to a LinearLayout inserts a cast. A view
      // with this id but of another class throws ClassCastException here instead of leaving the
      // block.
      LinearLayout bannerAdWrapper = rootView.findViewById(id);
      if (bannerAdWrapper == null) {
        break missingId;
      }

      id = R.id.cast_button;
      CastButton castButton = rootView.findViewById(id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.channels_guide;
      ImageView channelsGuide = rootView.findViewById(id);
      if (channelsGuide == null) {
        break missingId;
      }

      id = R.id.channels_guide_wrapper;
      RelativeLayout channelsGuideWrapper = rootView.findViewById(id);
      if (channelsGuideWrapper == null) {
        break missingId;
      }

      id = R.id.controller_bottom_wrapper;
      RelativeLayout controllerBottomWrapper = rootView.findViewById(id);
      if (controllerBottomWrapper == null) {
        break missingId;
      }

      id = R.id.disable_progress_bar_view;
      View disableProgressBarView = rootView.findViewById(id);
      if (disableProgressBarView == null) {
        break missingId;
      }

      id = R.id.epg_btn_wrapper;
      RelativeLayout epgBtnWrapper = rootView.findViewById(id);
      if (epgBtnWrapper == null) {
        break missingId;
      }

      id = R.id.epg_right;
      ImageView epgRight = rootView.findViewById(id);
      if (epgRight == null) {
        break missingId;
      }

      id = R.id.epg_schedule;
      VerticalTextView epgSchedule = rootView.findViewById(id);
      if (epgSchedule == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.part_controller_chat;
      ImageView partControllerChat = rootView.findViewById(id);
      if (partControllerChat == null) {
        break missingId;
      }

      id = R.id.part_controller_like;
      ImageView partControllerLike = rootView.findViewById(id);
      if (partControllerLike == null) {
        break missingId;
      }

      id = R.id.part_controller_likes;
      TextView partControllerLikes = rootView.findViewById(id);
      if (partControllerLikes == null) {
        break missingId;
      }

      id = R.id.part_controller_likes_wrapper;
      LinearLayout partControllerLikesWrapper = rootView.findViewById(id);
      if (partControllerLikesWrapper == null) {
        break missingId;
      }

      id = R.id.part_controller_subs;
      ImageView partControllerSubs = rootView.findViewById(id);
      if (partControllerSubs == null) {
        break missingId;
      }

      id = R.id.part_controller_views;
      TextView partControllerViews = rootView.findViewById(id);
      if (partControllerViews == null) {
        break missingId;
      }

      id = R.id.part_controller_views_wrapper;
      LinearLayout partControllerViewsWrapper = rootView.findViewById(id);
      if (partControllerViewsWrapper == null) {
        break missingId;
      }

      id = R.id.part_player_top_epg;
      // Looked up only as a View because the nested binding types its own children.
      View partPlayerTopEpg = rootView.findViewById(id);
      if (partPlayerTopEpg == null) {
        break missingId;
      }
      // Runs PartPlayerTopEpgBinding.bind on this subtree. If one of its child ids is absent, that
      // call throws its own NullPointerException naming the nested id, and the lookups below never
      // run.
      PartPlayerTopEpgBinding binding_partPlayerTopEpg = PartPlayerTopEpgBinding.bind(partPlayerTopEpg);

      id = R.id.pip_button;
      ImageView pipButton = rootView.findViewById(id);
      if (pipButton == null) {
        break missingId;
      }

      id = R.id.playbar_15_seconds_forward;
      ImageView playbar15SecondsForward = rootView.findViewById(id);
      if (playbar15SecondsForward == null) {
        break missingId;
      }

      id = R.id.playbar_15_seconds_rewind;
      ImageView playbar15SecondsRewind = rootView.findViewById(id);
      if (playbar15SecondsRewind == null) {
        break missingId;
      }

      id = R.id.playbar_bottom_wrapper;
      LinearLayout playbarBottomWrapper = rootView.findViewById(id);
      if (playbarBottomWrapper == null) {
        break missingId;
      }

      id = R.id.playbar_favorites;
      ImageView playbarFavorites = rootView.findViewById(id);
      if (playbarFavorites == null) {
        break missingId;
      }

      id = R.id.playbar_info;
      ImageView playbarInfo = rootView.findViewById(id);
      if (playbarInfo == null) {
        break missingId;
      }

      id = R.id.playbar_instagram;
      ImageView playbarInstagram = rootView.findViewById(id);
      if (playbarInstagram == null) {
        break missingId;
      }

      id = R.id.playbar_live;
      ImageView playbarLive = rootView.findViewById(id);
      if (playbarLive == null) {
        break missingId;
      }

      id = R.id.playbar_pause;
      ImageView playbarPause = rootView.findViewById(id);
      if (playbarPause == null) {
        break missingId;
      }

      id = R.id.playbar_share;
      ImageView playbarShare = rootView.findViewById(id);
      if (playbarShare == null) {
        break missingId;
      }

      id = R.id.playbar_top_wrapper;
      RelativeLayout playbarTopWrapper = rootView.findViewById(id);
      if (playbarTopWrapper == null) {
        break missingId;
      }

      id = R.id.playbar_twitter;
      ImageView playbarTwitter = rootView.findViewById(id);
      if (playbarTwitter == null) {
        break missingId;
      }

      id = R.id.playbar_whatsapp;
      ImageView playbarWhatsapp = rootView.findViewById(id);
      if (playbarWhatsapp == null) {
        break missingId;
      }

      id = R.id.player_audio_playlist;
      ImageView playerAudioPlaylist = rootView.findViewById(id);
      if (playerAudioPlaylist == null) {
        break missingId;
      }

      id = R.id.player_mute;
      ImageView playerMute = rootView.findViewById(id);
      if (playerMute == null) {
        break missingId;
      }

      id = R.id.player_video_size;
      ImageView playerVideoSize = rootView.findViewById(id);
      if (playerVideoSize == null) {
        break missingId;
      }

      id = R.id.skip_intro_button;
      Button skipIntroButton = rootView.findViewById(id);
      if (skipIntroButton == null) {
        break missingId;
      }

      id = R.id.skip_intro_wrapper;
      RelativeLayout skipIntroWrapper = rootView.findViewById(id);
      if (skipIntroWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout, even
      // though every child was found.
      return new PartPlayerPlaybarControllerBinding((RelativeLayout) rootView, bannerAdWrapper,
          castButton, channelsGuide, channelsGuideWrapper, controllerBottomWrapper,
          disableProgressBarView, epgBtnWrapper, epgRight, epgSchedule, exoDuration, exoPosition,
          exoProgress, partControllerChat, partControllerLike, partControllerLikes,
          partControllerLikesWrapper, partControllerSubs, partControllerViews,
          partControllerViewsWrapper, binding_partPlayerTopEpg, pipButton, playbar15SecondsForward,
          playbar15SecondsRewind, playbarBottomWrapper, playbarFavorites, playbarInfo,
          playbarInstagram, playbarLive, playbarPause, playbarShare, playbarTopWrapper,
          playbarTwitter, playbarWhatsapp, playerAudioPlaylist, playerMute, playerVideoSize,
          skipIntroButton, skipIntroWrapper);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, for example
    // ending in id/cast_button when that view was the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind and both inflate overloads. Because the lookups
    // stop at the first gap, only one missing id is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
