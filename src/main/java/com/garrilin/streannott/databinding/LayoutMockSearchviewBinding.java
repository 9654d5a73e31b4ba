/*
 * Wraps the layout_mock_searchview layout, whose RelativeLayout root is also exposed as
 * mockSearchWrapper. bind does no child lookups: it rejects a null view, casts it, and passes the
 * same object as both root and wrapper, so getRoot() and mockSearchWrapper always refer to one
 * view.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class LayoutMockSearchviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mockSearchWrapper;

  private LayoutMockSearchviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mockSearchWrapper) {
    this.rootView = rootView;
    this.mockSearchWrapper = mockSearchWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMockSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMockSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mock_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMockSearchviewBinding bind(@NonNull View rootView) {
    // This check replaces the missing-ID error used by bindings with children. The only failures
    // here are a null view, which throws NullPointerException with the message rootView, or a root
    // that is not a RelativeLayout, which fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout mockSearchWrapper = (RelativeLayout) rootView;

    return new LayoutMockSearchviewBinding((RelativeLayout) rootView, mockSearchWrapper);
  }
}
