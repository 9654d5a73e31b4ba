/*
 * Binds the item_language row: a RelativeLayout root with a language ImageView, a name TextView,
 * an inner RelativeLayout wrapper and a selection CheckBox. Inflation passes through bind, which
 * finds the four children by id in a fixed order. It then builds the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final RelativeLayout languageWrapper;

  /**
   * Holds only the CheckBox reference. Its checked state lives in the view and is not tracked by
   * this binding.
   */
  @NonNull
  public final CheckBox selectedLanguage;

  private ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView languageImage,
      @NonNull TextView languageName, @NonNull RelativeLayout languageWrapper,
      @NonNull CheckBox selectedLanguage) {
    this.rootView = rootView;
    this.languageImage = languageImage;
    this.languageName = languageName;
    this.languageWrapper = languageWrapper;
    this.selectedLanguage = selectedLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching, and addView then attaches the root once, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // The order is image, name, wrapper, checkbox. For example, a layout lacking only
    // selected_language passes three lookups and breaks with id set to R.id.selected_language.
    missingId: {
      id = R.id.language_image;
      ImageView languageImage = rootView.findViewById(id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = rootView.findViewById(id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.language_wrapper;
      RelativeLayout languageWrapper = rootView.findViewById(id);
      if (languageWrapper == null) {
        break missingId;
      }

      id = R.id.selected_language;
      CheckBox selectedLanguage = rootView.findViewById(id);
      if (selectedLanguage == null) {
        break missingId;
      }

      // languageWrapper is found by id rather than taken from the root, so it is a separate view
      // unless the root itself carries language_wrapper, since findViewById also matches the view
      // it is called on.
      return new ItemLanguageBinding((RelativeLayout) rootView, languageImage, languageName,
          languageWrapper, selectedLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
