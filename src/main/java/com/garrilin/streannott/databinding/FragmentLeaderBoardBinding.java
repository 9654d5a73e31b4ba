/*
 * Wraps the leaderboard layout in an object whose final fields hold its views, so callers reach
 * each widget without doing their own lookups. Callers either use one of the two static inflate
 * methods, which inflate R.layout.fragment_leader_board and pass the root to bind, or call bind
 * directly on a view that already holds that layout. bind looks up fourteen required children by
 * id, and the private constructor only stores what bind found. One missing view stops the whole
 * binding with an exception that names that view. An instance holds view references and no other
 * state.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

/**
 * Instances come only from bind, because the constructor is private; once bind returns, every
 * public field is final and non-null.
 */
public final class FragmentLeaderBoardBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igLbFirst;

  @NonNull
  public final TextView igLbFirstName;

  @NonNull
  public final TextView igLbFirstPrize;

  /**
   * Found under R.id.ig_lb_liderboard_rv, so the id in the layout must keep exactly that spelling
   * or bind throws for it.
   */
  @NonNull
  public final RecyclerView igLbLiderboardRv;

  @NonNull
  public final ImageView igLbSecond;

  @NonNull
  public final FrameLayout igLbSecondImgWrapper;

  @NonNull
  public final TextView igLbSecondName;

  @NonNull
  public final TextView igLbSecondPrize;

  @NonNull
  public final LinearLayout igLbSecondWrapper;

  @NonNull
  public final ImageView igLbThird;

  @NonNull
  public final FrameLayout igLbThirdImgWrapper;

  @NonNull
  public final TextView igLbThirdName;

  @NonNull
  public final TextView igLbThirdPrize;

  @NonNull
  public final LinearLayout igLbThirdWrapper;

  /**
   * Stores the views exactly as bind passed them and checks nothing itself, so the non-null
   * guarantee depends entirely on bind's lookups.
   */
  private FragmentLeaderBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView igLbFirst,
      @NonNull TextView igLbFirstName, @NonNull TextView igLbFirstPrize,
      @NonNull RecyclerView igLbLiderboardRv, @NonNull ImageView igLbSecond,
      @NonNull FrameLayout igLbSecondImgWrapper, @NonNull TextView igLbSecondName,
      @NonNull TextView igLbSecondPrize, @NonNull LinearLayout igLbSecondWrapper,
      @NonNull ImageView igLbThird, @NonNull FrameLayout igLbThirdImgWrapper,
      @NonNull TextView igLbThirdName, @NonNull TextView igLbThirdPrize,
      @NonNull LinearLayout igLbThirdWrapper) {
    this.rootView = rootView;
    this.igLbFirst = igLbFirst;
    this.igLbFirstName = igLbFirstName;
    this.igLbFirstPrize = igLbFirstPrize;
    this.igLbLiderboardRv = igLbLiderboardRv;
    this.igLbSecond = igLbSecond;
    this.igLbSecondImgWrapper = igLbSecondImgWrapper;
    this.igLbSecondName = igLbSecondName;
    this.igLbSecondPrize = igLbSecondPrize;
    this.igLbSecondWrapper = igLbSecondWrapper;
    this.igLbThird = igLbThird;
    this.igLbThirdImgWrapper = igLbThirdImgWrapper;
    this.igLbThirdName = igLbThirdName;
    this.igLbThirdPrize = igLbThirdPrize;
    this.igLbThirdWrapper = igLbThirdWrapper;
  }

  /**
   * Returns the same root object that bind received, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so no parent is available to build layout
   * parameters for the root.
   */
  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent is used only to build layout parameters and the call
    // returns the layout's own root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so the first absent id decides the message; if both
      // ig_lb_second and ig_lb_third are absent, id still holds ig_lb_second when the block is
      // left.
      id = R.id.ig_lb_first;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // ImageView at this assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView igLbFirst = rootView.findViewById(id);
      if (igLbFirst == null) {
        break missingId;
      }

      id = R.id.ig_lb_first_name;
      TextView igLbFirstName = rootView.findViewById(id);
      if (igLbFirstName == null) {
        break missingId;
      }

      id = R.id.ig_lb_first_prize;
      TextView igLbFirstPrize = rootView.findViewById(id);
      if (igLbFirstPrize == null) {
        break missingId;
      }

      id = R.id.ig_lb_liderboard_rv;
      RecyclerView igLbLiderboardRv = rootView.findViewById(id);
      if (igLbLiderboardRv == null) {
        break missingId;
      }

      id = R.id.ig_lb_second;
      ImageView igLbSecond = rootView.findViewById(id);
      if (igLbSecond == null) {
        break missingId;
      }

      id = R.id.ig_lb_second_img_wrapper;
      FrameLayout igLbSecondImgWrapper = rootView.findViewById(id);
      if (igLbSecondImgWrapper == null) {
        break missingId;
      }

      id = R.id.ig_lb_second_name;
      TextView igLbSecondName = rootView.findViewById(id);
      if (igLbSecondName == null) {
        break missingId;
      }

      id = R.id.ig_lb_second_prize;
      TextView igLbSecondPrize = rootView.findViewById(id);
      if (igLbSecondPrize == null) {
        break missingId;
      }

      id = R.id.ig_lb_second_wrapper;
      LinearLayout igLbSecondWrapper = rootView.findViewById(id);
      if (igLbSecondWrapper == null) {
        break missingId;
      }

      id = R.id.ig_lb_third;
      ImageView igLbThird = rootView.findViewById(id);
      if (igLbThird == null) {
        break missingId;
      }

      id = R.id.ig_lb_third_img_wrapper;
      FrameLayout igLbThirdImgWrapper = rootView.findViewById(id);
      if (igLbThirdImgWrapper == null) {
        break missingId;
      }

      id = R.id.ig_lb_third_name;
      TextView igLbThirdName = rootView.findViewById(id);
      if (igLbThirdName == null) {
        break missingId;
      }

      id = R.id.ig_lb_third_prize;
      TextView igLbThirdPrize = rootView.findViewById(id);
      if (igLbThirdPrize == null) {
        break missingId;
      }

      id = R.id.ig_lb_third_wrapper;
      LinearLayout igLbThirdWrapper = rootView.findViewById(id);
      if (igLbThirdWrapper == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; rootView is cast to LinearLayout here, and
      // this throws ClassCastException if the layout's root has another class.
      return new FragmentLeaderBoardBinding((LinearLayout) rootView, igLbFirst, igLbFirstName,
          igLbFirstPrize, igLbLiderboardRv, igLbSecond, igLbSecondImgWrapper, igLbSecondName,
          igLbSecondPrize, igLbSecondWrapper, igLbThird, igLbThirdImgWrapper, igLbThirdName,
          igLbThirdPrize, igLbThirdWrapper);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
