/*
 * Binds the views of the part_movie_toolbar layout to typed final fields, so callers can reach
 * each child without calling findViewById themselves. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind searches for every required child under the root in a fixed order and
 * builds the holder only if all of them are found. Otherwise it throws, naming the first ID it
 * could not find. The holder keeps no state beyond view references that are set once in the
 * private constructor.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * fixed at construction, so a holder never points at a different view later.
 */
public final class PartMovieToolbarBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the root view to LinearLayout, so the
   * layout's top element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadMovie;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView movieArtwork;

  /**
   * This field is not found by ID. bind assigns the root itself here, so this field, rootView and
   * getRoot all refer to the same object.
   */
  @NonNull
  public final LinearLayout movieContainer;

  @NonNull
  public final TextView movieDate;

  @NonNull
  public final TextView movieDesc;

  @NonNull
  public final TextView movieDislikes;

  @NonNull
  public final LinearLayout movieDislikesWrapper;

  @NonNull
  public final ImageView movieDown;

  @NonNull
  public final ImageView movieHasAccess;

  @NonNull
  public final TextView movieInfoAudio;

  @NonNull
  public final TextView movieInfoDirector;

  @NonNull
  public final TextView movieInfoGenre;

  @NonNull
  public final TextView movieInfoStarring;

  @NonNull
  public final TextView movieInfoSubtitles;

  @NonNull
  public final TextView movieLikes;

  @NonNull
  public final LinearLayout movieLikesWrapper;

  @NonNull
  public final FrameLayout moviePlay;

  @NonNull
  public final FrameLayout movieProduct;

  @NonNull
  public final TextView movieProductText;

  @NonNull
  public final ProgressBar movieProgress;

  @NonNull
  public final TextView movieReleasePendingInfo;

  @NonNull
  public final ImageView movieShare;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final LinearLayout movieToolbarBtnsWrapper;

  @NonNull
  public final LinearLayout movieToolbarInteractWrapper;

  @NonNull
  public final LinearLayout movieToolbarPlaybackWrapper;

  @NonNull
  public final ImageView movieUp;

  @NonNull
  public final TextView movieViews;

  @NonNull
  public final ImageView movieWishList;

  @NonNull
  public final TextView movieYearRatingDurationInfo;

  /**
   * It is declared as a plain View, so any widget type that carries the playButton ID is accepted
   * without a cast failure.
   */
  @NonNull
  public final View playButton;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final TextView playTextView;

  @NonNull
  public final TextView serieName;

  /**
   * Parameters follow the field order. bind passes the root twice, once as rootView and once as
   * movieContainer, and has null-checked every other view before this runs.
   */
  private PartMovieToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadMovie,
      @NonNull ProgressBar downloadProgress, @NonNull ImageView movieArtwork,
      @NonNull LinearLayout movieContainer, @NonNull TextView movieDate,
      @NonNull TextView movieDesc, @NonNull TextView movieDislikes,
      @NonNull LinearLayout movieDislikesWrapper, @NonNull ImageView movieDown,
      @NonNull ImageView movieHasAccess, @NonNull TextView movieInfoAudio,
      @NonNull TextView movieInfoDirector, @NonNull TextView movieInfoGenre,
      @NonNull TextView movieInfoStarring, @NonNull TextView movieInfoSubtitles,
      @NonNull TextView movieLikes, @NonNull LinearLayout movieLikesWrapper,
      @NonNull FrameLayout moviePlay, @NonNull FrameLayout movieProduct,
      @NonNull TextView movieProductText, @NonNull ProgressBar movieProgress,
      @NonNull TextView movieReleasePendingInfo, @NonNull ImageView movieShare,
      @NonNull TextView movieTitle, @NonNull LinearLayout movieToolbarBtnsWrapper,
      @NonNull LinearLayout movieToolbarInteractWrapper,
      @NonNull LinearLayout movieToolbarPlaybackWrapper, @NonNull ImageView movieUp,
      @NonNull TextView movieViews, @NonNull ImageView movieWishList,
      @NonNull TextView movieYearRatingDurationInfo, @NonNull View playButton,
      @NonNull ImageView playImageView, @NonNull TextView playTextView,
      @NonNull TextView serieName) {
    this.rootView = rootView;
    this.downloadMovie = downloadMovie;
    this.downloadProgress = downloadProgress;
    this.movieArtwork = movieArtwork;
    this.movieContainer = movieContainer;
    this.movieDate = movieDate;
    this.movieDesc = movieDesc;
    this.movieDislikes = movieDislikes;
    this.movieDislikesWrapper = movieDislikesWrapper;
    this.movieDown = movieDown;
    this.movieHasAccess = movieHasAccess;
    this.movieInfoAudio = movieInfoAudio;
    this.movieInfoDirector = movieInfoDirector;
    this.movieInfoGenre = movieInfoGenre;
    this.movieInfoStarring = movieInfoStarring;
    this.movieInfoSubtitles = movieInfoSubtitles;
    this.movieLikes = movieLikes;
    this.movieLikesWrapper = movieLikesWrapper;
    this.moviePlay = moviePlay;
    this.movieProduct = movieProduct;
    this.movieProductText = movieProductText;
    this.movieProgress = movieProgress;
    this.movieReleasePendingInfo = movieReleasePendingInfo;
    this.movieShare = movieShare;
    this.movieTitle = movieTitle;
    this.movieToolbarBtnsWrapper = movieToolbarBtnsWrapper;
    this.movieToolbarInteractWrapper = movieToolbarInteractWrapper;
    this.movieToolbarPlaybackWrapper = movieToolbarPlaybackWrapper;
    this.movieUp = movieUp;
    this.movieViews = movieViews;
    this.movieWishList = movieWishList;
    this.movieYearRatingDurationInfo = movieYearRatingDurationInfo;
    this.playButton = playButton;
    this.playImageView = playImageView;
    this.playTextView = playTextView;
    this.serieName = serieName;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower LinearLayout type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes get no parent
   * to resolve against. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PartMovieToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it with no check.
   */
  @NonNull
  public static PartMovieToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attaching to the step below. As a result the returned view is the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.part_movie_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the root has already been added to the
    // parent when the exception leaves.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, whether it was inflated here or
   * elsewhere. findViewById checks the root itself and then its descendants.
   */
  @NonNull
  public static PartMovieToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Lookups stop at the first view that is absent, and later IDs are never checked. A layout
    // missing several views therefore reports only the earliest one in this order.
    missingId: {
      id = R.id.downloadMovie;
      ImageView downloadMovie = rootView.findViewById(id);
      if (downloadMovie == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.movieArtwork;
      ImageView movieArtwork = rootView.findViewById(id);
      if (movieArtwork == null) {
        break missingId;
      }

      // The root is reused as movieContainer with no lookup and no null check. A root that is not
      // a LinearLayout throws ClassCastException here, after the first three lookups have
      // succeeded.
      LinearLayout movieContainer = (LinearLayout) rootView;

      id = R.id.movieDate;
      TextView movieDate = rootView.findViewById(id);
      if (movieDate == null) {
        break missingId;
      }

      id = R.id.movieDesc;
      TextView movieDesc = rootView.findViewById(id);
      if (movieDesc == null) {
        break missingId;
      }

      id = R.id.movieDislikes;
      TextView movieDislikes = rootView.findViewById(id);
      if (movieDislikes == null) {
        break missingId;
      }

      // The ID searched is the snake-case movie_dislikes_wrapper, not the field's camel-case name.
      // Renaming the field does not change which resource is looked up, and the layout must keep
      // this resource name.
      id = R.id.movie_dislikes_wrapper;
      LinearLayout movieDislikesWrapper = rootView.findViewById(id);
      if (movieDislikesWrapper == null) {
        break missingId;
      }

      id = R.id.movieDown;
      ImageView movieDown = rootView.findViewById(id);
      if (movieDown == null) {
        break missingId;
      }

      id = R.id.movieHasAccess;
      ImageView movieHasAccess = rootView.findViewById(id);
      if (movieHasAccess == null) {
        break missingId;
      }

      id = R.id.movieInfoAudio;
      TextView movieInfoAudio = rootView.findViewById(id);
      if (movieInfoAudio == null) {
        break missingId;
      }

      id = R.id.movieInfoDirector;
      TextView movieInfoDirector = rootView.findViewById(id);
      if (movieInfoDirector == null) {
        break missingId;
      }

      id = R.id.movieInfoGenre;
      TextView movieInfoGenre = rootView.findViewById(id);
      if (movieInfoGenre == null) {
        break missingId;
      }

      id = R.id.movieInfoStarring;
      TextView movieInfoStarring = rootView.findViewById(id);
      if (movieInfoStarring == null) {
        break missingId;
      }

      id = R.id.movieInfoSubtitles;
      TextView movieInfoSubtitles = rootView.findViewById(id);
      if (movieInfoSubtitles == null) {
        break missingId;
      }

      id = R.id.movieLikes;
      TextView movieLikes = rootView.findViewById(id);
      if (movieLikes == null) {
        break missingId;
      }

      id = R.id.movie_likes_wrapper;
      LinearLayout movieLikesWrapper = rootView.findViewById(id);
      if (movieLikesWrapper == null) {
        break missingId;
      }

      id = R.id.moviePlay;
      FrameLayout moviePlay = rootView.findViewById(id);
      if (moviePlay == null) {
        break missingId;
      }

      id = R.id.movieProduct;
      FrameLayout movieProduct = rootView.findViewById(id);
      if (movieProduct == null) {
        break missingId;
      }

      id = R.id.movieProductText;
      TextView movieProductText = rootView.findViewById(id);
      if (movieProductText == null) {
        break missingId;
      }

      // As with the wrapper IDs, this resource is movie_progress, while the field is
      // movieProgress.
      id = R.id.movie_progress;
      ProgressBar movieProgress = rootView.findViewById(id);
      if (movieProgress == null) {
        break missingId;
      }

      id = R.id.movieReleasePendingInfo;
      TextView movieReleasePendingInfo = rootView.findViewById(id);
      if (movieReleasePendingInfo == null) {
        break missingId;
      }

      id = R.id.movieShare;
      ImageView movieShare = rootView.findViewById(id);
      if (movieShare == null) {
        break missingId;
      }

      id = R.id.movieTitle;
      TextView movieTitle = rootView.findViewById(id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.movieToolbarBtnsWrapper;
      LinearLayout movieToolbarBtnsWrapper = rootView.findViewById(id);
      if (movieToolbarBtnsWrapper == null) {
        break missingId;
      }

      id = R.id.movieToolbarInteractWrapper;
      LinearLayout movieToolbarInteractWrapper = rootView.findViewById(id);
      if (movieToolbarInteractWrapper == null) {
        break missingId;
      }

      id = R.id.movieToolbarPlaybackWrapper;
      LinearLayout movieToolbarPlaybackWrapper = rootView.findViewById(id);
      if (movieToolbarPlaybackWrapper == null) {
        break missingId;
      }

      id = R.id.movieUp;
      ImageView movieUp = rootView.findViewById(id);
      if (movieUp == null) {
        break missingId;
      }

      id = R.id.movieViews;
      TextView movieViews = rootView.findViewById(id);
      if (movieViews == null) {
        break missingId;
      }

      id = R.id.movieWishList;
      ImageView movieWishList = rootView.findViewById(id);
      if (movieWishList == null) {
        break missingId;
      }

      id = R.id.movieYearRatingDurationInfo;
      TextView movieYearRatingDurationInfo = rootView.findViewById(id);
      if (movieYearRatingDurationInfo == null) {
        break missingId;
      }

      id = R.id.playButton;
      View playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ImageView playImageView = rootView.findViewById(id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.playTextView;
      TextView playTextView = rootView.findViewById(id);
      if (playTextView == null) {
        break missingId;
      }

      id = R.id.serieName;
      TextView serieName = rootView.findViewById(id);
      if (serieName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for rootView and
      // is passed alongside the same object as movieContainer.
      return new PartMovieToolbarBinding((LinearLayout) rootView, downloadMovie, downloadProgress,
          movieArtwork, movieContainer, movieDate, movieDesc, movieDislikes, movieDislikesWrapper,
          movieDown, movieHasAccess, movieInfoAudio, movieInfoDirector, movieInfoGenre,
          movieInfoStarring, movieInfoSubtitles, movieLikes, movieLikesWrapper, moviePlay,
          movieProduct, movieProductText, movieProgress, movieReleasePendingInfo, movieShare,
          movieTitle, movieToolbarBtnsWrapper, movieToolbarInteractWrapper,
          movieToolbarPlaybackWrapper, movieUp, movieViews, movieWishList,
          movieYearRatingDurationInfo, playButton, playImageView, playTextView, serieName);
    }
    // id still holds the last value assigned, which is the one whose lookup came back null. For
    // example, if downloadMovie and downloadProgress are found but movieArtwork is not, id is
    // R.id.movieArtwork and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than a null return, which
    // keeps the NonNull return type true. Callers that may face a layout lacking these views must
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
