/*
 * Binds the views of the fragment_winner layout to final typed fields. Both inflate methods
 * inflate the layout, optionally add it to a parent and then call bind; callers holding an already
 * inflated tree can call bind directly. bind looks up ten child views by id in a fixed order and
 * throws with the resource name of the first one it cannot find. Only when all ten are found does
 * it cast the root and build the binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentWinnerBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed through getRoot; bind casts it to FrameLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView winnerBackground;

  @NonNull
  public final TextView winnerClaim;

  @NonNull
  public final TextView winnerClose;

  @NonNull
  public final TextView winnerContinue;

  @NonNull
  public final CircleImageView winnerImg;

  @NonNull
  public final TextView winnerName;

  @NonNull
  public final TextView winnerPrize;

  @NonNull
  public final LinearLayout winnerPrizeWrapper;

  @NonNull
  public final Button winnerShare;

  @NonNull
  public final LinearLayout winnerWrapper;

  private FragmentWinnerBinding(@NonNull FrameLayout rootView, @NonNull ImageView winnerBackground,
      @NonNull TextView winnerClaim, @NonNull TextView winnerClose, @NonNull TextView winnerContinue,
      @NonNull CircleImageView winnerImg, @NonNull TextView winnerName,
      @NonNull TextView winnerPrize, @NonNull LinearLayout winnerPrizeWrapper,
      @NonNull Button winnerShare, @NonNull LinearLayout winnerWrapper) {
    this.rootView = rootView;
    this.winnerBackground = winnerBackground;
    this.winnerClaim = winnerClaim;
    this.winnerClose = winnerClose;
    this.winnerContinue = winnerContinue;
    this.winnerImg = winnerImg;
    this.winnerName = winnerName;
    this.winnerPrize = winnerPrize;
    this.winnerPrizeWrapper = winnerPrizeWrapper;
    this.winnerShare = winnerShare;
    this.winnerWrapper = winnerWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root has no parent and no layout
   * params taken from one.
   */
  @NonNull
  public static FragmentWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. This method calls addView itself, so attachToParent
   * true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving the tree detached.
    View root = inflater.inflate(R.layout.fragment_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. Order only affects the message: with
   * winnerClaim and winnerShare both absent, the block breaks at winnerClaim and only that id is
   * named.
   */
  @NonNull
  public static FragmentWinnerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.winnerBackground;
      ImageView winnerBackground = rootView.findViewById(id);
      if (winnerBackground == null) {
        break missingId;
      }

      id = R.id.winnerClaim;
      TextView winnerClaim = rootView.findViewById(id);
      if (winnerClaim == null) {
        break missingId;
      }

      id = R.id.winnerClose;
      TextView winnerClose = rootView.findViewById(id);
      if (winnerClose == null) {
        break missingId;
      }

      id = R.id.winnerContinue;
      TextView winnerContinue = rootView.findViewById(id);
      if (winnerContinue == null) {
        break missingId;
      }

      id = R.id.winnerImg;
      CircleImageView winnerImg = rootView.findViewById(id);
      if (winnerImg == null) {
        break missingId;
      }

      id = R.id.winnerName;
      TextView winnerName = rootView.findViewById(id);
      if (winnerName == null) {
        break missingId;
      }

      id = R.id.winnerPrize;
      TextView winnerPrize = rootView.findViewById(id);
      if (winnerPrize == null) {
        break missingId;
      }

      id = R.id.winnerPrizeWrapper;
      LinearLayout winnerPrizeWrapper = rootView.findViewById(id);
      if (winnerPrizeWrapper == null) {
        break missingId;
      }

      id = R.id.winnerShare;
      Button winnerShare = rootView.findViewById(id);
      if (winnerShare == null) {
        break missingId;
      }

      id = R.id.winnerWrapper;
      LinearLayout winnerWrapper = rootView.findViewById(id);
      if (winnerWrapper == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so a missing child is reported before a wrong
      // root type could raise a ClassCastException.
      return new FragmentWinnerBinding((FrameLayout) rootView, winnerBackground, winnerClaim,
          winnerClose, winnerContinue, winnerImg, winnerName, winnerPrize, winnerPrizeWrapper,
          winnerShare, winnerWrapper);
    }
    // Turns the failing numeric id into its full package:type/entry resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
