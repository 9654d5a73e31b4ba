/*
 * Binds fragment_get_more_lives, a FrameLayout root holding a back button, two image and text
 * pairs, two LinearLayout wrappers and an included view bound through GooglepayButtonBinding.
 * inflate inflates detached, adds to the parent only when asked, and passes the root to bind. bind
 * looks up the seven plain views by id in a fixed order, then the included view, and calls
 * GooglepayButtonBinding.bind on it only once all of the others are found. A missing view stops
 * the sequence and throws a NullPointerException with that id's resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentGetMoreLivesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView buyLiveBtn1Image;

  @NonNull
  public final TextView buyLiveBtn1Text;

  @NonNull
  public final ImageView buyLiveBtn2Image;

  @NonNull
  public final TextView buyLiveBtn2Text;

  @NonNull
  public final LinearLayout buyOneLifeWrapper;

  @NonNull
  public final LinearLayout buyThreeLifesWrapper;

  /**
   * Holds a nested binding object, not a view; callers reach the included views through it.
   */
  @NonNull
  public final GooglepayButtonBinding googlepayButton;

  private FragmentGetMoreLivesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView buyLiveBtn1Image,
      @NonNull TextView buyLiveBtn1Text, @NonNull ImageView buyLiveBtn2Image,
      @NonNull TextView buyLiveBtn2Text, @NonNull LinearLayout buyOneLifeWrapper,
      @NonNull LinearLayout buyThreeLifesWrapper, @NonNull GooglepayButtonBinding googlepayButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buyLiveBtn1Image = buyLiveBtn1Image;
    this.buyLiveBtn1Text = buyLiveBtn1Text;
    this.buyLiveBtn2Image = buyLiveBtn2Image;
    this.buyLiveBtn2Text = buyLiveBtn2Text;
    this.buyOneLifeWrapper = buyOneLifeWrapper;
    this.buyThreeLifesWrapper = buyThreeLifesWrapper;
    this.googlepayButton = googlepayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetMoreLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetMoreLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_get_more_lives, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetMoreLivesBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case and are used exactly as declared in R.id.
      id = R.id.buyLiveBtn1Image;
      ImageView buyLiveBtn1Image = rootView.findViewById(id);
      if (buyLiveBtn1Image == null) {
        break missingId;
      }

      id = R.id.buyLiveBtn1Text;
      TextView buyLiveBtn1Text = rootView.findViewById(id);
      if (buyLiveBtn1Text == null) {
        break missingId;
      }

      id = R.id.buyLiveBtn2Image;
      ImageView buyLiveBtn2Image = rootView.findViewById(id);
      if (buyLiveBtn2Image == null) {
        break missingId;
      }

      id = R.id.buyLiveBtn2Text;
      // Example: if buyLiveBtn2Text is absent, the first four lookups pass, id holds
      // R.id.buyLiveBtn2Text at the break, and the wrappers and included view are never looked up.
      TextView buyLiveBtn2Text = rootView.findViewById(id);
      if (buyLiveBtn2Text == null) {
        break missingId;
      }

      id = R.id.buy_one_life_wrapper;
      LinearLayout buyOneLifeWrapper = rootView.findViewById(id);
      if (buyOneLifeWrapper == null) {
        break missingId;
      }

      id = R.id.buy_three_lifes_wrapper;
      LinearLayout buyThreeLifesWrapper = rootView.findViewById(id);
      if (buyThreeLifesWrapper == null) {
        break missingId;
      }

      id = R.id.googlepay_button;
      // Found as a plain View and passed on; only a null result leads to the break, and anything
      // GooglepayButtonBinding.bind throws propagates out of this method unchanged.
      View googlepayButton = rootView.findViewById(id);
      if (googlepayButton == null) {
        break missingId;
      }
      GooglepayButtonBinding binding_googlepayButton = GooglepayButtonBinding.bind(googlepayButton);

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentGetMoreLivesBinding((FrameLayout) rootView, btnBack, buyLiveBtn1Image,
          buyLiveBtn1Text, buyLiveBtn2Image, buyLiveBtn2Text, buyOneLifeWrapper,
          buyThreeLifesWrapper, binding_googlepayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
