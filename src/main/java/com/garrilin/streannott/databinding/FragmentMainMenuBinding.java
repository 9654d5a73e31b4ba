/*
 * Binds the fragment_main_menu layout, whose root is a ScrollView, to an object with six final
 * view fields. Five of the fields come from id lookups in bind. menuScrollView is the root itself,
 * so it and getRoot return the same object. The inflate overloads inflate the layout and delegate
 * to bind, which throws for the first missing required id instead of returning a partial binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.elements.CustomGridView;

public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView accountProfileRv;

  @NonNull
  public final Button editProfileBtn;

  /**
   * A CustomGridView from this app's elements package; the assignment in bind casts to it, so the
   * layout must declare that class or a subclass under main_menu_gridview.
   */
  @NonNull
  public final CustomGridView mainMenuGridview;

  @NonNull
  public final RelativeLayout mainMenuWrapper;

  /**
   * The same ScrollView object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final ScrollView menuScrollView;

  @NonNull
  public final LinearLayout profilesWrapper;

  private FragmentMainMenuBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView accountProfileRv, @NonNull Button editProfileBtn,
      @NonNull CustomGridView mainMenuGridview, @NonNull RelativeLayout mainMenuWrapper,
      @NonNull ScrollView menuScrollView, @NonNull LinearLayout profilesWrapper) {
    this.rootView = rootView;
    this.accountProfileRv = accountProfileRv;
    this.editProfileBtn = editProfileBtn;
    this.mainMenuGridview = mainMenuGridview;
    this.mainMenuWrapper = mainMenuWrapper;
    this.menuScrollView = menuScrollView;
    this.profilesWrapper = profilesWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ScrollView root, not parent; attaching is done
    // separately when asked for.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_profile_rv;
      RecyclerView accountProfileRv = rootView.findViewById(id);
      if (accountProfileRv == null) {
        break missingId;
      }

      id = R.id.edit_profile_btn;
      Button editProfileBtn = rootView.findViewById(id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.main_menu_gridview;
      CustomGridView mainMenuGridview = rootView.findViewById(id);
      if (mainMenuGridview == null) {
        break missingId;
      }

      id = R.id.main_menu_wrapper;
      RelativeLayout mainMenuWrapper = rootView.findViewById(id);
      if (mainMenuWrapper == null) {
        break missingId;
      }

      // The root is used as this view directly, with no lookup and no null check; the cast throws
      // ClassCastException if the root is not a ScrollView, and it happens before profiles_wrapper
      // is looked up.
      ScrollView menuScrollView = (ScrollView) rootView;

      id = R.id.profiles_wrapper;
      LinearLayout profilesWrapper = rootView.findViewById(id);
      if (profilesWrapper == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both ScrollView fields end up holding one
      // object.
      return new FragmentMainMenuBinding((ScrollView) rootView, accountProfileRv, editProfileBtn,
          mainMenuGridview, mainMenuWrapper, menuScrollView, profilesWrapper);
    }
    // Names the missing view by its full resource name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
