/*
 * Binds the fragment_vod_details layout, a RelativeLayout root with fourteen required views and
 * two optional wrappers. inflate inflates the tree unattached, attaches it to parent only on
 * request, then calls bind. bind looks up the views in field order and throws at the first
 * required one that is missing. The two optional lookups never throw and may leave their fields
 * null, so callers must null-check vodDetailsDetailsWrapper and vodDetailsPlayerWrapper before
 * use. The video view is the custom AspectRatioVideoView type, so the layout must declare that
 * class at its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.elements.AspectRatioVideoView;

public final class FragmentVodDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button vodBuyBtn;

  @NonNull
  public final TextView vodContentRating;

  @NonNull
  public final TextView vodDescription;

  @NonNull
  public final RelativeLayout vodDetailsBottomWrapper;

  /**
   * May be null: bind stores the lookup result without checking it.
   */
  @Nullable
  public final LinearLayout vodDetailsDetailsWrapper;

  @NonNull
  public final ImageView vodDetailsPlayerImage;

  @NonNull
  public final ImageView vodDetailsPlayerPlayImage;

  @NonNull
  public final AspectRatioVideoView vodDetailsPlayerVideoView;

  /**
   * May be null for the same reason as vodDetailsDetailsWrapper; the views it would contain are
   * still required and bound separately.
   */
  @Nullable
  public final RelativeLayout vodDetailsPlayerWrapper;

  @NonNull
  public final RecyclerView vodDetailsSimilarRecyclerView;

  @NonNull
  public final TextView vodDetailsTitle;

  @NonNull
  public final RelativeLayout vodDetailsTopWrapper;

  @NonNull
  public final TextView vodImdbRating;

  @NonNull
  public final ImageView vodImdbRatingImage;

  @NonNull
  public final LinearLayout vodImdbRatingWrapper;

  @NonNull
  public final ImageView vodShareButton;

  /**
   * Private, so instances come only from bind, which guarantees every NonNull argument was found.
   */
  private FragmentVodDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button vodBuyBtn,
      @NonNull TextView vodContentRating, @NonNull TextView vodDescription,
      @NonNull RelativeLayout vodDetailsBottomWrapper,
      @Nullable LinearLayout vodDetailsDetailsWrapper, @NonNull ImageView vodDetailsPlayerImage,
      @NonNull ImageView vodDetailsPlayerPlayImage,
      @NonNull AspectRatioVideoView vodDetailsPlayerVideoView,
      @Nullable RelativeLayout vodDetailsPlayerWrapper,
      @NonNull RecyclerView vodDetailsSimilarRecyclerView, @NonNull TextView vodDetailsTitle,
      @NonNull RelativeLayout vodDetailsTopWrapper, @NonNull TextView vodImdbRating,
      @NonNull ImageView vodImdbRatingImage, @NonNull LinearLayout vodImdbRatingWrapper,
      @NonNull ImageView vodShareButton) {
    this.rootView = rootView;
    this.vodBuyBtn = vodBuyBtn;
    this.vodContentRating = vodContentRating;
    this.vodDescription = vodDescription;
    this.vodDetailsBottomWrapper = vodDetailsBottomWrapper;
    this.vodDetailsDetailsWrapper = vodDetailsDetailsWrapper;
    this.vodDetailsPlayerImage = vodDetailsPlayerImage;
    this.vodDetailsPlayerPlayImage = vodDetailsPlayerPlayImage;
    this.vodDetailsPlayerVideoView = vodDetailsPlayerVideoView;
    this.vodDetailsPlayerWrapper = vodDetailsPlayerWrapper;
    this.vodDetailsSimilarRecyclerView = vodDetailsSimilarRecyclerView;
    this.vodDetailsTitle = vodDetailsTitle;
    this.vodDetailsTopWrapper = vodDetailsTopWrapper;
    this.vodImdbRating = vodImdbRating;
    this.vodImdbRatingImage = vodImdbRatingImage;
    this.vodImdbRatingWrapper = vodImdbRatingWrapper;
    this.vodShareButton = vodShareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root even when it is not attached; attaching only
    // happens through the addView below.
    View root = inflater.inflate(R.layout.fragment_vod_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required lookup sets id first and breaks out on null, so the throw after the block can
   * resolve and report that exact ID.
   */
  @NonNull
  public static FragmentVodDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vod_buy_btn;
      Button vodBuyBtn = rootView.findViewById(id);
      if (vodBuyBtn == null) {
        break missingId;
      }

      id = R.id.vod_content_rating;
      TextView vodContentRating = rootView.findViewById(id);
      if (vodContentRating == null) {
        break missingId;
      }

      id = R.id.vod_description;
      TextView vodDescription = rootView.findViewById(id);
      if (vodDescription == null) {
        break missingId;
      }

      id = R.id.vod_details_bottom_wrapper;
      RelativeLayout vodDetailsBottomWrapper = rootView.findViewById(id);
      if (vodDetailsBottomWrapper == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      LinearLayout vodDetailsDetailsWrapper = rootView.findViewById(R.id.vod_details_details_wrapper);

      // The optional lookup above does not assign id, so id is reassigned here before this lookup;
      // if this view is missing, the message names vod_details_player_image, not an optional ID.
      id = R.id.vod_details_player_image;
      ImageView vodDetailsPlayerImage = rootView.findViewById(id);
      if (vodDetailsPlayerImage == null) {
        break missingId;
      }

      id = R.id.vod_details_player_play_image;
      ImageView vodDetailsPlayerPlayImage = rootView.findViewById(id);
      if (vodDetailsPlayerPlayImage == null) {
        break missingId;
      }

      id = R.id.vod_details_player_video_view;
      // The result is assigned to AspectRatioVideoView with an implicit cast, so a view of another
      // class at this ID throws a ClassCastException instead of taking the missing-ID path.
      AspectRatioVideoView vodDetailsPlayerVideoView = rootView.findViewById(id);
      if (vodDetailsPlayerVideoView == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      RelativeLayout vodDetailsPlayerWrapper = rootView.findViewById(R.id.vod_details_player_wrapper);

      // As at the first optional lookup, id is set again here so a failure reports this ID and not
      // the one checked before the optional wrapper.
      id = R.id.vod_details_similar_recycler_view;
      RecyclerView vodDetailsSimilarRecyclerView = rootView.findViewById(id);
      if (vodDetailsSimilarRecyclerView == null) {
        break missingId;
      }

      id = R.id.vod_details_title;
      TextView vodDetailsTitle = rootView.findViewById(id);
      if (vodDetailsTitle == null) {
        break missingId;
      }

      id = R.id.vod_details_top_wrapper;
      RelativeLayout vodDetailsTopWrapper = rootView.findViewById(id);
      if (vodDetailsTopWrapper == null) {
        break missingId;
      }

      // Example: if the title and top wrapper resolve but vod_imdb_rating does not, id holds
      // R.id.vod_imdb_rating at the break, and the three IMDb and share lookups that follow are
      // skipped.
      id = R.id.vod_imdb_rating;
      TextView vodImdbRating = rootView.findViewById(id);
      if (vodImdbRating == null) {
        break missingId;
      }

      id = R.id.vod_imdb_rating_image;
      ImageView vodImdbRatingImage = rootView.findViewById(id);
      if (vodImdbRatingImage == null) {
        break missingId;
      }

      id = R.id.vod_imdb_rating_wrapper;
      LinearLayout vodImdbRatingWrapper = rootView.findViewById(id);
      if (vodImdbRatingWrapper == null) {
        break missingId;
      }

      id = R.id.vod_share_button;
      ImageView vodShareButton = rootView.findViewById(id);
      if (vodShareButton == null) {
        break missingId;
      }

      // The optional wrappers go in as whatever findViewById returned, possibly null; every other
      // argument has passed its null check.
      return new FragmentVodDetailsBinding((RelativeLayout) rootView, vodBuyBtn, vodContentRating,
          vodDescription, vodDetailsBottomWrapper, vodDetailsDetailsWrapper, vodDetailsPlayerImage,
          vodDetailsPlayerPlayImage, vodDetailsPlayerVideoView, vodDetailsPlayerWrapper,
          vodDetailsSimilarRecyclerView, vodDetailsTitle, vodDetailsTopWrapper, vodImdbRating,
          vodImdbRatingImage, vodImdbRatingWrapper, vodShareButton);
    }
    // The message is built only on the failure path, so the resource-name lookup adds no cost to a
    // successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
