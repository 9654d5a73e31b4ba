/*
 * Binds the part_playbar_right_instagram layout to a holder with nine required children: two
 * ImageViews, three Buttons, two EditTexts, a GridView and a LinearLayout wrapper. The two inflate
 * methods build the layout and hand the root to bind, which can also be called directly on an
 * existing root. bind finds each child by ID in a fixed order and builds the holder only when all
 * nine are present; otherwise it throws naming the first absent ID. The fields are final
 * references fixed at construction, and getRoot returns the root cast to LinearLayout.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartPlaybarRightInstagramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playerRightInstagramBack;

  @NonNull
  public final Button playerRightInstagramCloseBtn;

  @NonNull
  public final GridView playerRightInstagramGridview;

  @NonNull
  public final ImageView playerRightInstagramHome;

  @NonNull
  public final Button playerRightInstagramSearchTagBtn;

  @NonNull
  public final EditText playerRightInstagramSearchTagEdittext;

  @NonNull
  public final Button playerRightInstagramSearchUsernameBtn;

  @NonNull
  public final EditText playerRightInstagramSearchUsernameEdittext;

  /**
   * Unlike rootView, this wrapper is found by its own ID. It is a descendant carrying that ID, or
   * the root itself if the root carries it, since findViewById checks the root first.
   */
  @NonNull
  public final LinearLayout playerRightInstagramWrapper;

  private PartPlaybarRightInstagramBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playerRightInstagramBack, @NonNull Button playerRightInstagramCloseBtn,
      @NonNull GridView playerRightInstagramGridview, @NonNull ImageView playerRightInstagramHome,
      @NonNull Button playerRightInstagramSearchTagBtn,
      @NonNull EditText playerRightInstagramSearchTagEdittext,
      @NonNull Button playerRightInstagramSearchUsernameBtn,
      @NonNull EditText playerRightInstagramSearchUsernameEdittext,
      @NonNull LinearLayout playerRightInstagramWrapper) {
    this.rootView = rootView;
    this.playerRightInstagramBack = playerRightInstagramBack;
    this.playerRightInstagramCloseBtn = playerRightInstagramCloseBtn;
    this.playerRightInstagramGridview = playerRightInstagramGridview;
    this.playerRightInstagramHome = playerRightInstagramHome;
    this.playerRightInstagramSearchTagBtn = playerRightInstagramSearchTagBtn;
    this.playerRightInstagramSearchTagEdittext = playerRightInstagramSearchTagEdittext;
    this.playerRightInstagramSearchUsernameBtn = playerRightInstagramSearchUsernameBtn;
    this.playerRightInstagramSearchUsernameEdittext = playerRightInstagramSearchUsernameEdittext;
    this.playerRightInstagramWrapper = playerRightInstagramWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root, so the caller must attach getRoot to a hierarchy before it is shown.
   */
  @NonNull
  public static PartPlaybarRightInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPlaybarRightInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it.
    // That way the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.part_playbar_right_instagram, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPlaybarRightInstagramBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The searches run in the order listed, and the first null jumps past the constructor call.
    // Views after the missing one are not checked.
    missingId: {
      id = R.id.player_right_instagram_back;
      ImageView playerRightInstagramBack = rootView.findViewById(id);
      if (playerRightInstagramBack == null) {
        break missingId;
      }

      id = R.id.player_right_instagram_close_btn;
      Button playerRightInstagramCloseBtn = rootView.findViewById(id);
      if (playerRightInstagramCloseBtn == null) {
        break missingId;
      }

      id = R.id.player_right_instagram_gridview;
      GridView playerRightInstagramGridview = rootView.findViewById(id);
      if (playerRightInstagramGridview == null) {
        break missingId;
      }

      id = R.id.player_right_instagram_home;
      ImageView playerRightInstagramHome = rootView.findViewById(id);
      if (playerRightInstagramHome == null) {
        break missingId;
      }

      // In each search pair the button is looked up before its EditText, so a layout missing both
      // parts of a pair reports the button.
      id = R.id.player_right_instagram_search_tag_btn;
      Button playerRightInstagramSearchTagBtn = rootView.findViewById(id);
      if (playerRightInstagramSearchTagBtn == null) {
        break missingId;
      }

      id = R.id.player_right_instagram_search_tag_edittext;
      EditText playerRightInstagramSearchTagEdittext = rootView.findViewById(id);
      if (playerRightInstagramSearchTagEdittext == null) {
        break missingId;
      }

      id = R.id.player_right_instagram_search_username_btn;
      Button playerRightInstagramSearchUsernameBtn = rootView.findViewById(id);
      if (playerRightInstagramSearchUsernameBtn == null) {
        break missingId;
      }

      id = R.id.player_right_instagram_search_username_edittext;
      EditText playerRightInstagramSearchUsernameEdittext = rootView.findViewById(id);
      if (playerRightInstagramSearchUsernameEdittext == null) {
        break missingId;
      }

      id = R.id.player_right_instagram_wrapper;
      LinearLayout playerRightInstagramWrapper = rootView.findViewById(id);
      if (playerRightInstagramWrapper == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root is cast to LinearLayout
      // here, so a root of another type fails with ClassCastException at this point.
      return new PartPlaybarRightInstagramBinding((LinearLayout) rootView,
          playerRightInstagramBack, playerRightInstagramCloseBtn, playerRightInstagramGridview,
          playerRightInstagramHome, playerRightInstagramSearchTagBtn,
          playerRightInstagramSearchTagEdittext, playerRightInstagramSearchUsernameBtn,
          playerRightInstagramSearchUsernameEdittext, playerRightInstagramWrapper);
    }
    // id holds the ID whose lookup failed. For example, if the first three views are found but
    // player_right_instagram_home is not, the message names that resource and the five later IDs
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
