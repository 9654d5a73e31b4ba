/*
 * Gives typed access to the item_status_listview layout, a LinearLayout showing a name, a
 * username, a status text, a time and a profile picture. inflate builds the tree and calls bind.
 * bind uses the root itself as the wrapper, then resolves the five children by ID and throws a
 * NullPointerException naming the first one it cannot find. A returned holder therefore always has
 * all six fields set.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemStatusListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the root cast to LinearLayout, so it always refers to the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout twitterItemWrapper;

  @NonNull
  public final TextView twitterName;

  @NonNull
  public final ImageView twitterProfilePicture;

  @NonNull
  public final TextView twitterStatus;

  @NonNull
  public final TextView twitterTime;

  @NonNull
  public final TextView twitterUsername;

  private ItemStatusListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout twitterItemWrapper, @NonNull TextView twitterName,
      @NonNull ImageView twitterProfilePicture, @NonNull TextView twitterStatus,
      @NonNull TextView twitterTime, @NonNull TextView twitterUsername) {
    this.rootView = rootView;
    this.twitterItemWrapper = twitterItemWrapper;
    this.twitterName = twitterName;
    this.twitterProfilePicture = twitterProfilePicture;
    this.twitterStatus = twitterStatus;
    this.twitterTime = twitterTime;
    this.twitterUsername = twitterUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which keeps root as the layout's own LinearLayout; the
    // optional addView follows so bind works the same either way.
    View root = inflater.inflate(R.layout.item_status_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first assigned and outside any null check, so a root of another
      // type fails with ClassCastException before any lookup.
      LinearLayout twitterItemWrapper = (LinearLayout) rootView;

      // The lookups go name, profile_picture, status, time, username; the first null breaks out
      // with id set to that ID, and the views after it are not checked.
      id = R.id.twitter_name;
      TextView twitterName = rootView.findViewById(id);
      if (twitterName == null) {
        break missingId;
      }

      id = R.id.twitter_profile_picture;
      ImageView twitterProfilePicture = rootView.findViewById(id);
      if (twitterProfilePicture == null) {
        break missingId;
      }

      id = R.id.twitter_status;
      TextView twitterStatus = rootView.findViewById(id);
      if (twitterStatus == null) {
        break missingId;
      }

      id = R.id.twitter_time;
      TextView twitterTime = rootView.findViewById(id);
      if (twitterTime == null) {
        break missingId;
      }

      id = R.id.twitter_username;
      TextView twitterUsername = rootView.findViewById(id);
      if (twitterUsername == null) {
        break missingId;
      }

      return new ItemStatusListviewBinding((LinearLayout) rootView, twitterItemWrapper,
          twitterName, twitterProfilePicture, twitterStatus, twitterTime, twitterUsername);
    }
    // id is definitely assigned here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
