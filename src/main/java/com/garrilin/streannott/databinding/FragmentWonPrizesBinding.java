/*
 * Binds the five views of the fragment_won_prizes layout, including a RecyclerView and a
 * CircleImageView, to final fields. Both inflate methods inflate the tree detached and end in
 * bind. bind looks up each view by id in a fixed order and throws, naming the first one it cannot
 * find. Otherwise it wraps the FrameLayout root and the found views in a new binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentWonPrizesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView prizesClose;

  @NonNull
  public final RecyclerView prizesRv;

  @NonNull
  public final LinearLayout prizesWrapper;

  @NonNull
  public final CircleImageView userImg;

  @NonNull
  public final TextView userMessageWrapper;

  /**
   * Private, so bind is the only caller, and it passes each argument only after that view has been
   * found.
   */
  private FragmentWonPrizesBinding(@NonNull FrameLayout rootView, @NonNull TextView prizesClose,
      @NonNull RecyclerView prizesRv, @NonNull LinearLayout prizesWrapper,
      @NonNull CircleImageView userImg, @NonNull TextView userMessageWrapper) {
    this.rootView = rootView;
    this.prizesClose = prizesClose;
    this.prizesRv = prizesRv;
    this.prizesWrapper = prizesWrapper;
    this.userImg = userImg;
    this.userMessageWrapper = userMessageWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWonPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static FragmentWonPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_won_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWonPrizesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.prizesClose;
      TextView prizesClose = rootView.findViewById(id);
      if (prizesClose == null) {
        break missingId;
      }

      // The field is prizesRv but the id is prizes_rv, so it is the id, not the field name, that
      // must match the layout.
      id = R.id.prizes_rv;
      RecyclerView prizesRv = rootView.findViewById(id);
      if (prizesRv == null) {
        break missingId;
      }

      id = R.id.prizesWrapper;
      LinearLayout prizesWrapper = rootView.findViewById(id);
      if (prizesWrapper == null) {
        break missingId;
      }

      id = R.id.userImg;
      CircleImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.userMessageWrapper;
      TextView userMessageWrapper = rootView.findViewById(id);
      if (userMessageWrapper == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a
      // non-FrameLayout root would raise a ClassCastException.
      return new FragmentWonPrizesBinding((FrameLayout) rootView, prizesClose, prizesRv,
          prizesWrapper, userImg, userMessageWrapper);
    }
    // Maps the failing id to its full resource name, e.g. a name ending in id/userImg when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
