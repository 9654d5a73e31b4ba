/*
 * Holds typed references into the fragment_event_share layout: three buttons, an image view for
 * the share code, and two LinearLayout wrappers under a LinearLayout root. inflate creates the
 * layout without attaching it, adds it to the parent only when asked, and passes the root to bind.
 * bind resolves the six children by id, one after another, and returns a binding only when all are
 * present; otherwise it throws with the resource name of the first absent id. All fields are
 * final, so the references stay fixed for the binding's life.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentEventShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button eventCreateAccountBtn;

  @NonNull
  public final Button eventScanBtn;

  @NonNull
  public final Button eventShareBtn;

  @NonNull
  public final ImageView eventShareCode;

  @NonNull
  public final LinearLayout eventShareNoaccountWrapper;

  @NonNull
  public final LinearLayout eventShareWrapper;

  private FragmentEventShareBinding(@NonNull LinearLayout rootView,
      @NonNull Button eventCreateAccountBtn, @NonNull Button eventScanBtn,
      @NonNull Button eventShareBtn, @NonNull ImageView eventShareCode,
      @NonNull LinearLayout eventShareNoaccountWrapper, @NonNull LinearLayout eventShareWrapper) {
    this.rootView = rootView;
    this.eventCreateAccountBtn = eventCreateAccountBtn;
    this.eventScanBtn = eventScanBtn;
    this.eventShareBtn = eventShareBtn;
    this.eventShareCode = eventShareCode;
    this.eventShareNoaccountWrapper = eventShareNoaccountWrapper;
    this.eventShareWrapper = eventShareWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_event_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventShareBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Example: if event_share_btn is absent, the two button lookups before it pass, id holds
    // R.id.event_share_btn when the break runs, and the three later ids are never checked.
    missingId: {
      id = R.id.event_create_account_btn;
      Button eventCreateAccountBtn = rootView.findViewById(id);
      if (eventCreateAccountBtn == null) {
        break missingId;
      }

      id = R.id.event_scan_btn;
      Button eventScanBtn = rootView.findViewById(id);
      if (eventScanBtn == null) {
        break missingId;
      }

      id = R.id.event_share_btn;
      Button eventShareBtn = rootView.findViewById(id);
      if (eventShareBtn == null) {
        break missingId;
      }

      id = R.id.event_share_code;
      ImageView eventShareCode = rootView.findViewById(id);
      if (eventShareCode == null) {
        break missingId;
      }

      id = R.id.event_share_noaccount_wrapper;
      LinearLayout eventShareNoaccountWrapper = rootView.findViewById(id);
      if (eventShareNoaccountWrapper == null) {
        break missingId;
      }

      id = R.id.event_share_wrapper;
      LinearLayout eventShareWrapper = rootView.findViewById(id);
      if (eventShareWrapper == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root view is a LinearLayout.
      return new FragmentEventShareBinding((LinearLayout) rootView, eventCreateAccountBtn,
          eventScanBtn, eventShareBtn, eventShareCode, eventShareNoaccountWrapper,
          eventShareWrapper);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
