/*
 * Gives typed access to the views of one item_episode entry: title, season, airing and description
 * texts, an arrow image, a watch button, an additional wrapper and the outer wrapper. inflate
 * produces the view tree and passes it to bind. bind looks up seven children in a fixed order and
 * takes the eighth, episodeWrapper, from the root itself. Every field is final and set once in the
 * private constructor, so the holder reflects only the tree it was bound to. A missing child
 * raises a NullPointerException naming the first absent id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id among the root's views, unlike episodeWrapper, which is taken from the root
   * directly.
   */
  @NonNull
  public final RelativeLayout episodeAdditionalWrapper;

  @NonNull
  public final TextView episodeAiring;

  @NonNull
  public final ImageView episodeArrowImage;

  @NonNull
  public final TextView episodeDescription;

  @NonNull
  public final TextView episodeSeason;

  @NonNull
  public final TextView episodeTitle;

  /**
   * Declared as Button, so the view carrying episode_watch_btn must be a Button or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final Button episodeWatchBtn;

  @NonNull
  public final RelativeLayout episodeWrapper;

  private ItemEpisodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout episodeAdditionalWrapper, @NonNull TextView episodeAiring,
      @NonNull ImageView episodeArrowImage, @NonNull TextView episodeDescription,
      @NonNull TextView episodeSeason, @NonNull TextView episodeTitle,
      @NonNull Button episodeWatchBtn, @NonNull RelativeLayout episodeWrapper) {
    this.rootView = rootView;
    this.episodeAdditionalWrapper = episodeAdditionalWrapper;
    this.episodeAiring = episodeAiring;
    this.episodeArrowImage = episodeArrowImage;
    this.episodeDescription = episodeDescription;
    this.episodeSeason = episodeSeason;
    this.episodeTitle = episodeTitle;
    this.episodeWatchBtn = episodeWatchBtn;
    this.episodeWrapper = episodeWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so that bind receives the inflated item root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The seven lookups run in field order. For example, with episode_season absent, the first
    // four succeed, id is set to episode_season, and the break skips the remaining two lookups.
    missingId: {
      id = R.id.episode_additional_wrapper;
      RelativeLayout episodeAdditionalWrapper = rootView.findViewById(id);
      if (episodeAdditionalWrapper == null) {
        break missingId;
      }

      id = R.id.episode_airing;
      TextView episodeAiring = rootView.findViewById(id);
      if (episodeAiring == null) {
        break missingId;
      }

      id = R.id.episode_arrow_image;
      ImageView episodeArrowImage = rootView.findViewById(id);
      if (episodeArrowImage == null) {
        break missingId;
      }

      id = R.id.episode_description;
      TextView episodeDescription = rootView.findViewById(id);
      if (episodeDescription == null) {
        break missingId;
      }

      id = R.id.episode_season;
      TextView episodeSeason = rootView.findViewById(id);
      if (episodeSeason == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = rootView.findViewById(id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.episode_watch_btn;
      Button episodeWatchBtn = rootView.findViewById(id);
      if (episodeWatchBtn == null) {
        break missingId;
      }

      // episodeWrapper is the root cast once more, so it and getRoot refer to the same
      // RelativeLayout.
      RelativeLayout episodeWrapper = (RelativeLayout) rootView;

      return new ItemEpisodeBinding((RelativeLayout) rootView, episodeAdditionalWrapper,
          episodeAiring, episodeArrowImage, episodeDescription, episodeSeason, episodeTitle,
          episodeWatchBtn, episodeWrapper);
    }
    // Only the id held at the break is reported, so fixing one missing view can reveal the next
    // one on a later bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
