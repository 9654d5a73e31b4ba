/*
 * Binds a program list item whose FrameLayout root contains thirteen named children: five images,
 * five text views, two LinearLayout wrappers and a plain View divider. Callers get an instance by
 * inflating through either inflate overload or by passing an existing root to bind. bind resolves
 * every child once and stores the references in final fields. No lookup happens after
 * construction, so code that fills the item reads these fields directly, and the binding itself
 * holds no other state and does not change the views.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemProgramsListviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView programsAdditionalImage;

  @NonNull
  public final ImageView programsAdditionalPlay;

  @NonNull
  public final ImageView programsAdditionalRecord;

  @NonNull
  public final ImageView programsAdditionalReminder;

  @NonNull
  public final LinearLayout programsAdditionalWrapper;

  @NonNull
  public final TextView programsCast;

  @NonNull
  public final TextView programsDescription;

  @NonNull
  public final TextView programsDirector;

  /**
   * Held as a plain View, so only View methods such as visibility changes apply to it without a
   * cast.
   */
  @NonNull
  public final View programsDivider;

  @NonNull
  public final TextView programsTime;

  @NonNull
  public final TextView programsTitle;

  @NonNull
  public final ImageView programsTitleMore;

  @NonNull
  public final LinearLayout programsWrapper;

  /**
   * Private, so the only way to obtain an instance is through bind, after every argument has been
   * found non-null.
   */
  private ItemProgramsListviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView programsAdditionalImage, @NonNull ImageView programsAdditionalPlay,
      @NonNull ImageView programsAdditionalRecord, @NonNull ImageView programsAdditionalReminder,
      @NonNull LinearLayout programsAdditionalWrapper, @NonNull TextView programsCast,
      @NonNull TextView programsDescription, @NonNull TextView programsDirector,
      @NonNull View programsDivider, @NonNull TextView programsTime,
      @NonNull TextView programsTitle, @NonNull ImageView programsTitleMore,
      @NonNull LinearLayout programsWrapper) {
    this.rootView = rootView;
    this.programsAdditionalImage = programsAdditionalImage;
    this.programsAdditionalPlay = programsAdditionalPlay;
    this.programsAdditionalRecord = programsAdditionalRecord;
    this.programsAdditionalReminder = programsAdditionalReminder;
    this.programsAdditionalWrapper = programsAdditionalWrapper;
    this.programsCast = programsCast;
    this.programsDescription = programsDescription;
    this.programsDirector = programsDirector;
    this.programsDivider = programsDivider;
    this.programsTime = programsTime;
    this.programsTitle = programsTitle;
    this.programsTitleMore = programsTitleMore;
    this.programsWrapper = programsWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramsListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramsListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent, when not null, only shapes layout
    // params, and attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_programs_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramsListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order, each assigning id before its search, so the first
    // absent child decides the message. For instance, if the four additional images and the
    // additional wrapper resolve but programs_cast does not, the break leaves id at programs_cast
    // and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.programs_additional_image;
      ImageView programsAdditionalImage = rootView.findViewById(id);
      if (programsAdditionalImage == null) {
        break missingId;
      }

      id = R.id.programs_additional_play;
      ImageView programsAdditionalPlay = rootView.findViewById(id);
      if (programsAdditionalPlay == null) {
        break missingId;
      }

      id = R.id.programs_additional_record;
      ImageView programsAdditionalRecord = rootView.findViewById(id);
      if (programsAdditionalRecord == null) {
        break missingId;
      }

      id = R.id.programs_additional_reminder;
      ImageView programsAdditionalReminder = rootView.findViewById(id);
      if (programsAdditionalReminder == null) {
        break missingId;
      }

      id = R.id.programs_additional_wrapper;
      LinearLayout programsAdditionalWrapper = rootView.findViewById(id);
      if (programsAdditionalWrapper == null) {
        break missingId;
      }

      id = R.id.programs_cast;
      TextView programsCast = rootView.findViewById(id);
      if (programsCast == null) {
        break missingId;
      }

      id = R.id.programs_description;
      TextView programsDescription = rootView.findViewById(id);
      if (programsDescription == null) {
        break missingId;
      }

      id = R.id.programs_director;
      TextView programsDirector = rootView.findViewById(id);
      if (programsDirector == null) {
        break missingId;
      }

      id = R.id.programs_divider;
      // The target type here is View, so any kind of view with this id satisfies the lookup.
      View programsDivider = rootView.findViewById(id);
      if (programsDivider == null) {
        break missingId;
      }

      id = R.id.programs_time;
      TextView programsTime = rootView.findViewById(id);
      if (programsTime == null) {
        break missingId;
      }

      id = R.id.programs_title;
      TextView programsTitle = rootView.findViewById(id);
      if (programsTitle == null) {
        break missingId;
      }

      id = R.id.programs_title_more;
      ImageView programsTitleMore = rootView.findViewById(id);
      if (programsTitleMore == null) {
        break missingId;
      }

      id = R.id.programs_wrapper;
      LinearLayout programsWrapper = rootView.findViewById(id);
      if (programsWrapper == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as the fields are declared. rootView
      // must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemProgramsListviewBinding((FrameLayout) rootView, programsAdditionalImage,
          programsAdditionalPlay, programsAdditionalRecord, programsAdditionalReminder,
          programsAdditionalWrapper, programsCast, programsDescription, programsDirector,
          programsDivider, programsTime, programsTitle, programsTitleMore, programsWrapper);
    }
    // Resolving the name turns the numeric id into its package-qualified resource name, which is
    // then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
