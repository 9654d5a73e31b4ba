/*
 * Holds the player screen layout rooted at a LinearLayout, with a web view, a Player view,
 * ImageViews, TextViews, a SeekBar and nested layouts as final fields. inflate inflates the layout
 * and passes it to bind. bind looks up twenty-three children by id in alphabetical order of their
 * id names and reuses the root itself as appLayoutPlayerContainer. It either returns a fully
 * populated holder or throws naming the first missing id, and callers then reach views only
 * through these fields, which never change after construction.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvomex.exo2player.Player;
import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.LollipopFixedWebView;

public final class FragmentPartAppLayoutPlayerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and also stored as appLayoutPlayerContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with a web view class from the app's util.views package, so bind needs a view of that
   * class under app_layout_ads.
   */
  @NonNull
  public final LollipopFixedWebView appLayoutAds;

  @NonNull
  public final ConstraintLayout appLayoutController;

  @NonNull
  public final ImageView appLayoutNext;

  @NonNull
  public final ImageView appLayoutPause;

  @NonNull
  public final ImageView appLayoutPlay;

  /**
   * Typed with the imported Player class and found by id like the other views, so the layout must
   * hold a view of that class under app_layout_player.
   */
  @NonNull
  public final Player appLayoutPlayer;

  @NonNull
  public final ImageView appLayoutPlayerBookmark;

  @NonNull
  public final LinearLayout appLayoutPlayerBottomWrapper;

  @NonNull
  public final ImageView appLayoutPlayerClose;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout appLayoutPlayerContainer;

  @NonNull
  public final FrameLayout appLayoutPlayerControllerCenterWrapper;

  @NonNull
  public final TextView appLayoutPlayerCurrent;

  @NonNull
  public final TextView appLayoutPlayerDate;

  @NonNull
  public final TextView appLayoutPlayerDesc;

  @NonNull
  public final ImageView appLayoutPlayerDislike;

  @NonNull
  public final TextView appLayoutPlayerDuration;

  @NonNull
  public final ImageView appLayoutPlayerError;

  @NonNull
  public final ImageView appLayoutPlayerFullscreen;

  @NonNull
  public final ImageView appLayoutPlayerLike;

  /**
   * A SeekBar, unlike the neighbouring ImageView and TextView fields. Changing its type in the
   * layout makes bind throw ClassCastException.
   */
  @NonNull
  public final SeekBar appLayoutPlayerProgress;

  @NonNull
  public final ImageView appLayoutPlayerShare;

  @NonNull
  public final TextView appLayoutPlayerTitle;

  @NonNull
  public final FrameLayout appLayoutPlayerWrapper;

  @NonNull
  public final ImageView appLayoutPrevious;

  /**
   * Private and reached only from bind, after every lookup result has passed its null check and
   * the container has been taken from the root.
   */
  private FragmentPartAppLayoutPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LollipopFixedWebView appLayoutAds,
      @NonNull ConstraintLayout appLayoutController, @NonNull ImageView appLayoutNext,
      @NonNull ImageView appLayoutPause, @NonNull ImageView appLayoutPlay,
      @NonNull Player appLayoutPlayer, @NonNull ImageView appLayoutPlayerBookmark,
      @NonNull LinearLayout appLayoutPlayerBottomWrapper,
      @NonNull ImageView appLayoutPlayerClose, @NonNull LinearLayout appLayoutPlayerContainer,
      @NonNull FrameLayout appLayoutPlayerControllerCenterWrapper,
      @NonNull TextView appLayoutPlayerCurrent, @NonNull TextView appLayoutPlayerDate,
      @NonNull TextView appLayoutPlayerDesc, @NonNull ImageView appLayoutPlayerDislike,
      @NonNull TextView appLayoutPlayerDuration, @NonNull ImageView appLayoutPlayerError,
      @NonNull ImageView appLayoutPlayerFullscreen, @NonNull ImageView appLayoutPlayerLike,
      @NonNull SeekBar appLayoutPlayerProgress, @NonNull ImageView appLayoutPlayerShare,
      @NonNull TextView appLayoutPlayerTitle, @NonNull FrameLayout appLayoutPlayerWrapper,
      @NonNull ImageView appLayoutPrevious) {
    this.rootView = rootView;
    this.appLayoutAds = appLayoutAds;
    this.appLayoutController = appLayoutController;
    this.appLayoutNext = appLayoutNext;
    this.appLayoutPause = appLayoutPause;
    this.appLayoutPlay = appLayoutPlay;
    this.appLayoutPlayer = appLayoutPlayer;
    this.appLayoutPlayerBookmark = appLayoutPlayerBookmark;
    this.appLayoutPlayerBottomWrapper = appLayoutPlayerBottomWrapper;
    this.appLayoutPlayerClose = appLayoutPlayerClose;
    this.appLayoutPlayerContainer = appLayoutPlayerContainer;
    this.appLayoutPlayerControllerCenterWrapper = appLayoutPlayerControllerCenterWrapper;
    this.appLayoutPlayerCurrent = appLayoutPlayerCurrent;
    this.appLayoutPlayerDate = appLayoutPlayerDate;
    this.appLayoutPlayerDesc = appLayoutPlayerDesc;
    this.appLayoutPlayerDislike = appLayoutPlayerDislike;
    this.appLayoutPlayerDuration = appLayoutPlayerDuration;
    this.appLayoutPlayerError = appLayoutPlayerError;
    this.appLayoutPlayerFullscreen = appLayoutPlayerFullscreen;
    this.appLayoutPlayerLike = appLayoutPlayerLike;
    this.appLayoutPlayerProgress = appLayoutPlayerProgress;
    this.appLayoutPlayerShare = appLayoutPlayerShare;
    this.appLayoutPlayerTitle = appLayoutPlayerTitle;
    this.appLayoutPlayerWrapper = appLayoutPlayerWrapper;
    this.appLayoutPrevious = appLayoutPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type, a covariant override of the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static FragmentPartAppLayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent-derived layout
    // parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartAppLayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching. Attachment happens in the next step
    // instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_part_app_layout_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both overloads, so a layout missing a required id fails here,
    // at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentPartAppLayoutPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, and a break leaves it holding the id that failed for
    // the code after the block. For example, if ads, controller and next are found but pause is
    // not, id is R.id.app_layout_pause at the break.
    missingId: {
      id = R.id.app_layout_ads;
      LollipopFixedWebView appLayoutAds = rootView.findViewById(id);
      if (appLayoutAds == null) {
        break missingId;
      }

      id = R.id.app_layout_controller;
      ConstraintLayout appLayoutController = rootView.findViewById(id);
      if (appLayoutController == null) {
        break missingId;
      }

      id = R.id.app_layout_next;
      ImageView appLayoutNext = rootView.findViewById(id);
      if (appLayoutNext == null) {
        break missingId;
      }

      id = R.id.app_layout_pause;
      ImageView appLayoutPause = rootView.findViewById(id);
      if (appLayoutPause == null) {
        break missingId;
      }

      id = R.id.app_layout_play;
      ImageView appLayoutPlay = rootView.findViewById(id);
      if (appLayoutPlay == null) {
        break missingId;
      }

      // The lookup matches by id alone, so a view with this id anywhere in the tree satisfies it.
      // A view of a different class under this id throws ClassCastException instead of breaking.
      id = R.id.app_layout_player;
      Player appLayoutPlayer = rootView.findViewById(id);
      if (appLayoutPlayer == null) {
        break missingId;
      }

      id = R.id.app_layout_player_bookmark;
      ImageView appLayoutPlayerBookmark = rootView.findViewById(id);
      if (appLayoutPlayerBookmark == null) {
        break missingId;
      }

      id = R.id.app_layout_player_bottom_wrapper;
      LinearLayout appLayoutPlayerBottomWrapper = rootView.findViewById(id);
      if (appLayoutPlayerBottomWrapper == null) {
        break missingId;
      }

      id = R.id.app_layout_player_close;
      ImageView appLayoutPlayerClose = rootView.findViewById(id);
      if (appLayoutPlayerClose == null) {
        break missingId;
      }

      // This step neither reads nor changes id, and the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout appLayoutPlayerContainer = (LinearLayout) rootView;

      // Lookups resume here in the same alphabetical sequence, so the next id overwrites the value
      // left by app_layout_player_close.
      id = R.id.app_layout_player_controller_center_wrapper;
      FrameLayout appLayoutPlayerControllerCenterWrapper = rootView.findViewById(id);
      if (appLayoutPlayerControllerCenterWrapper == null) {
        break missingId;
      }

      id = R.id.app_layout_player_current;
      TextView appLayoutPlayerCurrent = rootView.findViewById(id);
      if (appLayoutPlayerCurrent == null) {
        break missingId;
      }

      id = R.id.app_layout_player_date;
      TextView appLayoutPlayerDate = rootView.findViewById(id);
      if (appLayoutPlayerDate == null) {
        break missingId;
      }

      id = R.id.app_layout_player_desc;
      TextView appLayoutPlayerDesc = rootView.findViewById(id);
      if (appLayoutPlayerDesc == null) {
        break missingId;
      }

      id = R.id.app_layout_player_dislike;
      ImageView appLayoutPlayerDislike = rootView.findViewById(id);
      if (appLayoutPlayerDislike == null) {
        break missingId;
      }

      id = R.id.app_layout_player_duration;
      TextView appLayoutPlayerDuration = rootView.findViewById(id);
      if (appLayoutPlayerDuration == null) {
        break missingId;
      }

      id = R.id.app_layout_player_error;
      ImageView appLayoutPlayerError = rootView.findViewById(id);
      if (appLayoutPlayerError == null) {
        break missingId;
      }

      id = R.id.app_layout_player_fullscreen;
      ImageView appLayoutPlayerFullscreen = rootView.findViewById(id);
      if (appLayoutPlayerFullscreen == null) {
        break missingId;
      }

      id = R.id.app_layout_player_like;
      ImageView appLayoutPlayerLike = rootView.findViewById(id);
      if (appLayoutPlayerLike == null) {
        break missingId;
      }

      id = R.id.app_layout_player_progress;
      SeekBar appLayoutPlayerProgress = rootView.findViewById(id);
      if (appLayoutPlayerProgress == null) {
        break missingId;
      }

      id = R.id.app_layout_player_share;
      ImageView appLayoutPlayerShare = rootView.findViewById(id);
      if (appLayoutPlayerShare == null) {
        break missingId;
      }

      id = R.id.app_layout_player_title;
      TextView appLayoutPlayerTitle = rootView.findViewById(id);
      if (appLayoutPlayerTitle == null) {
        break missingId;
      }

      id = R.id.app_layout_player_wrapper;
      FrameLayout appLayoutPlayerWrapper = rootView.findViewById(id);
      if (appLayoutPlayerWrapper == null) {
        break missingId;
      }

      // The last lookup; getting past it means all twenty-three children were found.
      id = R.id.app_layout_previous;
      ImageView appLayoutPrevious = rootView.findViewById(id);
      if (appLayoutPrevious == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as appLayoutPlayerContainer, both the same
      // LinearLayout.
      return new FragmentPartAppLayoutPlayerBinding((LinearLayout) rootView, appLayoutAds,
          appLayoutController, appLayoutNext, appLayoutPause, appLayoutPlay, appLayoutPlayer,
          appLayoutPlayerBookmark, appLayoutPlayerBottomWrapper, appLayoutPlayerClose,
          appLayoutPlayerContainer, appLayoutPlayerControllerCenterWrapper, appLayoutPlayerCurrent,
          appLayoutPlayerDate, appLayoutPlayerDesc, appLayoutPlayerDislike, appLayoutPlayerDuration,
          appLayoutPlayerError, appLayoutPlayerFullscreen, appLayoutPlayerLike,
          appLayoutPlayerProgress, appLayoutPlayerShare, appLayoutPlayerTitle,
          appLayoutPlayerWrapper, appLayoutPrevious);
    }
    // The local String missingId does not clash with the label of the same name, because Java
    // keeps labels and variables in separate namespaces. getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code catching inflate failures must expect that type
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
