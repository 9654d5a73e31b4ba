/*
 * Holds typed references to the image, title wrapper, list view and title text of the
 * activity_languages layout. Either inflate overload inflates that layout and passes the root to
 * bind. bind looks up the four children in a fixed order, and only after all are found does it
 * call the private constructor. Callers that already hold the inflated view can call bind
 * directly. A missing child ends the lookups with an exception naming its id, so a returned
 * binding never holds a null reference.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityLanguagesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's outermost element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final RelativeLayout languageTitleWrapper;

  @NonNull
  public final ListView recordingsListview;

  @NonNull
  public final TextView settingsLanguageTitle;

  private ActivityLanguagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView languageImage, @NonNull RelativeLayout languageTitleWrapper,
      @NonNull ListView recordingsListview, @NonNull TextView settingsLanguageTitle) {
    this.rootView = rootView;
    this.languageImage = languageImage;
    this.languageTitleWrapper = languageTitleWrapper;
    this.recordingsListview = recordingsListview;
    this.settingsLanguageTitle = settingsLanguageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout params. Attachment
    // happens in the next step, and only when asked for, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block exits at the first null. For example, if language_image and
    // recordings_listview were both missing, only language_image would be named, because id is not
    // updated after the break.
    missingId: {
      id = R.id.language_image;
      ImageView languageImage = rootView.findViewById(id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.language_title_wrapper;
      RelativeLayout languageTitleWrapper = rootView.findViewById(id);
      if (languageTitleWrapper == null) {
        break missingId;
      }

      id = R.id.recordings_listview;
      ListView recordingsListview = rootView.findViewById(id);
      if (recordingsListview == null) {
        break missingId;
      }

      id = R.id.settings_language_title;
      TextView settingsLanguageTitle = rootView.findViewById(id);
      if (settingsLanguageTitle == null) {
        break missingId;
      }

      return new ActivityLanguagesBinding((RelativeLayout) rootView, languageImage,
          languageTitleWrapper, recordingsListview, settingsLanguageTitle);
    }
    // Looks up the name of the id that failed, so the exception message can identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
