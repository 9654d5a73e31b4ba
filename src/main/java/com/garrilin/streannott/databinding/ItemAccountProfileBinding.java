/*
 * Binds the item_account_profile layout, a LinearLayout root with a CircleImageView and a
 * TextView, to final fields. inflate builds the tree detached and delegates to bind. bind finds
 * account_profile_iv and then account_profile_tv, and throws with the resource name of the first
 * missing id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAccountProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView accountProfileIv;

  @NonNull
  public final TextView accountProfileTv;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private ItemAccountProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView accountProfileIv, @NonNull TextView accountProfileTv) {
    this.rootView = rootView;
    this.accountProfileIv = accountProfileIv;
    this.accountProfileTv = accountProfileTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater for layout params only. Attaching is done by addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountProfileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Looked up first, so when both views are absent the message names account_profile_iv.
      id = R.id.account_profile_iv;
      CircleImageView accountProfileIv = rootView.findViewById(id);
      if (accountProfileIv == null) {
        break missingId;
      }

      id = R.id.account_profile_tv;
      TextView accountProfileTv = rootView.findViewById(id);
      if (accountProfileTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups; a root of another type throws a
      // ClassCastException here.
      return new ItemAccountProfileBinding((LinearLayout) rootView, accountProfileIv,
          accountProfileTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
