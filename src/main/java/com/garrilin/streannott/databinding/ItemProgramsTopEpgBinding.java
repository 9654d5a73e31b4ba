/*
 * Binds a top EPG item rooted in a RelativeLayout and exposes a time TextView, a title TextView
 * and two LinearLayout wrappers. Either inflate overload ends in bind, which looks up the four
 * children in a fixed order and constructs the binding only when all four exist. Instances are
 * immutable holders of these view references, read by whatever code fills the item.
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
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemProgramsTopEpgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemProgramsTopEpgTime;

  @NonNull
  public final LinearLayout itemProgramsTopEpgTimeWrapper;

  @NonNull
  public final TextView itemProgramsTopEpgTitle;

  @NonNull
  public final LinearLayout itemProgramsTopEpgTitleWrapper;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private ItemProgramsTopEpgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemProgramsTopEpgTime,
      @NonNull LinearLayout itemProgramsTopEpgTimeWrapper,
      @NonNull TextView itemProgramsTopEpgTitle,
      @NonNull LinearLayout itemProgramsTopEpgTitleWrapper) {
    this.rootView = rootView;
    this.itemProgramsTopEpgTime = itemProgramsTopEpgTime;
    this.itemProgramsTopEpgTimeWrapper = itemProgramsTopEpgTimeWrapper;
    this.itemProgramsTopEpgTitle = itemProgramsTopEpgTitle;
    this.itemProgramsTopEpgTitleWrapper = itemProgramsTopEpgTitleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramsTopEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramsTopEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. When attachToParent is true, addView attaches the
    // root, and the parent must not be null.
    View root = inflater.inflate(R.layout.item_programs_top_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramsTopEpgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup. So if the time and time wrapper resolve but
    // item_programs_top_epg_title is missing, the break leaves id at that title id and the wrapper
    // after it is never searched.
    missingId: {
      id = R.id.item_programs_top_epg_time;
      TextView itemProgramsTopEpgTime = rootView.findViewById(id);
      if (itemProgramsTopEpgTime == null) {
        break missingId;
      }

      id = R.id.item_programs_top_epg_time_wrapper;
      LinearLayout itemProgramsTopEpgTimeWrapper = rootView.findViewById(id);
      if (itemProgramsTopEpgTimeWrapper == null) {
        break missingId;
      }

      id = R.id.item_programs_top_epg_title;
      TextView itemProgramsTopEpgTitle = rootView.findViewById(id);
      if (itemProgramsTopEpgTitle == null) {
        break missingId;
      }

      id = R.id.item_programs_top_epg_title_wrapper;
      LinearLayout itemProgramsTopEpgTitleWrapper = rootView.findViewById(id);
      if (itemProgramsTopEpgTitleWrapper == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, and any other root makes this cast throw
      // ClassCastException.
      return new ItemProgramsTopEpgBinding((RelativeLayout) rootView, itemProgramsTopEpgTime,
          itemProgramsTopEpgTimeWrapper, itemProgramsTopEpgTitle, itemProgramsTopEpgTitleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
