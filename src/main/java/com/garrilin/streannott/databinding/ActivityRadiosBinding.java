/*
 * Gives typed access to the four views of the activity_radios layout: a progress wrapper, a grid,
 * an image and a title wrapper. The inflate methods create the layout and pass it to bind, which
 * finds each view by ID in order and builds the binding only when all four are present. A missing
 * view stops bind with a NullPointerException naming that resource.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityRadiosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout radioProgressBarWrapper;

  @NonNull
  public final GridView radiosGridview;

  @NonNull
  public final ImageView radiosImage;

  @NonNull
  public final RelativeLayout radiosTitleWrapper;

  /**
   * Private; bind calls it only after all four lookups have returned non-null views.
   */
  private ActivityRadiosBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout radioProgressBarWrapper, @NonNull GridView radiosGridview,
      @NonNull ImageView radiosImage, @NonNull RelativeLayout radiosTitleWrapper) {
    this.rootView = rootView;
    this.radioProgressBarWrapper = radioProgressBarWrapper;
    this.radiosGridview = radiosGridview;
    this.radiosImage = radiosImage;
    this.radiosTitleWrapper = radiosTitleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned; a true attachToParent then needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_radios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadiosBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path below can name the view that
    // failed.
    int id;
    // Breaking out of this block skips the return; for example, a layout without radios_image
    // exits after the third lookup, with id still set to that ID.
    missingId: {
      id = R.id.radio_progress_bar_wrapper;
      RelativeLayout radioProgressBarWrapper = rootView.findViewById(id);
      if (radioProgressBarWrapper == null) {
        break missingId;
      }

      id = R.id.radios_gridview;
      GridView radiosGridview = rootView.findViewById(id);
      if (radiosGridview == null) {
        break missingId;
      }

      id = R.id.radios_image;
      ImageView radiosImage = rootView.findViewById(id);
      if (radiosImage == null) {
        break missingId;
      }

      id = R.id.radios_title_wrapper;
      RelativeLayout radiosTitleWrapper = rootView.findViewById(id);
      if (radiosTitleWrapper == null) {
        break missingId;
      }

      return new ActivityRadiosBinding((RelativeLayout) rootView, radioProgressBarWrapper,
          radiosGridview, radiosImage, radiosTitleWrapper);
    }
    // Converts the failing numeric ID into its resource name and adds it to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
