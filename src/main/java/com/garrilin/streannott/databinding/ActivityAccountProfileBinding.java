/*
 * View binding for the account profile edit screen, whose root is a ScrollView. inflate builds the
 * view tree from the layout and passes it to bind. bind resolves eleven child views by ID in a
 * fixed order and stores them in final public fields. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException carrying its resource name, so a returned binding
 * has every field set.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityAccountProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the ScrollView
   * itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button accountProfileDeleteBtn;

  @NonNull
  public final ImageView accountProfileIv;

  @NonNull
  public final EditText accountProfileNameEt;

  @NonNull
  public final EditText accountProfilePinAccessEt;

  @NonNull
  public final TextView accoutProfileAddEditTv;

  @NonNull
  public final TextView accoutProfileCancelTv;

  @NonNull
  public final TextView accoutProfileSaveTv;

  @NonNull
  public final LinearLayout deleteAccountProfileInfo;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final Switch kidsProfileSw;

  @NonNull
  public final Switch pinAccessSw;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ActivityAccountProfileBinding(@NonNull ScrollView rootView,
      @NonNull Button accountProfileDeleteBtn, @NonNull ImageView accountProfileIv,
      @NonNull EditText accountProfileNameEt, @NonNull EditText accountProfilePinAccessEt,
      @NonNull TextView accoutProfileAddEditTv, @NonNull TextView accoutProfileCancelTv,
      @NonNull TextView accoutProfileSaveTv, @NonNull LinearLayout deleteAccountProfileInfo,
      @NonNull ImageView editImage, @NonNull Switch kidsProfileSw, @NonNull Switch pinAccessSw) {
    this.rootView = rootView;
    this.accountProfileDeleteBtn = accountProfileDeleteBtn;
    this.accountProfileIv = accountProfileIv;
    this.accountProfileNameEt = accountProfileNameEt;
    this.accountProfilePinAccessEt = accountProfilePinAccessEt;
    this.accoutProfileAddEditTv = accoutProfileAddEditTv;
    this.accoutProfileCancelTv = accoutProfileCancelTv;
    this.accoutProfileSaveTv = accoutProfileSaveTv;
    this.deleteAccountProfileInfo = deleteAccountProfileInfo;
    this.editImage = editImage;
    this.kidsProfileSw = kidsProfileSw;
    this.pinAccessSw = pinAccessSw;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root. attachToRoot stays
   * false and addView does the attaching, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, including one inflated elsewhere. findViewById
   * searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityAccountProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so a break leaves id naming the first view, in
      // this order, that could not be found. For example, if both the delete button and the name
      // field are absent, the error names the delete button.
      id = R.id.account_profile_delete_btn;
      Button accountProfileDeleteBtn = rootView.findViewById(id);
      if (accountProfileDeleteBtn == null) {
        break missingId;
      }

      id = R.id.account_profile_iv;
      ImageView accountProfileIv = rootView.findViewById(id);
      if (accountProfileIv == null) {
        break missingId;
      }

      id = R.id.account_profile_name_et;
      EditText accountProfileNameEt = rootView.findViewById(id);
      if (accountProfileNameEt == null) {
        break missingId;
      }

      id = R.id.account_profile_pin_access_et;
      EditText accountProfilePinAccessEt = rootView.findViewById(id);
      if (accountProfilePinAccessEt == null) {
        break missingId;
      }

      id = R.id.accout_profile_add_edit_tv;
      TextView accoutProfileAddEditTv = rootView.findViewById(id);
      if (accoutProfileAddEditTv == null) {
        break missingId;
      }

      id = R.id.accout_profile_cancel_tv;
      TextView accoutProfileCancelTv = rootView.findViewById(id);
      if (accoutProfileCancelTv == null) {
        break missingId;
      }

      id = R.id.accout_profile_save_tv;
      TextView accoutProfileSaveTv = rootView.findViewById(id);
      if (accoutProfileSaveTv == null) {
        break missingId;
      }

      id = R.id.delete_account_profile_info;
      LinearLayout deleteAccountProfileInfo = rootView.findViewById(id);
      if (deleteAccountProfileInfo == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.kids_profile_sw;
      Switch kidsProfileSw = rootView.findViewById(id);
      if (kidsProfileSw == null) {
        break missingId;
      }

      id = R.id.pin_access_sw;
      Switch pinAccessSw = rootView.findViewById(id);
      if (pinAccessSw == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ScrollView. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAccountProfileBinding((ScrollView) rootView, accountProfileDeleteBtn,
          accountProfileIv, accountProfileNameEt, accountProfilePinAccessEt, accoutProfileAddEditTv,
          accoutProfileCancelTv, accoutProfileSaveTv, deleteAccountProfileInfo, editImage,
          kidsProfileSw, pinAccessSw);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
