/*
 * Exposes the views of one item_event layout: a ConstraintLayout holding a month header, title,
 * period and description texts with their wrappers, an info text and a LinearLayout named layout.
 * Both inflate overloads end in bind, which finds all nine children by id in declaration order and
 * passes them with the root to the private constructor. Nothing is cached between instances; each
 * bind call does fresh lookups on the given tree. If any child id is absent, binding stops at the
 * first one with a NullPointerException naming it, and a root of another type fails on the
 * ConstraintLayout cast.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout eventDescWrapper;

  @NonNull
  public final TextView eventDescriptionTv;

  /**
   * Typed as TextView, so any TextView subclass, Button included, satisfies the lookup for
   * event_info_btn.
   */
  @NonNull
  public final TextView eventInfoBtn;

  @NonNull
  public final RelativeLayout eventInfoWrapper;

  @NonNull
  public final TextView eventMonthHeader;

  @NonNull
  public final TextView eventPeriodTv;

  @NonNull
  public final RelativeLayout eventPeriodWrapper;

  @NonNull
  public final TextView eventTitleTv;

  /**
   * Looked up by the id R.id.layout rather than taken from the root, so the layout must contain a
   * LinearLayout carrying that id.
   */
  @NonNull
  public final LinearLayout layout;

  private ItemEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout eventDescWrapper, @NonNull TextView eventDescriptionTv,
      @NonNull TextView eventInfoBtn, @NonNull RelativeLayout eventInfoWrapper,
      @NonNull TextView eventMonthHeader, @NonNull TextView eventPeriodTv,
      @NonNull RelativeLayout eventPeriodWrapper, @NonNull TextView eventTitleTv,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.eventDescWrapper = eventDescWrapper;
    this.eventDescriptionTv = eventDescriptionTv;
    this.eventInfoBtn = eventInfoBtn;
    this.eventInfoWrapper = eventInfoWrapper;
    this.eventMonthHeader = eventMonthHeader;
    this.eventPeriodTv = eventPeriodTv;
    this.eventPeriodWrapper = eventPeriodWrapper;
    this.eventTitleTv = eventTitleTv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root; attaching to the parent,
    // if requested, happens in the next step.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Example: a layout that has the first six views but lacks event_period_wrapper sets id to
    // that value on the seventh lookup and breaks, so event_title_tv and layout are never checked.
    missingId: {
      id = R.id.event_desc_wrapper;
      RelativeLayout eventDescWrapper = rootView.findViewById(id);
      if (eventDescWrapper == null) {
        break missingId;
      }

      id = R.id.event_description_tv;
      TextView eventDescriptionTv = rootView.findViewById(id);
      if (eventDescriptionTv == null) {
        break missingId;
      }

      id = R.id.event_info_btn;
      TextView eventInfoBtn = rootView.findViewById(id);
      if (eventInfoBtn == null) {
        break missingId;
      }

      id = R.id.event_info_wrapper;
      RelativeLayout eventInfoWrapper = rootView.findViewById(id);
      if (eventInfoWrapper == null) {
        break missingId;
      }

      id = R.id.event_month_header;
      TextView eventMonthHeader = rootView.findViewById(id);
      if (eventMonthHeader == null) {
        break missingId;
      }

      id = R.id.event_period_tv;
      TextView eventPeriodTv = rootView.findViewById(id);
      if (eventPeriodTv == null) {
        break missingId;
      }

      id = R.id.event_period_wrapper;
      RelativeLayout eventPeriodWrapper = rootView.findViewById(id);
      if (eventPeriodWrapper == null) {
        break missingId;
      }

      id = R.id.event_title_tv;
      TextView eventTitleTv = rootView.findViewById(id);
      if (eventTitleTv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of another class throws
      // ClassCastException even after all nine lookups succeed.
      return new ItemEventBinding((ConstraintLayout) rootView, eventDescWrapper, eventDescriptionTv,
          eventInfoBtn, eventInfoWrapper, eventMonthHeader, eventPeriodTv, eventPeriodWrapper,
          eventTitleTv, layout);
    }
    // getResourceName gives a name of the form package:id/entry, ending in id/event_period_wrapper
    // for the case above, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
