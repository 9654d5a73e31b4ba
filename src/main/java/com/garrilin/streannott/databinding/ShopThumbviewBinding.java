/*
 * Wraps the shop_thumbview layout so callers get its RelativeLayout root and its shop_btn Button
 * as typed fields instead of looking them up. Both inflate overloads end in bind, which does the
 * single lookup and throws if the button is absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ShopThumbviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button shopBtn;

  private ShopThumbviewBinding(@NonNull RelativeLayout rootView, @NonNull Button shopBtn) {
    this.rootView = rootView;
    this.shopBtn = shopBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopThumbviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopThumbviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. Attaching happens just
    // below, and only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_thumbview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopThumbviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.

    int id;
    missingId: {
      id = R.id.shop_btn;
      // findViewById searches rootView and its descendants. A view with this id that is not a
      // Button fails the cast with ClassCastException before the null check is reached.
      Button shopBtn = (Button) rootView.findViewById(id);
      if (shopBtn == null) {
        break missingId;
      }

      return new ShopThumbviewBinding((RelativeLayout) rootView, shopBtn
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
