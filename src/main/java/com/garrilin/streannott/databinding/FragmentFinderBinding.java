/*
 * Binds fragment_finder, a LinearLayout root holding an EditText with id content_id_et and a
 * Button with id open_btn. inflate inflates detached, optionally adds to the parent and calls
 * bind. bind looks up the two views in that order and either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentIdEt;

  @NonNull
  public final Button openBtn;

  private FragmentFinderBinding(@NonNull LinearLayout rootView, @NonNull EditText contentIdEt,
      @NonNull Button openBtn) {
    this.rootView = rootView;
    this.contentIdEt = contentIdEt;
    this.openBtn = openBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_finder, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinderBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.content_id_et;
      // If both views are absent, the break here means the message names content_id_et and
      // open_btn is never looked up.
      EditText contentIdEt = rootView.findViewById(id);
      if (contentIdEt == null) {
        break missingId;
      }

      id = R.id.open_btn;
      Button openBtn = rootView.findViewById(id);
      if (openBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentFinderBinding((LinearLayout) rootView, contentIdEt, openBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
