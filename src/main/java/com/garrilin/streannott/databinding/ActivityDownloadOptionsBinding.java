/*
 * Binds the activity_download_options layout, whose root is a ScrollView, to twelve typed fields.
 * These are a location wrapper, a Switch and five RadioButtons, each paired with a description
 * TextView. inflate builds the layout and passes its root to bind. bind looks every ID up in turn
 * and builds the binding only when all twelve are found; otherwise it throws with the first
 * missing ID's name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityDownloadOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout downloadLocationWrapper;

  @NonNull
  public final Switch downloadOverWifiOnlySwitch;

  /**
   * Each RadioButton field has a matching ...Desc TextView. They are separate views, so changing a
   * button's text leaves its description untouched.
   */
  @NonNull
  public final RadioButton radioExternal;

  @NonNull
  public final TextView radioExternalDesc;

  @NonNull
  public final RadioButton radioHigh;

  @NonNull
  public final TextView radioHighDesc;

  @NonNull
  public final RadioButton radioInternal;

  @NonNull
  public final TextView radioInternalDesc;

  @NonNull
  public final RadioButton radioMedium;

  @NonNull
  public final TextView radioMediumDesc;

  @NonNull
  public final RadioButton radioStandard;

  @NonNull
  public final TextView radioStandardDesc;

  /**
   * Parameter order must match the argument order in bind exactly. Many parameters share a type,
   * so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityDownloadOptionsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout downloadLocationWrapper,
      @NonNull Switch downloadOverWifiOnlySwitch, @NonNull RadioButton radioExternal,
      @NonNull TextView radioExternalDesc, @NonNull RadioButton radioHigh,
      @NonNull TextView radioHighDesc, @NonNull RadioButton radioInternal,
      @NonNull TextView radioInternalDesc, @NonNull RadioButton radioMedium,
      @NonNull TextView radioMediumDesc, @NonNull RadioButton radioStandard,
      @NonNull TextView radioStandardDesc) {
    this.rootView = rootView;
    this.downloadLocationWrapper = downloadLocationWrapper;
    this.downloadOverWifiOnlySwitch = downloadOverWifiOnlySwitch;
    this.radioExternal = radioExternal;
    this.radioExternalDesc = radioExternalDesc;
    this.radioHigh = radioHigh;
    this.radioHighDesc = radioHighDesc;
    this.radioInternal = radioInternal;
    this.radioInternalDesc = radioInternalDesc;
    this.radioMedium = radioMedium;
    this.radioMediumDesc = radioMediumDesc;
    this.radioStandard = radioStandard;
    this.radioStandardDesc = radioStandardDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own ScrollView root instead of
    // parent, which is what bind and its cast expect.
    View root = inflater.inflate(R.layout.activity_download_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each radio button is looked up before its description, and the first missing view ends the
    // block. For example, if radio_high and radio_medium were both absent, only radio_high would
    // appear in the message.
    missingId: {
      id = R.id.download_location_wrapper;
      LinearLayout downloadLocationWrapper = rootView.findViewById(id);
      if (downloadLocationWrapper == null) {
        break missingId;
      }

      id = R.id.download_over_wifi_only_switch;
      Switch downloadOverWifiOnlySwitch = rootView.findViewById(id);
      if (downloadOverWifiOnlySwitch == null) {
        break missingId;
      }

      id = R.id.radio_external;
      RadioButton radioExternal = rootView.findViewById(id);
      if (radioExternal == null) {
        break missingId;
      }

      id = R.id.radio_external_desc;
      TextView radioExternalDesc = rootView.findViewById(id);
      if (radioExternalDesc == null) {
        break missingId;
      }

      id = R.id.radio_high;
      RadioButton radioHigh = rootView.findViewById(id);
      if (radioHigh == null) {
        break missingId;
      }

      id = R.id.radio_high_desc;
      TextView radioHighDesc = rootView.findViewById(id);
      if (radioHighDesc == null) {
        break missingId;
      }

      id = R.id.radio_internal;
      RadioButton radioInternal = rootView.findViewById(id);
      if (radioInternal == null) {
        break missingId;
      }

      id = R.id.radio_internal_desc;
      TextView radioInternalDesc = rootView.findViewById(id);
      if (radioInternalDesc == null) {
        break missingId;
      }

      id = R.id.radio_medium;
      RadioButton radioMedium = rootView.findViewById(id);
      if (radioMedium == null) {
        break missingId;
      }

      id = R.id.radio_medium_desc;
      TextView radioMediumDesc = rootView.findViewById(id);
      if (radioMediumDesc == null) {
        break missingId;
      }

      id = R.id.radio_standard;
      RadioButton radioStandard = rootView.findViewById(id);
      if (radioStandard == null) {
        break missingId;
      }

      id = R.id.radio_standard_desc;
      TextView radioStandardDesc = rootView.findViewById(id);
      if (radioStandardDesc == null) {
        break missingId;
      }

      // The root must be a ScrollView. The twelve views may sit anywhere beneath it, since
      // findViewById searches all descendants and not just direct children.
      return new ActivityDownloadOptionsBinding((ScrollView) rootView, downloadLocationWrapper,
          downloadOverWifiOnlySwitch, radioExternal, radioExternalDesc, radioHigh, radioHighDesc,
          radioInternal, radioInternalDesc, radioMedium, radioMediumDesc, radioStandard,
          radioStandardDesc);
    }
    // The resource name is resolved only on the failure path, so the message carries the readable
    // name instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
