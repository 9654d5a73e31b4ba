/*
 * Binds the views of the part_playbar_right_twitter layout: a FrameLayout root holding a list, a
 * swipe-refresh container, a progress bar, two text inputs, buttons, image views, a wrapper layout
 * and a login button, each exposed as a final field. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or call bind on a view hierarchy they
 * already hold. bind resolves every view by id before building the object, so a binding exists
 * only when all eleven child views were found and the root is a FrameLayout.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public final class PartPlaybarRightTwitterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot; bind casts it to FrameLayout, so
   * a layout with a different root type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button playerRightTwitterCloseBtn;

  @NonNull
  public final ImageView playerRightTwitterHome;

  @NonNull
  public final ListView playerRightTwitterListview;

  @NonNull
  public final ImageView playerRightTwitterNewTweet;

  @NonNull
  public final Button playerRightTwitterNewTweetBtn;

  @NonNull
  public final EditText playerRightTwitterNewTweetEdittext;

  @NonNull
  public final LinearLayout playerRightTwitterNewTweetWrapper;

  @NonNull
  public final ProgressBar playerRightTwitterProgressBar;

  @NonNull
  public final EditText playerRightTwitterSearchEdittext;

  @NonNull
  public final TwitterLoginButton playerTwitterLoginInvisible;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only caller, and it passes a view here only after its null check has
   * passed.
   */
  private PartPlaybarRightTwitterBinding(@NonNull FrameLayout rootView,
      @NonNull Button playerRightTwitterCloseBtn, @NonNull ImageView playerRightTwitterHome,
      @NonNull ListView playerRightTwitterListview, @NonNull ImageView playerRightTwitterNewTweet,
      @NonNull Button playerRightTwitterNewTweetBtn,
      @NonNull EditText playerRightTwitterNewTweetEdittext,
      @NonNull LinearLayout playerRightTwitterNewTweetWrapper,
      @NonNull ProgressBar playerRightTwitterProgressBar,
      @NonNull EditText playerRightTwitterSearchEdittext,
      @NonNull TwitterLoginButton playerTwitterLoginInvisible,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.playerRightTwitterCloseBtn = playerRightTwitterCloseBtn;
    this.playerRightTwitterHome = playerRightTwitterHome;
    this.playerRightTwitterListview = playerRightTwitterListview;
    this.playerRightTwitterNewTweet = playerRightTwitterNewTweet;
    this.playerRightTwitterNewTweetBtn = playerRightTwitterNewTweetBtn;
    this.playerRightTwitterNewTweetEdittext = playerRightTwitterNewTweetEdittext;
    this.playerRightTwitterNewTweetWrapper = playerRightTwitterNewTweetWrapper;
    this.playerRightTwitterProgressBar = playerRightTwitterProgressBar;
    this.playerRightTwitterSearchEdittext = playerRightTwitterSearchEdittext;
    this.playerTwitterLoginInvisible = playerTwitterLoginInvisible;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static PartPlaybarRightTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPlaybarRightTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent's type without adding the view, and makes it return the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.part_playbar_right_twitter, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPlaybarRightTwitterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id naming
    // the view that was not found. For example, if the close button and home image exist but the
    // list view does not, the block exits at the third check with id equal to
    // R.id.player_right_twitter_listview.
    missingId: {
      id = R.id.player_right_twitter_close_btn;
      // findViewById searches rootView and its descendants; a view with this id but another class
      // raises ClassCastException here rather than yielding null.
      Button playerRightTwitterCloseBtn = rootView.findViewById(id);
      if (playerRightTwitterCloseBtn == null) {
        break missingId;
      }

      id = R.id.player_right_twitter_home;
      ImageView playerRightTwitterHome = rootView.findViewById(id);
      if (playerRightTwitterHome == null) {
        break missingId;
      }

      id = R.id.player_right_twitter_listview;
      ListView playerRightTwitterListview = rootView.findViewById(id);
      if (playerRightTwitterListview == null) {
        break missingId;
      }

      id = R.id.player_right_twitter_new_tweet;
      ImageView playerRightTwitterNewTweet = rootView.findViewById(id);
      if (playerRightTwitterNewTweet == null) {
        break missingId;
      }

      id = R.id.player_right_twitter_new_tweet_btn;
      Button playerRightTwitterNewTweetBtn = rootView.findViewById(id);
      if (playerRightTwitterNewTweetBtn == null) {
        break missingId;
      }

      id = R.id.player_right_twitter_new_tweet_edittext;
      EditText playerRightTwitterNewTweetEdittext = rootView.findViewById(id);
      if (playerRightTwitterNewTweetEdittext == null) {
        break missingId;
      }

      id = R.id.player_right_twitter_new_tweet_wrapper;
      LinearLayout playerRightTwitterNewTweetWrapper = rootView.findViewById(id);
      if (playerRightTwitterNewTweetWrapper == null) {
        break missingId;
      }

      id = R.id.player_right_twitter_progress_bar;
      ProgressBar playerRightTwitterProgressBar = rootView.findViewById(id);
      if (playerRightTwitterProgressBar == null) {
        break missingId;
      }

      id = R.id.player_right_twitter_search_edittext;
      EditText playerRightTwitterSearchEdittext = rootView.findViewById(id);
      if (playerRightTwitterSearchEdittext == null) {
        break missingId;
      }

      id = R.id.player_twitter_login_invisible;
      TwitterLoginButton playerTwitterLoginInvisible = rootView.findViewById(id);
      if (playerTwitterLoginInvisible == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new PartPlaybarRightTwitterBinding((FrameLayout) rootView, playerRightTwitterCloseBtn,
          playerRightTwitterHome, playerRightTwitterListview, playerRightTwitterNewTweet,
          playerRightTwitterNewTweetBtn, playerRightTwitterNewTweetEdittext,
          playerRightTwitterNewTweetWrapper, playerRightTwitterProgressBar,
          playerRightTwitterSearchEdittext, playerTwitterLoginInvisible, swipeRefreshLayout);
    }
    // Turns the numeric id into its full resource name, such as one ending in
    // id/player_right_twitter_home, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
