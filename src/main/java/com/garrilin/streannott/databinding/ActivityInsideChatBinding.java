/*
 * Binds the chat screen layout, whose one required child is a frame wrapper inside a
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind finds the wrapper
 * by id and either returns the binding or throws with that id's resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityInsideChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout insideChatWrapper;

  private ActivityInsideChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout insideChatWrapper) {
    this.rootView = rootView;
    this.insideChatWrapper = insideChatWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsideChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsideChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters at this step; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inside_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsideChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.inside_chat_wrapper;
      FrameLayout insideChatWrapper = rootView.findViewById(id);
      if (insideChatWrapper == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityInsideChatBinding((RelativeLayout) rootView, insideChatWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
