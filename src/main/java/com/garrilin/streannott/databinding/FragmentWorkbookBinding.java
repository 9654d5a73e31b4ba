/*
 * Binds the fragment_workbook layout: its FrameLayout root, which also serves as
 * workbooksContainer, and one RecyclerView child. The inflate methods create the tree detached and
 * pass it to bind. bind casts the root, looks up the RecyclerView by id and throws, naming that
 * id, if it is absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentWorkbookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; both fields come from the single root cast in bind.
   */
  @NonNull
  public final FrameLayout workbooksContainer;

  @NonNull
  public final RecyclerView workbooksRv;

  private FragmentWorkbookBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout workbooksContainer, @NonNull RecyclerView workbooksRv) {
    this.rootView = rootView;
    this.workbooksContainer = workbooksContainer;
    this.workbooksRv = workbooksRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentWorkbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbookBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails here with a
      // ClassCastException, ahead of the missing-view check.
      FrameLayout workbooksContainer = (FrameLayout) rootView;

      id = R.id.workbooksRv;
      RecyclerView workbooksRv = rootView.findViewById(id);
      if (workbooksRv == null) {
        break missingId;
      }

      return new FragmentWorkbookBinding((FrameLayout) rootView, workbooksContainer, workbooksRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
