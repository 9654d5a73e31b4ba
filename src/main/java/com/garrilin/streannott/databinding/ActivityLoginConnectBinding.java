/*
 * Holds typed references to the views of the activity_login_connect layout: the background image,
 * the button and form wrappers, the campaign view, the web view, the login image buttons, the
 * LoginButton and TwitterLoginButton widgets, the toolbar, and a nested binding for an included
 * terms part. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each child by id in a fixed order. For the terms part, it wraps the found view in
 * PartTermsAndConditionsBinding.bind instead of storing the raw view. The private constructor runs
 * only after every lookup has succeeded. Otherwise an exception names the first id that was
 * missing.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.CampaignView;
import com.garrilin.streannott.util.views.LollipopFixedWebView;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public final class ActivityLoginConnectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed FrameLayout because bind casts the root to that type, which
   * throws ClassCastException if the layout's outermost element is anything else.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final LinearLayout bottomButtonsWrapper;

  @NonNull
  public final CampaignView campaignView;

  @NonNull
  public final LollipopFixedWebView instagramLoginWebview;

  @NonNull
  public final RelativeLayout loginConnectAdsWrapper;

  @NonNull
  public final RelativeLayout loginConnectFormWrapper;

  @NonNull
  public final FrameLayout loginConnectFragmentWrapper;

  @NonNull
  public final TextView loginConnectWith;

  @NonNull
  public final ImageView loginFacebookBtn;

  @NonNull
  public final LoginButton loginFbButtonOriginal;

  @NonNull
  public final ImageView loginGoogleBtn;

  @NonNull
  public final ImageView loginInstagramBtn;

  @NonNull
  public final ImageView loginMailBtn;

  @NonNull
  public final FrameLayout loginMiniorangeWrapper;

  @NonNull
  public final ImageView loginTwitterBtn;

  @NonNull
  public final LinearLayout loginWrapper;

  /**
   * Holds the binding built from the part_terms view rather than the view itself. Its views are
   * reached through this object, and its root through its getRoot.
   */
  @NonNull
  public final PartTermsAndConditionsBinding partTerms;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TwitterLoginButton twitterLoginButtonOriginal;

  /**
   * Private, so instances come only from bind. Its twenty arguments are set in the same order as
   * the fields, and that order must match the call at the end of bind.
   */
  private ActivityLoginConnectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull LinearLayout bottomButtonsWrapper,
      @NonNull CampaignView campaignView, @NonNull LollipopFixedWebView instagramLoginWebview,
      @NonNull RelativeLayout loginConnectAdsWrapper, @NonNull RelativeLayout loginConnectFormWrapper,
      @NonNull FrameLayout loginConnectFragmentWrapper, @NonNull TextView loginConnectWith,
      @NonNull ImageView loginFacebookBtn, @NonNull LoginButton loginFbButtonOriginal,
      @NonNull ImageView loginGoogleBtn, @NonNull ImageView loginInstagramBtn,
      @NonNull ImageView loginMailBtn, @NonNull FrameLayout loginMiniorangeWrapper,
      @NonNull ImageView loginTwitterBtn, @NonNull LinearLayout loginWrapper,
      @NonNull PartTermsAndConditionsBinding partTerms, @NonNull Toolbar toolbar,
      @NonNull TwitterLoginButton twitterLoginButtonOriginal) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.bottomButtonsWrapper = bottomButtonsWrapper;
    this.campaignView = campaignView;
    this.instagramLoginWebview = instagramLoginWebview;
    this.loginConnectAdsWrapper = loginConnectAdsWrapper;
    this.loginConnectFormWrapper = loginConnectFormWrapper;
    this.loginConnectFragmentWrapper = loginConnectFragmentWrapper;
    this.loginConnectWith = loginConnectWith;
    this.loginFacebookBtn = loginFacebookBtn;
    this.loginFbButtonOriginal = loginFbButtonOriginal;
    this.loginGoogleBtn = loginGoogleBtn;
    this.loginInstagramBtn = loginInstagramBtn;
    this.loginMailBtn = loginMailBtn;
    this.loginMiniorangeWrapper = loginMiniorangeWrapper;
    this.loginTwitterBtn = loginTwitterBtn;
    this.loginWrapper = loginWrapper;
    this.partTerms = partTerms;
    this.toolbar = toolbar;
    this.twitterLoginButtonOriginal = twitterLoginButtonOriginal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done below
    // with addView, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginConnectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block to the throw and skips the constructor. id keeps
    // the value of the lookup that failed, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = rootView.findViewById(id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_wrapper;
      LinearLayout bottomButtonsWrapper = rootView.findViewById(id);
      if (bottomButtonsWrapper == null) {
        break missingId;
      }

      // This lookup uses the snake_case id campaign_view, while other layouts in this package use
      // campaignView for the same view type. The id must match the one in this layout.
      id = R.id.campaign_view;
      CampaignView campaignView = rootView.findViewById(id);
      if (campaignView == null) {
        break missingId;
      }

      id = R.id.instagram_login_webview;
      LollipopFixedWebView instagramLoginWebview = rootView.findViewById(id);
      if (instagramLoginWebview == null) {
        break missingId;
      }

      id = R.id.login_connect_ads_wrapper;
      RelativeLayout loginConnectAdsWrapper = rootView.findViewById(id);
      if (loginConnectAdsWrapper == null) {
        break missingId;
      }

      id = R.id.login_connect_form_wrapper;
      RelativeLayout loginConnectFormWrapper = rootView.findViewById(id);
      if (loginConnectFormWrapper == null) {
        break missingId;
      }

      id = R.id.login_connect_fragment_wrapper;
      FrameLayout loginConnectFragmentWrapper = rootView.findViewById(id);
      if (loginConnectFragmentWrapper == null) {
        break missingId;
      }

      id = R.id.login_connect_with;
      TextView loginConnectWith = rootView.findViewById(id);
      if (loginConnectWith == null) {
        break missingId;
      }

      id = R.id.login_facebook_btn;
      ImageView loginFacebookBtn = rootView.findViewById(id);
      if (loginFacebookBtn == null) {
        break missingId;
      }

      id = R.id.login_fb_button_original;
      // Typed as LoginButton, so the view with this id in the layout must be that widget type.
      LoginButton loginFbButtonOriginal = rootView.findViewById(id);
      if (loginFbButtonOriginal == null) {
        break missingId;
      }

      id = R.id.login_google_btn;
      ImageView loginGoogleBtn = rootView.findViewById(id);
      if (loginGoogleBtn == null) {
        break missingId;
      }

      id = R.id.login_instagram_btn;
      ImageView loginInstagramBtn = rootView.findViewById(id);
      if (loginInstagramBtn == null) {
        break missingId;
      }

      id = R.id.login_mail_btn;
      ImageView loginMailBtn = rootView.findViewById(id);
      if (loginMailBtn == null) {
        break missingId;
      }

      id = R.id.login_miniorange_wrapper;
      FrameLayout loginMiniorangeWrapper = rootView.findViewById(id);
      if (loginMiniorangeWrapper == null) {
        break missingId;
      }

      id = R.id.login_twitter_btn;
      ImageView loginTwitterBtn = rootView.findViewById(id);
      if (loginTwitterBtn == null) {
        break missingId;
      }

      id = R.id.login_wrapper;
      LinearLayout loginWrapper = rootView.findViewById(id);
      if (loginWrapper == null) {
        break missingId;
      }

      id = R.id.part_terms;
      // Typed as a plain View because it is only checked for null here. Its children are resolved
      // by the nested bind on the next line.
      View partTerms = rootView.findViewById(id);
      if (partTerms == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a non-null view. Whatever it
      // returns is stored in the partTerms field.
      PartTermsAndConditionsBinding binding_partTerms = PartTermsAndConditionsBinding.bind(partTerms);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitter_login_button_original;
      // Typed as TwitterLoginButton, so the view with this id must be that widget type. This is
      // the last lookup before construction.
      TwitterLoginButton twitterLoginButtonOriginal = rootView.findViewById(id);
      if (twitterLoginButtonOriginal == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups have succeeded. The cast to FrameLayout
      // throws ClassCastException if the root is another type.
      return new ActivityLoginConnectBinding((FrameLayout) rootView, backgroundImageView,
          bottomButtonsWrapper, campaignView, instagramLoginWebview, loginConnectAdsWrapper,
          loginConnectFormWrapper, loginConnectFragmentWrapper, loginConnectWith, loginFacebookBtn,
          loginFbButtonOriginal, loginGoogleBtn, loginInstagramBtn, loginMailBtn,
          loginMiniorangeWrapper, loginTwitterBtn, loginWrapper, binding_partTerms, toolbar,
          twitterLoginButtonOriginal);
    }
    // getResourceName converts the failed int id back to its full resource name. For example, if
    // the toolbar were missing, the message would name the toolbar id, because id was last set to
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
