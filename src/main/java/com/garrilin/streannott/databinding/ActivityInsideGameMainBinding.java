/*
 * Binds the in-game main screen, which holds these views under a FrameLayout root: a back button;
 * balance, prize, leaderboard, next-game and watch views; mute and sync icons; a circular image
 * view; and several wrapper containers. inflate builds the tree and hands its root to bind, which
 * looks up all twenty children one by one in the order the fields are declared. The binding is
 * constructed only when every lookup succeeds; the first missing child stops the search and its
 * resource name goes into a NullPointerException. Each view is then held in a final typed field
 * tied to this one tree.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInsideGameMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView extraLivesLabel;

  @NonNull
  public final TextView igBalanceTv;

  @NonNull
  public final LinearLayout igBalanceWrapper;

  @NonNull
  public final FrameLayout igGetMoreLives;

  @NonNull
  public final TextView igHiNameTv;

  @NonNull
  public final RelativeLayout igLeaderboard;

  @NonNull
  public final FrameLayout igLoadingWrapper;

  @NonNull
  public final FrameLayout igMainContainer;

  @NonNull
  public final ImageView igMute;

  @NonNull
  public final TextView igNextGameCounter;

  @NonNull
  public final TextView igNextGameTv;

  @NonNull
  public final TextView igPrizeTv;

  @NonNull
  public final ImageView igSync;

  @NonNull
  public final TextView igTopTv;

  @NonNull
  public final TextView igTotalPrizes;

  @NonNull
  public final CircleImageView igUserIv;

  @NonNull
  public final TextView igWatchBtn;

  @NonNull
  public final RelativeLayout nextGameStartsWrapper;

  @NonNull
  public final LinearLayout prizesLayout;

  /**
   * The constructor only stores references; it expects bind to pass non-null views found in the
   * same tree as the root.
   */
  private ActivityInsideGameMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView extraLivesLabel, @NonNull TextView igBalanceTv,
      @NonNull LinearLayout igBalanceWrapper, @NonNull FrameLayout igGetMoreLives,
      @NonNull TextView igHiNameTv, @NonNull RelativeLayout igLeaderboard,
      @NonNull FrameLayout igLoadingWrapper, @NonNull FrameLayout igMainContainer,
      @NonNull ImageView igMute, @NonNull TextView igNextGameCounter,
      @NonNull TextView igNextGameTv, @NonNull TextView igPrizeTv, @NonNull ImageView igSync,
      @NonNull TextView igTopTv, @NonNull TextView igTotalPrizes, @NonNull CircleImageView igUserIv,
      @NonNull TextView igWatchBtn, @NonNull RelativeLayout nextGameStartsWrapper,
      @NonNull LinearLayout prizesLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.extraLivesLabel = extraLivesLabel;
    this.igBalanceTv = igBalanceTv;
    this.igBalanceWrapper = igBalanceWrapper;
    this.igGetMoreLives = igGetMoreLives;
    this.igHiNameTv = igHiNameTv;
    this.igLeaderboard = igLeaderboard;
    this.igLoadingWrapper = igLoadingWrapper;
    this.igMainContainer = igMainContainer;
    this.igMute = igMute;
    this.igNextGameCounter = igNextGameCounter;
    this.igNextGameTv = igNextGameTv;
    this.igPrizeTv = igPrizeTv;
    this.igSync = igSync;
    this.igTopTv = igTopTv;
    this.igTotalPrizes = igTotalPrizes;
    this.igUserIv = igUserIv;
    this.igWatchBtn = igWatchBtn;
    this.nextGameStartsWrapper = nextGameStartsWrapper;
    this.prizesLayout = prizesLayout;
  }

  /**
   * Returns the FrameLayout passed in at construction, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root has no layout parameters
   * from a container until it is added somewhere.
   */
  @NonNull
  public static ActivityInsideGameMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsideGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply the root's layout parameters
    // while attachment stays under this method's control. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_inside_game_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsideGameMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups start with the back button; if several views are absent, the one reported is
      // whichever comes first in this sequence.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.extra_lives_label;
      TextView extraLivesLabel = rootView.findViewById(id);
      if (extraLivesLabel == null) {
        break missingId;
      }

      id = R.id.ig_balance_tv;
      TextView igBalanceTv = rootView.findViewById(id);
      if (igBalanceTv == null) {
        break missingId;
      }

      // Container views such as this LinearLayout are checked the same way as leaf widgets, so a
      // missing wrapper also stops binding.
      id = R.id.ig_balance_wrapper;
      LinearLayout igBalanceWrapper = rootView.findViewById(id);
      if (igBalanceWrapper == null) {
        break missingId;
      }

      id = R.id.ig_get_more_lives;
      FrameLayout igGetMoreLives = rootView.findViewById(id);
      if (igGetMoreLives == null) {
        break missingId;
      }

      id = R.id.ig_hi_name_tv;
      TextView igHiNameTv = rootView.findViewById(id);
      if (igHiNameTv == null) {
        break missingId;
      }

      id = R.id.ig_leaderboard;
      RelativeLayout igLeaderboard = rootView.findViewById(id);
      if (igLeaderboard == null) {
        break missingId;
      }

      id = R.id.ig_loading_wrapper;
      FrameLayout igLoadingWrapper = rootView.findViewById(id);
      if (igLoadingWrapper == null) {
        break missingId;
      }

      id = R.id.ig_main_container;
      FrameLayout igMainContainer = rootView.findViewById(id);
      if (igMainContainer == null) {
        break missingId;
      }

      id = R.id.ig_mute;
      ImageView igMute = rootView.findViewById(id);
      if (igMute == null) {
        break missingId;
      }

      id = R.id.ig_next_game_counter;
      TextView igNextGameCounter = rootView.findViewById(id);
      if (igNextGameCounter == null) {
        break missingId;
      }

      id = R.id.ig_next_game_tv;
      TextView igNextGameTv = rootView.findViewById(id);
      if (igNextGameTv == null) {
        break missingId;
      }

      id = R.id.ig_prize_tv;
      TextView igPrizeTv = rootView.findViewById(id);
      if (igPrizeTv == null) {
        break missingId;
      }

      id = R.id.ig_sync;
      ImageView igSync = rootView.findViewById(id);
      if (igSync == null) {
        break missingId;
      }

      id = R.id.ig_top_tv;
      TextView igTopTv = rootView.findViewById(id);
      if (igTopTv == null) {
        break missingId;
      }

      id = R.id.ig_total_prizes;
      TextView igTotalPrizes = rootView.findViewById(id);
      if (igTotalPrizes == null) {
        break missingId;
      }

      id = R.id.ig_user_iv;
      // The found view is cast to CircleImageView on assignment, so a different view class under
      // this id raises ClassCastException rather than reaching the null check.
      CircleImageView igUserIv = rootView.findViewById(id);
      if (igUserIv == null) {
        break missingId;
      }

      id = R.id.ig_watch_btn;
      // For example, if the layout lacked both ig_watch_btn and prizes_layout, id would hold
      // ig_watch_btn when the break leaves the block, so the message names only that one.
      TextView igWatchBtn = rootView.findViewById(id);
      if (igWatchBtn == null) {
        break missingId;
      }

      id = R.id.next_game_starts_wrapper;
      RelativeLayout nextGameStartsWrapper = rootView.findViewById(id);
      if (nextGameStartsWrapper == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty required views exist under rootView.
      id = R.id.prizes_layout;
      LinearLayout prizesLayout = rootView.findViewById(id);
      if (prizesLayout == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass, and the root must be a FrameLayout for the
      // cast.
      return new ActivityInsideGameMainBinding((FrameLayout) rootView, btnBack, extraLivesLabel,
          igBalanceTv, igBalanceWrapper, igGetMoreLives, igHiNameTv, igLeaderboard, igLoadingWrapper,
          igMainContainer, igMute, igNextGameCounter, igNextGameTv, igPrizeTv, igSync, igTopTv,
          igTotalPrizes, igUserIv, igWatchBtn, nextGameStartsWrapper, prizesLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
