/*
 * View binding for the account-profile chooser layout: a LinearLayout root holding one
 * RecyclerView. inflate creates the view tree and hands it to bind. bind looks up the list by ID
 * and throws a NullPointerException naming that ID if the list is absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class AcitivityAccountProfileChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountProfilesGv;

  private AcitivityAccountProfileChooserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountProfilesGv) {
    this.rootView = rootView;
    this.accountProfilesGv = accountProfilesGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityAccountProfileChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only to supply layout parameters, and addView does the attaching.
   * So parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static AcitivityAccountProfileChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acitivity_account_profile_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before the lookup so that, after the break, it names the missing view. The root must
   * itself be a LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static AcitivityAccountProfileChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_profiles_gv;
      RecyclerView accountProfilesGv = rootView.findViewById(id);
      if (accountProfilesGv == null) {
        break missingId;
      }

      return new AcitivityAccountProfileChooserBinding((LinearLayout) rootView, accountProfilesGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
