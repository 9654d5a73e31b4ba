/*
 * Binds the fragment_vod_language_picker layout: a ConstraintLayout root that is also exposed as
 * the container, plus one required RecyclerView. inflate produces the view tree and calls bind,
 * attaching to parent only when requested. bind fails with the list's resource name if the list is
 * not found.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentVodLanguagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout vodLanguagePickerContainer;

  @NonNull
  public final RecyclerView vodLanguagePickerList;

  private FragmentVodLanguagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vodLanguagePickerContainer,
      @NonNull RecyclerView vodLanguagePickerList) {
    this.rootView = rootView;
    this.vodLanguagePickerContainer = vodLanguagePickerContainer;
    this.vodLanguagePickerList = vodLanguagePickerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vod_language_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodLanguagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws a ClassCastException
      // even when the list is present. It cannot take the missing-ID path, which is why id is not
      // yet assigned here.
      ConstraintLayout vodLanguagePickerContainer = (ConstraintLayout) rootView;

      id = R.id.vod_language_picker_list;
      RecyclerView vodLanguagePickerList = rootView.findViewById(id);
      if (vodLanguagePickerList == null) {
        break missingId;
      }

      return new FragmentVodLanguagePickerBinding((ConstraintLayout) rootView,
          vodLanguagePickerContainer, vodLanguagePickerList);
    }
    // id always holds the list's ID here, since that is the only lookup able to break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
