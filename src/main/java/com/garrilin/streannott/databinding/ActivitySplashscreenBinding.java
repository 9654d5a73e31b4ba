/*
 * Gives typed access to the splash screen layout: a campaign view, a background image and video
 * with their wrappers, name, email and password fields, an enter button, a progress overlay and an
 * account-creation row. bind checks thirteen children by id, stops at the first missing one and
 * names it in a NullPointerException. The root itself fills splashFl. The inflate overloads only
 * build the tree and pass it to bind, so every field of a finished binding is non-null.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.CampaignView;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind accepts only a CampaignView under this id.
   */
  @NonNull
  public final CampaignView campaignView;

  @NonNull
  public final Button loginEnterBtn;

  @NonNull
  public final FrameLayout progressDialog;

  @NonNull
  public final ImageView splashBackground;

  @NonNull
  public final VideoView splashBackgroundVideo;

  @NonNull
  public final ImageView splashBackgroundVideoBg;

  @NonNull
  public final ConstraintLayout splashBackgroundVideoBgWrapper;

  @NonNull
  public final ConstraintLayout splashBackgroundVideoWrapper;

  @NonNull
  public final LinearLayout splashCreateAccountWrapper;

  @NonNull
  public final EditText splashEmail;

  @NonNull
  public final EditText splashFirstname;

  /**
   * The root itself, so getRoot and this field refer to one object.
   */
  @NonNull
  public final FrameLayout splashFl;

  @NonNull
  public final EditText splashPassword;

  @NonNull
  public final RelativeLayout splashWrapper;

  /**
   * Private; bind supplies the root twice, as rootView and as splashFl.
   */
  private ActivitySplashscreenBinding(@NonNull FrameLayout rootView,
      @NonNull CampaignView campaignView, @NonNull Button loginEnterBtn,
      @NonNull FrameLayout progressDialog, @NonNull ImageView splashBackground,
      @NonNull VideoView splashBackgroundVideo, @NonNull ImageView splashBackgroundVideoBg,
      @NonNull ConstraintLayout splashBackgroundVideoBgWrapper,
      @NonNull ConstraintLayout splashBackgroundVideoWrapper,
      @NonNull LinearLayout splashCreateAccountWrapper, @NonNull EditText splashEmail,
      @NonNull EditText splashFirstname, @NonNull FrameLayout splashFl,
      @NonNull EditText splashPassword, @NonNull RelativeLayout splashWrapper) {
    this.rootView = rootView;
    this.campaignView = campaignView;
    this.loginEnterBtn = loginEnterBtn;
    this.progressDialog = progressDialog;
    this.splashBackground = splashBackground;
    this.splashBackgroundVideo = splashBackgroundVideo;
    this.splashBackgroundVideoBg = splashBackgroundVideoBg;
    this.splashBackgroundVideoBgWrapper = splashBackgroundVideoBgWrapper;
    this.splashBackgroundVideoWrapper = splashBackgroundVideoWrapper;
    this.splashCreateAccountWrapper = splashCreateAccountWrapper;
    this.splashEmail = splashEmail;
    this.splashFirstname = splashFirstname;
    this.splashFl = splashFl;
    this.splashPassword = splashPassword;
    this.splashWrapper = splashWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout params; attaching is done by the addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so when a lookup returns null and breaks out, id
    // holds exactly that view's id for the report below.
    missingId: {
      id = R.id.campaignView;
      // findViewById searches the root and its descendants; a view with this id but of another
      // class throws ClassCastException here rather than being reported as missing.
      CampaignView campaignView = rootView.findViewById(id);
      if (campaignView == null) {
        break missingId;
      }

      id = R.id.login_enter_btn;
      Button loginEnterBtn = rootView.findViewById(id);
      if (loginEnterBtn == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FrameLayout progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.splash_background;
      ImageView splashBackground = rootView.findViewById(id);
      if (splashBackground == null) {
        break missingId;
      }

      id = R.id.splash_background_video;
      // Only looked up and held; nothing is started or configured on the VideoView here.
      VideoView splashBackgroundVideo = rootView.findViewById(id);
      if (splashBackgroundVideo == null) {
        break missingId;
      }

      id = R.id.splash_background_video_bg;
      ImageView splashBackgroundVideoBg = rootView.findViewById(id);
      if (splashBackgroundVideoBg == null) {
        break missingId;
      }

      id = R.id.splash_background_video_bg_wrapper;
      ConstraintLayout splashBackgroundVideoBgWrapper = rootView.findViewById(id);
      if (splashBackgroundVideoBgWrapper == null) {
        break missingId;
      }

      id = R.id.splash_background_video_wrapper;
      ConstraintLayout splashBackgroundVideoWrapper = rootView.findViewById(id);
      if (splashBackgroundVideoWrapper == null) {
        break missingId;
      }

      id = R.id.splash_create_account_wrapper;
      LinearLayout splashCreateAccountWrapper = rootView.findViewById(id);
      if (splashCreateAccountWrapper == null) {
        break missingId;
      }

      id = R.id.splash_email;
      EditText splashEmail = rootView.findViewById(id);
      if (splashEmail == null) {
        break missingId;
      }

      id = R.id.splash_firstname;
      EditText splashFirstname = rootView.findViewById(id);
      if (splashFirstname == null) {
        break missingId;
      }

      // Taken from the root without a lookup, leaving id unchanged; a root that is not a
      // FrameLayout throws ClassCastException here, after eleven lookups have passed.
      FrameLayout splashFl = (FrameLayout) rootView;

      id = R.id.splash_password;
      EditText splashPassword = rootView.findViewById(id);
      if (splashPassword == null) {
        break missingId;
      }

      id = R.id.splash_wrapper;
      RelativeLayout splashWrapper = rootView.findViewById(id);
      if (splashWrapper == null) {
        break missingId;
      }

      return new ActivitySplashscreenBinding((FrameLayout) rootView, campaignView, loginEnterBtn,
          progressDialog, splashBackground, splashBackgroundVideo, splashBackgroundVideoBg,
          splashBackgroundVideoBgWrapper, splashBackgroundVideoWrapper, splashCreateAccountWrapper,
          splashEmail, splashFirstname, splashFl, splashPassword, splashWrapper);
    }
    // If splash_email is absent, for example, id is the splash_email id here and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
