/*
 * Binds the fragment_miniorange_intro layout, whose root is a ConstraintLayout, into three final
 * child-view fields. The inflate overloads inflate the layout and then call bind. bind looks up
 * the children in order and either builds the binding or throws an exception that names the first
 * missing id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentMiniorangeIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundMiniornage;

  /**
   * Found through the same R.id.fb_signin constant as FragmentLoginConnectBinding, but the search
   * is limited to this layout's own root.
   */
  @NonNull
  public final TextView fbSignin;

  @NonNull
  public final LinearLayout loginMiniorangeBtn;

  private FragmentMiniorangeIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundMiniornage, @NonNull TextView fbSignin,
      @NonNull LinearLayout loginMiniorangeBtn) {
    this.rootView = rootView;
    this.backgroundMiniornage = backgroundMiniornage;
    this.fbSignin = fbSignin;
    this.loginMiniorangeBtn = loginMiniorangeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniorangeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so a caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniorangeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the ConstraintLayout and not parent.
    View root = inflater.inflate(R.layout.fragment_miniorange_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniorangeIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The id is spelled background_miniornage, like the field; the layout must keep exactly this
      // spelling, or bind throws for it.
      id = R.id.background_miniornage;
      ImageView backgroundMiniornage = rootView.findViewById(id);
      if (backgroundMiniornage == null) {
        break missingId;
      }

      id = R.id.fb_signin;
      TextView fbSignin = rootView.findViewById(id);
      if (fbSignin == null) {
        break missingId;
      }

      id = R.id.login_miniorange_btn;
      LinearLayout loginMiniorangeBtn = rootView.findViewById(id);
      if (loginMiniorangeBtn == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups pass and throws ClassCastException if
      // the layout's root has another type.
      return new FragmentMiniorangeIntroBinding((ConstraintLayout) rootView, backgroundMiniornage,
          fbSignin, loginMiniorangeBtn);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and that name
    // is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
