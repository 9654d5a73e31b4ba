/*
 * Gives typed access to the views of the activity_player_ads layout so callers do not repeat
 * lookups by ID. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required view in a fixed order and builds the binding only when all of them are found; the first
 * missing ID stops it with a NullPointerException that names that resource. The nested content
 * info section goes through PartPlayerContentInfoBinding.bind, so the views inside it are checked
 * too.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvomex.exo2player.Player;
import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.LollipopFixedWebView;

public final class ActivityPlayerAdsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot; bind passes the same object as
   * playerWrappersContainer, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityPlayerMainWrapper;

  @NonNull
  public final FrameLayout activityPlayerWrapper;

  @NonNull
  public final FrameLayout adPrepare;

  @NonNull
  public final FrameLayout autoplayContainer;

  /**
   * Found by ID and assigned to the Player type; a view of another class at that ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Player exoPlayerV2;

  @NonNull
  public final FrameLayout insideChatWrapper;

  @NonNull
  public final FrameLayout insideGameOverlayContainer;

  @NonNull
  public final LollipopFixedWebView instagramLoginWebview;

  /**
   * A nested binding object rather than a view; its own fields hold the views of the included
   * section.
   */
  @NonNull
  public final PartPlayerContentInfoBinding partPlayerContentInfo;

  @NonNull
  public final Button playerInstructionsDontShowAgain;

  @NonNull
  public final ImageView playerInstructionsImage;

  @NonNull
  public final Button playerInstructionsSkip;

  @NonNull
  public final RelativeLayout playerInstructionsWrapper;

  /**
   * Not looked up by ID; bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout playerWrappersContainer;

  @NonNull
  public final LinearLayout pollContainer;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView videoViewLoading;

  @NonNull
  public final Button videoViewSkipBtn;

  private ActivityPlayerAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityPlayerMainWrapper, @NonNull FrameLayout activityPlayerWrapper,
      @NonNull FrameLayout adPrepare, @NonNull FrameLayout autoplayContainer,
      @NonNull Player exoPlayerV2, @NonNull FrameLayout insideChatWrapper,
      @NonNull FrameLayout insideGameOverlayContainer,
      @NonNull LollipopFixedWebView instagramLoginWebview,
      @NonNull PartPlayerContentInfoBinding partPlayerContentInfo,
      @NonNull Button playerInstructionsDontShowAgain, @NonNull ImageView playerInstructionsImage,
      @NonNull Button playerInstructionsSkip, @NonNull RelativeLayout playerInstructionsWrapper,
      @NonNull ConstraintLayout playerWrappersContainer, @NonNull LinearLayout pollContainer,
      @NonNull FrameLayout progress, @NonNull VideoView videoView,
      @NonNull ImageView videoViewLoading, @NonNull Button videoViewSkipBtn) {
    this.rootView = rootView;
    this.activityPlayerMainWrapper = activityPlayerMainWrapper;
    this.activityPlayerWrapper = activityPlayerWrapper;
    this.adPrepare = adPrepare;
    this.autoplayContainer = autoplayContainer;
    this.exoPlayerV2 = exoPlayerV2;
    this.insideChatWrapper = insideChatWrapper;
    this.insideGameOverlayContainer = insideGameOverlayContainer;
    this.instagramLoginWebview = instagramLoginWebview;
    this.partPlayerContentInfo = partPlayerContentInfo;
    this.playerInstructionsDontShowAgain = playerInstructionsDontShowAgain;
    this.playerInstructionsImage = playerInstructionsImage;
    this.playerInstructionsSkip = playerInstructionsSkip;
    this.playerInstructionsWrapper = playerInstructionsWrapper;
    this.playerWrappersContainer = playerWrappersContainer;
    this.pollContainer = pollContainer;
    this.progress = progress;
    this.videoView = videoView;
    this.videoViewLoading = videoViewLoading;
    this.videoViewSkipBtn = videoViewSkipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any parent and is
    // attached nowhere; the caller must add getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, because inflating
    // with attach true returns the parent instead of the layout root; parent here only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_player_ads, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerAdsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when the block below is left early it names
    // exactly the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path, so
    // reaching the constructor call means every required view was found.
    missingId: {
      id = R.id.activity_player_main_wrapper;
      FrameLayout activityPlayerMainWrapper = rootView.findViewById(id);
      if (activityPlayerMainWrapper == null) {
        break missingId;
      }

      id = R.id.activity_player_wrapper;
      FrameLayout activityPlayerWrapper = rootView.findViewById(id);
      if (activityPlayerWrapper == null) {
        break missingId;
      }

      id = R.id.ad_prepare;
      FrameLayout adPrepare = rootView.findViewById(id);
      if (adPrepare == null) {
        break missingId;
      }

      id = R.id.autoplayContainer;
      FrameLayout autoplayContainer = rootView.findViewById(id);
      if (autoplayContainer == null) {
        break missingId;
      }

      id = R.id.exo_player_v2;
      Player exoPlayerV2 = rootView.findViewById(id);
      if (exoPlayerV2 == null) {
        break missingId;
      }

      id = R.id.inside_chat_wrapper;
      FrameLayout insideChatWrapper = rootView.findViewById(id);
      if (insideChatWrapper == null) {
        break missingId;
      }

      id = R.id.inside_game_overlay_container;
      FrameLayout insideGameOverlayContainer = rootView.findViewById(id);
      if (insideGameOverlayContainer == null) {
        break missingId;
      }

      id = R.id.instagram_login_webview;
      LollipopFixedWebView instagramLoginWebview = rootView.findViewById(id);
      if (instagramLoginWebview == null) {
        break missingId;
      }

      id = R.id.part_player_content_info;
      // Fetched as a plain View because the section is wrapped in its own binding class instead of
      // being stored directly.
      View partPlayerContentInfo = rootView.findViewById(id);
      if (partPlayerContentInfo == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw its own NullPointerException for a view
      // missing inside the included section, before the lookups below run.
      PartPlayerContentInfoBinding binding_partPlayerContentInfo = PartPlayerContentInfoBinding.bind(partPlayerContentInfo);

      id = R.id.player_instructions_dont_show_again;
      Button playerInstructionsDontShowAgain = rootView.findViewById(id);
      if (playerInstructionsDontShowAgain == null) {
        break missingId;
      }

      id = R.id.player_instructions_image;
      ImageView playerInstructionsImage = rootView.findViewById(id);
      if (playerInstructionsImage == null) {
        break missingId;
      }

      id = R.id.player_instructions_skip;
      Button playerInstructionsSkip = rootView.findViewById(id);
      if (playerInstructionsSkip == null) {
        break missingId;
      }

      id = R.id.player_instructions_wrapper;
      RelativeLayout playerInstructionsWrapper = rootView.findViewById(id);
      if (playerInstructionsWrapper == null) {
        break missingId;
      }

      // Uses the root as this container without a lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout playerWrappersContainer = (ConstraintLayout) rootView;

      id = R.id.poll_container;
      LinearLayout pollContainer = rootView.findViewById(id);
      if (pollContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewLoading;
      ImageView videoViewLoading = rootView.findViewById(id);
      if (videoViewLoading == null) {
        break missingId;
      }

      id = R.id.videoViewSkipBtn;
      Button videoViewSkipBtn = rootView.findViewById(id);
      if (videoViewSkipBtn == null) {
        break missingId;
      }

      // All locals are non-null at this point, and the root is cast to ConstraintLayout a second
      // time for the private rootView field.
      return new ActivityPlayerAdsBinding((ConstraintLayout) rootView, activityPlayerMainWrapper,
          activityPlayerWrapper, adPrepare, autoplayContainer, exoPlayerV2, insideChatWrapper,
          insideGameOverlayContainer, instagramLoginWebview, binding_partPlayerContentInfo,
          playerInstructionsDontShowAgain, playerInstructionsImage, playerInstructionsSkip,
          playerInstructionsWrapper, playerWrappersContainer, pollContainer, progress, videoView,
          videoViewLoading, videoViewSkipBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing progress
    // view reports something like "Missing required view with ID: <package>:id/progress"; an ID
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
