/*
 * Binds the overlay variant of a poll list row: a FrameLayout root that doubles as answerWrapper,
 * plus a CardView, a sponsor ImageView and a TextView found by ID. Both inflate overloads end in
 * bind, which throws on the first absent child.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentPollListItemOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, not to a separate child.
   */
  @NonNull
  public final FrameLayout answerWrapper;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView sponsor;

  @NonNull
  public final TextView text;

  private FragmentPollListItemOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout answerWrapper, @NonNull CardView cardView, @NonNull ImageView sponsor,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.answerWrapper = answerWrapper;
    this.cardView = cardView;
    this.sponsor = sponsor;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollListItemOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollListItemOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poll_list_item_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollListItemOverlayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The three lookups run in the order cardView, sponsor, text. A layout with sponsor and text
    // but no cardView reports R.id.cardView, because the break skips the later views.
    missingId: {
      // The cast needs no null check, but it throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout answerWrapper = (FrameLayout) rootView;

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.sponsor;
      ImageView sponsor = rootView.findViewById(id);
      if (sponsor == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new FragmentPollListItemOverlayBinding((FrameLayout) rootView, answerWrapper, cardView,
          sponsor, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
