/*
 * Binds the inside_news_thumbview layout to eleven final fields: the LinearLayout root, nine child
 * views found by id, and insideNewsWrapper, which is the root itself. The inflate methods create
 * the tree detached, optionally add it to parent and pass it to bind. bind looks up the nine
 * children in a fixed order and throws with the resource name of the first absent one. Only after
 * all nine are found does it cast the root and build the binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class InsideNewsThumbviewBinding implements ViewBinding {
  /**
   * The same object as insideNewsWrapper; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView insideNewsAuthor;

  @NonNull
  public final ImageView insideNewsController;

  @NonNull
  public final TextView insideNewsDate;

  @NonNull
  public final ImageView insideNewsIv;

  @NonNull
  public final TextView insideNewsMore;

  @NonNull
  public final ProgressBar insideNewsProgress;

  @NonNull
  public final TextView insideNewsText;

  @NonNull
  public final TextView insideNewsTitle;

  @NonNull
  public final VideoView insideNewsVv;

  /**
   * Not looked up by id; bind fills it by casting the root, so it always refers to the same view
   * as rootView.
   */
  @NonNull
  public final LinearLayout insideNewsWrapper;

  /**
   * Private; every argument comes from bind after its null check, so no field is null.
   */
  private InsideNewsThumbviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView insideNewsAuthor, @NonNull ImageView insideNewsController,
      @NonNull TextView insideNewsDate, @NonNull ImageView insideNewsIv,
      @NonNull TextView insideNewsMore, @NonNull ProgressBar insideNewsProgress,
      @NonNull TextView insideNewsText, @NonNull TextView insideNewsTitle,
      @NonNull VideoView insideNewsVv, @NonNull LinearLayout insideNewsWrapper) {
    this.rootView = rootView;
    this.insideNewsAuthor = insideNewsAuthor;
    this.insideNewsController = insideNewsController;
    this.insideNewsDate = insideNewsDate;
    this.insideNewsIv = insideNewsIv;
    this.insideNewsMore = insideNewsMore;
    this.insideNewsProgress = insideNewsProgress;
    this.insideNewsText = insideNewsText;
    this.insideNewsTitle = insideNewsTitle;
    this.insideNewsVv = insideNewsVv;
    this.insideNewsWrapper = insideNewsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsideNewsThumbviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static InsideNewsThumbviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inside_news_thumbview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsideNewsThumbviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run author, controller, date, iv, more, progress, text, title, vv. Only the first
      // missing one in this order is reported: with date and vv both missing, only date is named.
      id = R.id.inside_news_author;
      TextView insideNewsAuthor = rootView.findViewById(id);
      if (insideNewsAuthor == null) {
        break missingId;
      }

      id = R.id.inside_news_controller;
      ImageView insideNewsController = rootView.findViewById(id);
      if (insideNewsController == null) {
        break missingId;
      }

      id = R.id.inside_news_date;
      TextView insideNewsDate = rootView.findViewById(id);
      if (insideNewsDate == null) {
        break missingId;
      }

      id = R.id.inside_news_iv;
      ImageView insideNewsIv = rootView.findViewById(id);
      if (insideNewsIv == null) {
        break missingId;
      }

      id = R.id.inside_news_more;
      TextView insideNewsMore = rootView.findViewById(id);
      if (insideNewsMore == null) {
        break missingId;
      }

      id = R.id.inside_news_progress;
      ProgressBar insideNewsProgress = rootView.findViewById(id);
      if (insideNewsProgress == null) {
        break missingId;
      }

      id = R.id.inside_news_text;
      TextView insideNewsText = rootView.findViewById(id);
      if (insideNewsText == null) {
        break missingId;
      }

      id = R.id.inside_news_title;
      TextView insideNewsTitle = rootView.findViewById(id);
      if (insideNewsTitle == null) {
        break missingId;
      }

      id = R.id.inside_news_vv;
      VideoView insideNewsVv = rootView.findViewById(id);
      if (insideNewsVv == null) {
        break missingId;
      }

      // Placed after the lookups, so a missing child is reported before the root cast could fail
      // with a ClassCastException.
      LinearLayout insideNewsWrapper = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as insideNewsWrapper.
      return new InsideNewsThumbviewBinding((LinearLayout) rootView, insideNewsAuthor,
          insideNewsController, insideNewsDate, insideNewsIv, insideNewsMore, insideNewsProgress,
          insideNewsText, insideNewsTitle, insideNewsVv, insideNewsWrapper);
    }
    // Maps the failing numeric id to its full resource name, e.g. one ending in id/inside_news_vv
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
