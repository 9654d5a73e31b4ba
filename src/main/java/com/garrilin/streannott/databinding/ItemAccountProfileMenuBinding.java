/*
 * Binds the item_account_profile_menu layout, a RelativeLayout root holding a CardView, an
 * ImageView and a TextView, to final fields. The inflate methods create the tree detached and call
 * bind. bind looks up the three views in order and throws a NullPointerException naming the first
 * one absent; otherwise it casts the root and builds the binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemAccountProfileMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by findViewById on the root, which searches all descendants, so the lookups of the image
   * and text do not depend on their being inside this card.
   */
  @NonNull
  public final CardView accountProfileMenuCv;

  @NonNull
  public final ImageView accountProfileMenuIv;

  @NonNull
  public final TextView accountProfileMenuTv;

  private ItemAccountProfileMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView accountProfileMenuCv, @NonNull ImageView accountProfileMenuIv,
      @NonNull TextView accountProfileMenuTv) {
    this.rootView = rootView;
    this.accountProfileMenuCv = accountProfileMenuCv;
    this.accountProfileMenuIv = accountProfileMenuIv;
    this.accountProfileMenuTv = accountProfileMenuTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since attaching calls addView on
   * it.
   */
  @NonNull
  public static ItemAccountProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountProfileMenuBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Order is card, then image, then text; with the image and text both missing, only
      // account_profile_menu_iv is named.
      id = R.id.account_profile_menu_cv;
      CardView accountProfileMenuCv = rootView.findViewById(id);
      if (accountProfileMenuCv == null) {
        break missingId;
      }

      id = R.id.account_profile_menu_iv;
      ImageView accountProfileMenuIv = rootView.findViewById(id);
      if (accountProfileMenuIv == null) {
        break missingId;
      }

      id = R.id.account_profile_menu_tv;
      TextView accountProfileMenuTv = rootView.findViewById(id);
      if (accountProfileMenuTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast to RelativeLayout here.
      return new ItemAccountProfileMenuBinding((RelativeLayout) rootView, accountProfileMenuCv,
          accountProfileMenuIv, accountProfileMenuTv);
    }
    // getResourceName turns the stored id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
