/*
 * Binds the part_player_content_info layout: a RelativeLayout root containing seven image views, a
 * scroll view and three text views, all exposed as final fields. The inflate methods build the
 * layout, optionally attach it to a parent, and pass the result to bind, which looks each child up
 * by id and fails with a NullPointerException naming the first one it cannot find. The root itself
 * is exposed twice, through getRoot and the partPlayerContentInfo field.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartPlayerContentInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentInfoAddMylist;

  @NonNull
  public final ImageView contentInfoClose;

  @NonNull
  public final ImageView contentInfoFacebook;

  @NonNull
  public final ImageView contentInfoInstagram;

  @NonNull
  public final ImageView contentInfoShare;

  @NonNull
  public final ImageView contentInfoTwitter;

  @NonNull
  public final ImageView contentInfoWhatsapp;

  /**
   * The same object as rootView: bind takes it from the root rather than looking it up, so it can
   * never be missing.
   */
  @NonNull
  public final RelativeLayout partPlayerContentInfo;

  @NonNull
  public final TextView playerContentDescription;

  @NonNull
  public final ScrollView playerContentDescriptionScroll;

  @NonNull
  public final TextView playerContentTitle;

  @NonNull
  public final TextView playerContentWatching;

  /**
   * Private; bind is the only caller and has already null-checked every view it passes.
   */
  private PartPlayerContentInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentInfoAddMylist, @NonNull ImageView contentInfoClose,
      @NonNull ImageView contentInfoFacebook, @NonNull ImageView contentInfoInstagram,
      @NonNull ImageView contentInfoShare, @NonNull ImageView contentInfoTwitter,
      @NonNull ImageView contentInfoWhatsapp, @NonNull RelativeLayout partPlayerContentInfo,
      @NonNull TextView playerContentDescription, @NonNull ScrollView playerContentDescriptionScroll,
      @NonNull TextView playerContentTitle, @NonNull TextView playerContentWatching) {
    this.rootView = rootView;
    this.contentInfoAddMylist = contentInfoAddMylist;
    this.contentInfoClose = contentInfoClose;
    this.contentInfoFacebook = contentInfoFacebook;
    this.contentInfoInstagram = contentInfoInstagram;
    this.contentInfoShare = contentInfoShare;
    this.contentInfoTwitter = contentInfoTwitter;
    this.contentInfoWhatsapp = contentInfoWhatsapp;
    this.partPlayerContentInfo = partPlayerContentInfo;
    this.playerContentDescription = playerContentDescription;
    this.playerContentDescriptionScroll = playerContentDescriptionScroll;
    this.playerContentTitle = playerContentTitle;
    this.playerContentWatching = playerContentWatching;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPlayerContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false; the caller
    // must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPlayerContentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes the inflater return the layout's own root, which bind
    // casts to RelativeLayout, even when a parent is given.
    View root = inflater.inflate(R.layout.part_player_content_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPlayerContentInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run in a fixed order, so with two missing views only the earlier one is reported;
    // for example, if the share and title views are both absent, the error names
    // content_info_share.
    missingId: {
      id = R.id.content_info_add_mylist;
      ImageView contentInfoAddMylist = rootView.findViewById(id);
      if (contentInfoAddMylist == null) {
        break missingId;
      }

      id = R.id.content_info_close;
      ImageView contentInfoClose = rootView.findViewById(id);
      if (contentInfoClose == null) {
        break missingId;
      }

      id = R.id.content_info_facebook;
      ImageView contentInfoFacebook = rootView.findViewById(id);
      if (contentInfoFacebook == null) {
        break missingId;
      }

      id = R.id.content_info_instagram;
      ImageView contentInfoInstagram = rootView.findViewById(id);
      if (contentInfoInstagram == null) {
        break missingId;
      }

      id = R.id.content_info_share;
      ImageView contentInfoShare = rootView.findViewById(id);
      if (contentInfoShare == null) {
        break missingId;
      }

      id = R.id.content_info_twitter;
      ImageView contentInfoTwitter = rootView.findViewById(id);
      if (contentInfoTwitter == null) {
        break missingId;
      }

      id = R.id.content_info_whatsapp;
      ImageView contentInfoWhatsapp = rootView.findViewById(id);
      if (contentInfoWhatsapp == null) {
        break missingId;
      }

      // This step does no lookup and no null check, so id is left unchanged; the next lookup
      // resets id before searching.
      RelativeLayout partPlayerContentInfo = (RelativeLayout) rootView;

      id = R.id.player_content_description;
      TextView playerContentDescription = rootView.findViewById(id);
      if (playerContentDescription == null) {
        break missingId;
      }

      id = R.id.player_content_description_scroll;
      ScrollView playerContentDescriptionScroll = rootView.findViewById(id);
      if (playerContentDescriptionScroll == null) {
        break missingId;
      }

      id = R.id.player_content_title;
      TextView playerContentTitle = rootView.findViewById(id);
      if (playerContentTitle == null) {
        break missingId;
      }

      id = R.id.player_content_watching;
      TextView playerContentWatching = rootView.findViewById(id);
      if (playerContentWatching == null) {
        break missingId;
      }

      // The root is cast here and also passed as partPlayerContentInfo, so both constructor
      // arguments refer to one view.
      return new PartPlayerContentInfoBinding((RelativeLayout) rootView, contentInfoAddMylist,
          contentInfoClose, contentInfoFacebook, contentInfoInstagram, contentInfoShare,
          contentInfoTwitter, contentInfoWhatsapp, partPlayerContentInfo, playerContentDescription,
          playerContentDescriptionScroll, playerContentTitle, playerContentWatching);
    }
    // getResourceName turns the stored id into a package:type/entry name, such as one ending in
    // id/player_content_watching when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
