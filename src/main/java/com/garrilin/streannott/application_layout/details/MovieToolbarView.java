/*
 * Builds and drives the header of a video-on-demand details screen. showView inflates the layout,
 * caches reseller settings, detail colours and user options, then fills title, description,
 * metadata, artwork, likes, wishlist, download and play controls from one VideoOnDemand. Clicks
 * lead to playback, purchase, subscription or registration flows, wishlist and rating updates, and
 * offline downloads. Server calls run on the RxJava io scheduler, return on the main thread and
 * are gathered in one CompositeDisposable, while a Handler re-checks a running download every
 * three seconds. updateAccess asks the server again and redraws only the access-dependent parts,
 * so showView must run first because it binds every view field.
 */
package com.garrilin.streannott.application_layout.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.offline.Download;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.activity.DownloadsActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.dialogs.BuyVodDialogFragment;
import com.garrilin.streannott.dialogs.SubscriptionDialog;
import com.garrilin.streannott.fragment.RegisterDialogFragment;
import com.garrilin.streannott.interfaces.MaxStreamingDevicesDetector;
import com.garrilin.streannott.interfaces.VodLanguagePickerDetector;
import com.garrilin.streannott.media.MediaDownload;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.Name;
import com.garrilin.streannott.model.content.SerieName;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.content.VideoOnDemandInfo;
import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.DetailColors;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserOptions;
import com.garrilin.streannott.offline.util.DownloadedMediaUtil;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.ImageUtil;
import com.garrilin.streannott.util.JsonParser;
import com.garrilin.streannott.util.LikesManager;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.PurchaseVodConfigProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.ViewBackgroundHelper;
import com.garrilin.streannott.util.VodUitls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The view holds nothing until showView inflates its layout. The host should also pass a
 * language-picker interactor and, optionally, a max-devices detector through the two setters
 * before the user can tap play or download.
 */
public class MovieToolbarView extends FrameLayout {

    private static final int ACTION_MANAGE_CHOOSER = 2467;
    private static final String TAG = MovieToolbarView.class.getSimpleName();
    /**
     * The video now on screen. updateAccess replaces it when the access response can be turned
     * into a video, so click handlers and setters that read this field see the newer object.
     */
    private VideoOnDemand mVod;
    private FragmentManager mFragmentManager;
    private TextView mTitleView;
    private TextView mSerieNameView;
    private TextView mDateView;
    private TextView mDescView;
    private TextView movieInfoAudioView;
    private TextView movieInfoSubtitlesView;
    private TextView movieInfoDirectorView;
    private TextView movieInfoStarringView;
    private TextView movieInfoGenreView;
    private TextView movieYearRatingDurationView;
    private TextView playTextView;
    private ImageView mUpView;
    private ImageView mDownView;
    private ImageView mArtworkView;
    private FrameLayout mMoviePlayWrapper;
    private View mPlayBtn;
    private ImageView mLockIcon;
    private ImageView mMovieShare;
    private ImageView mWishList;
    private ImageView mDownloadBtn;
    private ProgressBar mDownloadProgress;
    private TextView mMovieLikesInfo;
    private TextView mMovieDislikesInfo;
    private LinearLayout mMovieLikesWrapper;
    private LinearLayout mMovieDislikesWrapper;
    private ProgressBar mMovieProgressBar;
    private TextView mMovieReleasePending;
    private TextView movieViews;
    private TextView mPurchaseProductTextView;

    /**
     * Reseller settings read from shared preferences in showView. When null, the like and dislike
     * wrappers stay hidden, reseller button colours are skipped, share text has no suffix and
     * downloads are never offered.
     */
    private ResellerDTO mFullReseller;
    /**
     * Detail-screen colours from the app database. Every read of it sits in a try block, so a
     * missing colour either leaves the view's own colour or uses a DetailsConstants fallback.
     */
    private DetailColors detailsConfig;
    /**
     * Its offline-download flag is one of the gates setDownload checks before any download state
     * is shown.
     */
    private UserOptions mUserOptions;
    private VodLanguagePickerDetector playStreamInteractor;
    private MaxStreamingDevicesDetector maxDevicesDetector;

    /**
     * Whether the user may play this video. showView sets it and updateAccess overwrites it, and
     * it picks between playback and the purchase, subscription or registration paths in playMovie,
     * as well as the label in setPlayButtonText.
     */
    private boolean mHasAccess;

    /**
     * Wishlist icon animators created in findViews. oa1 shrinks scaleX from 1 to 0 and oa2 grows
     * it from 0 back to 1, and animateWishListImage chains them.
     */
    private ObjectAnimator oa1, oa2;

    /**
     * Id of the last logged-in account profile, sent with wishlist add and remove calls. It keeps
     * its null default when no profile is stored.
     */
    private String mAccountProfileId = null;

    /**
     * Passed unchanged to the player intent or the language picker when playback starts.
     */
    private InsideAd prerollAd;
    /**
     * Runs the three-second download checks on the main thread. Its pending callbacks are cleared
     * on detach and whenever setDownload finds a completed download.
     */
    private Handler mHandler = new Handler();
    /**
     * Collects the wishlist and access-check subscriptions so onDetachedFromWindow can dispose
     * them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private LinearLayout mToolbarBtnsWrapper;
    private LinearLayout mToolbarPlaybackWrapper;
    private LinearLayout mToolbarInteractWrapper;
    private FrameLayout mPurchaseProductBtn;

    /**
     * Server code that comes with the access decision. The value 627, together with no access,
     * hands off to maxDevicesDetector.
     */
    private int mAccessCode;
    private LinearLayout mContainer;
    /**
     * Context given to the constructor, kept apart from getContext(). It is used for string
     * lookups, the share chooser, the shop launch and the screen-width lookup.
     */
    private Context mContext;

    /**
     * fromLayout and fromCategory record where the screen was opened from. They are forwarded to
     * every analytics event and to the player.
     */
    private String fromLayout;
    private String fromCategory;

    /**
     * All three constructors only store the context; nothing is inflated until showView.
     */
    public MovieToolbarView(Context context) {
        super(context);
        this.mContext = context;
    }

    public MovieToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MovieToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the saved language before redrawing, so the strings fetched by the setters
        // below come from the user's chosen language.
        Helper.changeLocale(getContext(), SharedPreferencesHelper.getSelectedLanguage());

        // Reloaded only when missing, because the redraw methods below take their colours from it.
        if (detailsConfig == null) {
            detailsConfig = AppDatabaseProvider.provideDetailColorSource().getDetailColors();
        }

        // Only the text-bearing parts are redrawn. The redraw is skipped when showView has not run
        // yet or when no reseller was stored.
        if (mVod != null && mFullReseller != null) {
            setTitle(mVod);
            setDescription(mVod);
            setInfo(mVod);
            setPlayButtonText();
        }
    }

    /**
     * Rebuilds the whole view for one video. Earlier content is removed and the layout
     * re-inflated, so each call starts from fresh child views and fresh animators. Order matters:
     * findViews must run before any setter, and mVod must be assigned before the setters that read
     * the field instead of their argument.
     */
    public void showView(VideoOnDemand mVod, FragmentManager fragmentManager, boolean hasAccess, int accessCode, String fromLayout, String fromCategory, boolean wishList, InsideAd prerollAd) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.part_movie_toolbar, this);
        // Gives the inflated children the layout direction of the current configuration.
        setLayoutDirection(getContext().getResources().getConfiguration().getLayoutDirection());

        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("VOD Details");

        this.fromLayout = fromLayout;
        this.fromCategory = fromCategory;

        this.prerollAd = prerollAd;
        mAccessCode = accessCode;
        mHasAccess = hasAccess;

        // mAccountProfileId keeps its null default when no profile is stored.
        if (SharedPreferencesHelper.getLastLoggedInAccountProfile() != null)
            mAccountProfileId = SharedPreferencesHelper.getLastLoggedInAccountProfile().getId();

        mFullReseller = SharedPreferencesHelper.getFullReseller();
        detailsConfig = AppDatabaseProvider.provideDetailColorSource().getDetailColors();
        mUserOptions = SharedPreferencesHelper.getUserOptions();

        mFragmentManager = fragmentManager;
        // Binds every child view and creates the wishlist animators; each setter below depends on
        // these references.
        findViews();
        this.mVod = mVod;

        setToolbarLayout();
        setupProductPurchaseBtn();
        setTitle(mVod);
        setDescription(mVod);
        setDate(mVod);
        setInfo(mVod);
        setArtwork(mVod);
        // Last-watched position and total duration drive the resume bar, which is shown only when
        // the position is above zero.
        setMovieProgress(mVod.getLastWatchedIndex(), mVod.getDuration());
        setSerieName();
        setMovieViewCount(mVod);
        setWishlist(wishList);
        setContainer();
        setLikes(mVod, hasAccess);
        setDownload();
        setPlayButton();
        setLockIcon(hasAccess);
        setPlayButtonText();
        setMovieShare();

        // With no access, code 627 signals the max-devices detector; updateAccess repeats the same
        // check after each server answer.
        if (!mHasAccess && accessCode == 627) {
            triggerNoAccessMaxUsers();
        }
    }

    /**
     * Looks up children of the layout just inflated. Because showView creates new views on every
     * call, these references must be refreshed each time.
     */
    private void findViews() {
        mContainer = findViewById(R.id.movieContainer);
        mSerieNameView = findViewById(R.id.serieName);
        mTitleView = findViewById(R.id.movieTitle);
        movieYearRatingDurationView = findViewById(R.id.movieYearRatingDurationInfo);

        mDateView = findViewById(R.id.movieDate);
        mDescView = findViewById(R.id.movieDesc);
        movieInfoAudioView = findViewById(R.id.movieInfoAudio);
        movieInfoSubtitlesView = findViewById(R.id.movieInfoSubtitles);
        movieInfoDirectorView = findViewById(R.id.movieInfoDirector);
        movieInfoStarringView = findViewById(R.id.movieInfoStarring);
        movieInfoGenreView = findViewById(R.id.movieInfoGenre);
        mUpView = findViewById(R.id.movieUp);
        mDownView = findViewById(R.id.movieDown);
        mArtworkView = findViewById(R.id.movieArtwork);
        mMoviePlayWrapper = findViewById(R.id.moviePlay);
        mPlayBtn = findViewById(R.id.playButton);
        mLockIcon = findViewById(R.id.movieHasAccess);
        mMovieShare = findViewById(R.id.movieShare);
        playTextView = findViewById(R.id.playTextView);
        mWishList = findViewById(R.id.movieWishList);
        // Both animators target the current wishlist view, so they are rebuilt with every inflate.
        oa1 = ObjectAnimator.ofFloat(mWishList, "scaleX", 1f, 0f);
        oa2 = ObjectAnimator.ofFloat(mWishList, "scaleX", 0f, 1f);
        mDownloadBtn = findViewById(R.id.downloadMovie);
        mDownloadProgress = findViewById(R.id.downloadProgress);
        mMovieLikesInfo = findViewById(R.id.movieLikes);
        mMovieProgressBar = findViewById(R.id.movie_progress);
        mMovieDislikesInfo = findViewById(R.id.movieDislikes);
        mMovieLikesWrapper = findViewById(R.id.movie_likes_wrapper);
        mMovieDislikesWrapper = findViewById(R.id.movie_dislikes_wrapper);
        mMovieReleasePending = findViewById(R.id.movieReleasePendingInfo);
        movieViews = findViewById(R.id.movieViews);

        mToolbarBtnsWrapper = findViewById(R.id.movieToolbarBtnsWrapper);
        mToolbarInteractWrapper = findViewById(R.id.movieToolbarInteractWrapper);
        mToolbarPlaybackWrapper = findViewById(R.id.movieToolbarPlaybackWrapper);
        mPurchaseProductBtn = findViewById(R.id.movieProduct);
        mPurchaseProductTextView = findViewById(R.id.movieProductText);
    }

    /**
     * When the video has a purchase link, the playback group gets weight 2.5 and the interaction
     * group 1.5 to leave room for the product button. Without a link, the layout's own weights
     * stay.
     */
    private void setToolbarLayout() {
        if (!TextUtils.isEmpty(mVod.getPurchaseLink())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mToolbarPlaybackWrapper.getLayoutParams();
            layoutParams.weight = 2.5f;
            mToolbarPlaybackWrapper.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) mToolbarInteractWrapper.getLayoutParams();
            layoutParams.weight = 1.5f;
            mToolbarInteractWrapper.setLayoutParams(layoutParams);
        }
    }

    /**
     * The product button is shown only for a non-empty purchase link. Reseller colours are applied
     * only when both the button and the text colour are set, with an oval or a rounded-corner
     * background chosen by the reseller's details setting.
     */
    private void setupProductPurchaseBtn() {
        String url = mVod.getPurchaseLink();

        if (!TextUtils.isEmpty(url)) {

            if (mFullReseller != null) {
                String btnColor = mFullReseller.getAppButtonsColor();
                String textColor = mFullReseller.getAppButtonsTextColor();

                if (!TextUtils.isEmpty(btnColor) && !TextUtils.isEmpty(textColor)) {
                    if (ResellerProvider.isButtonOvalOnDetails()) {
                        ViewBackgroundHelper.setRoundedBackground(mPurchaseProductBtn, Color.parseColor(btnColor), getContext());
                    } else {
                        mPurchaseProductBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.default_round_corners));
                        ViewBackgroundHelper.setBackgroundTint(mPurchaseProductBtn, Color.parseColor(btnColor));
                    }

                    mPurchaseProductTextView.setTextColor(Color.parseColor(textColor));
                }
            }

            mPurchaseProductBtn.setVisibility(VISIBLE);
            // The captured url is the one from showView; updateAccess does not rebind this
            // listener.
            mPurchaseProductBtn.setOnClickListener((view) -> clickPurchaseLink(url));
        } else {
            mPurchaseProductBtn.setVisibility(GONE);
        }
    }

    /**
     * Opens the link with ACTION_VIEW. Any failure, for example no app able to handle the URI, is
     * only logged.
     */
    private void clickPurchaseLink(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            getContext().startActivity(i);
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
    }

    /**
     * Only the selected state is set here. When wishList is false, the layout's own drawable and
     * unselected state stay, and playlistClicked reads that selected flag to choose between add
     * and remove.
     */
    private void setWishlist(boolean wishList) {
        if (wishList) {
            Drawable mWishListDrawable = setActiveWishlistDrawable();
            mWishList.setSelected(true);
            mWishList.setImageDrawable(mWishListDrawable);
        }

        setWishlistColor();
        mWishList.setVisibility(VISIBLE);
        mWishList.setOnClickListener((view) -> playlistClicked());
    }

    /**
     * SRC_IN paints the icon's opaque pixels in the active icon colour.
     */
    private void setWishlistColor(){
        try {
            mWishList.setColorFilter(detailsConfig.getActiveIconColor().getVal(), android.graphics.PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * DrawableCompat.wrap returns a drawable that accepts DrawableCompat tinting calls; the
     * inactive variant below does the same with the empty icon.
     */
    private Drawable setActiveWishlistDrawable() {
        Drawable wishListDrawable = getResources().getDrawable(R.drawable.my_list_on);

        wishListDrawable = DrawableCompat.wrap(wishListDrawable);

        return wishListDrawable;
    }

    private Drawable setInactiveWishlistDrawable() {
        Drawable wishListDrawable = getResources().getDrawable(R.drawable.my_list_off);

        wishListDrawable = DrawableCompat.wrap(wishListDrawable);

        return wishListDrawable;
    }

    /**
     * Falls back to DetailsConstants.BACKGROUND_COLOR_HEX whenever the configured background
     * colour cannot be read.
     */
    private void setContainer() {
        try {
            mContainer.setBackgroundColor(detailsConfig.getBackgroundColor().getVal());
        } catch (Exception e) {
            mContainer.setBackgroundColor(Color.parseColor(DetailsConstants.BACKGROUND_COLOR_HEX));
        }

    }

    /**
     * The share button appears only when a "share" player setting exists in the database.
     * Otherwise it keeps its layout visibility and gets no click listener.
     */
    private void setMovieShare() {
        if (AppDatabaseProvider.providePlayerSettingsDataSource().getFullPlayerSetting("share") != null) {
            setShareColor();
            mMovieShare.setVisibility(VISIBLE);
            mMovieShare.setOnClickListener(view -> {
                // Suffix for the default share text. It is built only when the reseller exists but
                // has no share message, from the web URL and any store links.
                String message = "";
                if (mFullReseller == null || mFullReseller.getShareMessage() == null || mFullReseller.getShareMessage().equals("")) {
                    if (mFullReseller != null) {
                        message = "";
                        // Example: web URL W and only a Play Store link P give " - W", a blank
                        // line, then the get_app_on line, then the playstore label, P and a line
                        // break.
                        if (mFullReseller.getWebURL() != null && !mFullReseller.getWebURL().equals("")) {
                            message += " - " + mFullReseller.getWebURL();
                        }

                        if ((mFullReseller.getPlayStoreLink() != null && !mFullReseller.getPlayStoreLink().isEmpty()) || (mFullReseller.getAppStoreLink() != null && !mFullReseller.getAppStoreLink().isEmpty())) {
                            message += "\n\n";

                            message += getResources().getString(R.string.get_app_on) + "\n";

                            if (mFullReseller.getPlayStoreLink() != null && !mFullReseller.getPlayStoreLink().isEmpty())
                                message += getResources().getString(R.string.playstore) + " " + mFullReseller.getPlayStoreLink() + "\n";

                            if (mFullReseller.getAppStoreLink() != null && !mFullReseller.getAppStoreLink().isEmpty())
                                message += getResources().getString(R.string.appstore) + " " + mFullReseller.getAppStoreLink();
                        }
                    }
                }

                // Title from the video's main info, or empty when there is none. It is used as the
                // analytics name, the subject and the [contentName] value.
                String currContent = "";

                if (mVod.getVideoOnDemandInfo() != null) {
                    currContent = mVod.getVideoOnDemandInfo().getTitle();
                }

                try {
                    new FirebaseAnalyticsBundleBuilder()
                            .appendUserId(SharedPreferencesHelper.getUserId())
                            .appendContentType("VOD")
                            .appendContentID(mVod.getId())
                            .appendContentName(currContent)
                            .buildAndSend("ShareContent");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);

                // Default text is watch, title, on and the app name joined by spaces, followed by
                // the suffix built above.
                String textToShare = getResources().getString(R.string.watch) + " " + currContent + " " + getResources().getString(R.string.on)
                        + " " + getResources().getString(R.string.app_name) + message;

                boolean languageCodeFlag = false;

                // Any non-null reseller share message replaces the default text and its suffix.
                // The [contentName], [contentId], [contentType] and [languageCode] placeholders
                // are then filled in.
                if (mFullReseller != null && mFullReseller.getShareMessage() != null) {
                    textToShare = mFullReseller.getShareMessage();

                    if (textToShare.contains("[contentName]")) {
                        textToShare = textToShare.replace("[contentName]", currContent);
                    }

                    if (textToShare.contains("[contentId]")) {
                        textToShare = textToShare.replace("[contentId]", mVod.getId());
                    }

                    if (textToShare.contains("[contentType]")) {
                        textToShare = textToShare.replace("[contentType]", "vod");
                        // A [contentType] placeholder also counts as handling the language, so no
                        // languageCode parameter is appended even if [languageCode] itself is
                        // absent.
                        languageCodeFlag = true;
                    }

                    if (textToShare.contains("[languageCode]")) {
                        textToShare = textToShare.replace("[languageCode]", SharedPreferencesHelper.getSelectedLanguage().toLowerCase());
                        languageCodeFlag = true;
                    }
                }

                // When neither placeholder was found, "&languageCode=" and the lower-cased
                // selected language are appended to the end of the text. For example, a selected
                // language "EN" adds "&languageCode=en".
                if (!languageCodeFlag) {
                    textToShare = textToShare + "&languageCode=" + SharedPreferencesHelper.getSelectedLanguage().toLowerCase();
                }

                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, currContent);
                intent.putExtra(Intent.EXTRA_TEXT, textToShare);
                // Uses the constructor context and wraps the intent in a system chooser titled
                // share_via.
                mContext.startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_via)));
            });
        }
    }

    private void setShareColor() {
        try {
            mMovieShare.setColorFilter(detailsConfig.getActiveIconColor().getVal());
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Shows the name that VodUitls.findSerieNameInfo picks. The view is hidden when the list is
     * null or empty, or when no entry with text is found.
     */
    private void setSerieName() {
        if (mVod.getSerieNames() != null && !mVod.getSerieNames().isEmpty()) {
            mSerieNameView.setVisibility(VISIBLE);

            SerieName serieName = VodUitls.findSerieNameInfo(mVod.getSerieNames());

            if (serieName != null && !TextUtils.isEmpty(serieName.getName())) {
                mSerieNameView.setText(serieName.getName());
            } else {
                mSerieNameView.setVisibility(GONE);
            }
        } else {
            mSerieNameView.setVisibility(GONE);
        }
    }

    /**
     * Max is the total duration and progress the watched position, so 1800 of 3600 fills half the
     * bar. A position of zero or less leaves the bar's visibility as the layout set it.
     */
    private void setMovieProgress(int durationProgress, int totalDuration) {
        if (durationProgress > 0) {
            mMovieProgressBar.setVisibility(VISIBLE);
            mMovieProgressBar.setMax(totalDuration);
            mMovieProgressBar.setProgress(durationProgress);
        }
    }

    /**
     * A published video shows the play wrapper only when isShowPlayButton is true; otherwise the
     * layout's visibility stays. An unpublished video hides it and shows the release text instead.
     * Both click targets get the playMovie listener in every case.
     */
    private void setPlayButton() {
        if (mVod.isPublished()) {
            if (mVod.isShowPlayButton())
                mMoviePlayWrapper.setVisibility(VISIBLE);
        } else {
            mMoviePlayWrapper.setVisibility(GONE);
            mMovieReleasePending.setVisibility(VISIBLE);

            setReleasePendingInfo();
        }

        mPlayBtn.setOnClickListener((view) -> playMovie());
        mMoviePlayWrapper.setOnClickListener((view) -> playMovie());
    }

    /**
     * Formats the publish start date for the coming_date label. A date in the current year shows
     * month and day only, and any other year shows the full date. Both parser results need at
     * least one character, because substring(0, 1) upper-cases the first letter.
     */
    private void setReleasePendingInfo() {
        String pendingDate;
        String releaseDate = DateTimeParser.parseStartTimeyyyy(mVod.getPublishStartDate());
        String currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        if (releaseDate.equals(currentYear)) {
            pendingDate = DateTimeParser.parseStartTimeMMMd(mVod.getPublishStartDate());
            pendingDate = pendingDate.substring(0, 1).toUpperCase() + pendingDate.substring(1);
        } else {
            pendingDate = DateTimeParser.parseStartTimeMMMMdyyyy(mVod.getPublishStartDate());
            pendingDate = pendingDate.substring(0, 1).toUpperCase() + pendingDate.substring(1);
        }

        // The formatted date fills the single argument of the coming_date string resource.
        pendingDate = String.format(mContext.getString(R.string.coming_date), pendingDate);

        mMovieReleasePending.setText(pendingDate);
    }

    /**
     * Counts are set even when the wrappers stay hidden. Without access, the thumbs are disabled
     * and tinted inactive and get no listener. With access, the selected thumb follows the user's
     * earlier vote.
     */
    private void setLikes(VideoOnDemand curVod, boolean hasAccess) {
        if (mFullReseller != null) {
            if (mFullReseller.isShowLikeButton())
                mMovieLikesWrapper.setVisibility(VISIBLE);

            if (mFullReseller.isShowDislikeButton())
                mMovieDislikesWrapper.setVisibility(VISIBLE);
        }

        mMovieLikesInfo.setText(roundNum(curVod.getLikes()));
        mMovieDislikesInfo.setText(roundNum(curVod.getDislikes()));

        if (!hasAccess) {
            setLikesAsInactive();
        } else {
            setLikesAsActive();

            if (curVod.isLikedByUser()) {
                upVote();
            } else if (curVod.isDislikedByUser()) {
                downVote();
            } else {
                removeVote();
            }

            mUpView.setOnClickListener(v -> rateClicked(true));
            mDownView.setOnClickListener(v -> rateClicked(false));
        }
    }

    /**
     * SRC_ATOP keeps each icon's shape and paints it in the inactive colour.
     */
    private void setLikesAsInactive() {
        mUpView.setEnabled(false);
        mDownView.setEnabled(false);

        try {
            int color = detailsConfig.getInactiveIconColor().getVal();

            mUpView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            mDownView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            mMovieLikesInfo.setTextColor(color);
            mMovieDislikesInfo.setTextColor(color);
        } catch (Exception e) {
            //ignore
        }

    }

    private void setLikesAsActive() {
        mUpView.setEnabled(true);
        mDownView.setEnabled(true);

        try {
            int color = detailsConfig.getActiveIconColor().getVal();
            mUpView.setColorFilter(color);
            mDownView.setColorFilter(color);
            mMovieLikesInfo.setTextColor(color);
            mMovieDislikesInfo.setTextColor(color);
        } catch (Exception e) {
            //ignore
        }

        // Forces a redraw after the enabled state and the tint change.
        mUpView.invalidate();
        mDownView.invalidate();
    }

    /**
     * Counts below 1000 print as they are, so 999 gives "999", and negatives always fall in this
     * branch. Larger counts are shown in thousands, cut down to one decimal: 1599 gives "1.5K" and
     * 12000 gives "12K". From a million up, whole thousands with grouping are shown, so 2,345,678
     * gives "2,345K" with the default locale's separator.
     */
    private String roundNum(int initial) {
        double damroundNum = Math.abs(initial);
        if (initial < 1000)
            return String.format("%d", initial);
        double result = damroundNum / 1000.0;
        if (result < 1000) {
            DecimalFormat precision = new DecimalFormat("###.#");
            precision.setRoundingMode(RoundingMode.DOWN);

            return String.format("%s", precision.format(result)) + "K";
        }
        DecimalFormat precision = new DecimalFormat("#,###");
        precision.setRoundingMode(RoundingMode.DOWN);

        return String.format("%s", precision.format(result)) + "K";
    }

    /**
     * Prefers the main image, then the poster, and hides the artwork view when neither exists. The
     * URL is resized for the screen width whenever that width is known.
     */
    private void setArtwork(VideoOnDemand mVod) {
        String image = getImage(mVod);

        if (!TextUtils.isEmpty(image)) {
            image = transformImage(determineScreenWidth(), image);

            Picasso.get()
                    .load(image)
                    .into(mArtworkView);
        } else {
            mArtworkView.setVisibility(GONE);
        }
    }

    /**
     * A width of 0 means the width could not be found, so the URL is used unchanged.
     */
    private String transformImage(int imageWidth, String url) {
        if (imageWidth != 0) {
            url = ImageUtil.getStandardWidthImageUrl(imageWidth, url);
        }
        return url;
    }

    private String getImage(VideoOnDemand mVod) {
        if (!TextUtils.isEmpty(mVod.getImage())) {
            return mVod.getImage();
        } else if (!TextUtils.isEmpty(mVod.getPosterImage())) {
            return mVod.getPosterImage();
        }
        return null;
    }

    /**
     * Reads the real display width in pixels from the BaseActivity behind the context wrapper. Any
     * failure, including a base context that is not a BaseActivity, yields 0.
     */
    private int determineScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        try {
            if (mContext instanceof ContextWrapper) {
                Display display = ((BaseActivity) ((ContextWrapper) mContext).getBaseContext()).getWindowManager().getDefaultDisplay();
                display.getRealMetrics(displayMetrics);
                return displayMetrics.widthPixels;
            }
        } catch (Exception e) {
            // ignore
        }

        return 0;
    }

    /**
     * The lock shows only for a published video without access that has a play button and no
     * purchase link. In every other case, including a null video, it is hidden. It then re-runs
     * setLikes so the like controls follow the same access flag.
     */
    private void setLockIcon(boolean hasAccess) {
        mLockIcon.setVisibility(mVod != null && !hasAccess && mVod.isShowPlayButton()
                && mVod.isPublished() && TextUtils.isEmpty(mVod.getPurchaseLink()) ? VISIBLE : GONE);

        if (mLockIcon.getVisibility() == VISIBLE) {
            try {
                mLockIcon.setColorFilter(detailsConfig.getLockColor().getVal());
            } catch (Exception e) {
                //ignore
            }
        }

        setLikes(mVod, hasAccess);
    }

    /**
     * The title is HTML taken from the info VodUitls picks and is rendered through Html.fromHtml.
     * If its colour cannot be read, DetailsConstants.LOCK_COLOR_HEX is used.
     */
    private void setTitle(VideoOnDemand mVod) {
        if (mVod.getVideoOnDemandInfos() != null) {
            final VideoOnDemandInfo info = VodUitls.findVideoOnDemandInfo(mVod.getVideoOnDemandInfos());

            if (info != null && !TextUtils.isEmpty(info.getTitle())) {
                Spanned spanned = Html.fromHtml(info.getTitle());
                mTitleView.setText(spanned);
                mTitleView.setVisibility(VISIBLE);

                try {
                    mTitleView.setTextColor(detailsConfig.getTitleColor().getVal());
                } catch (Exception e) {
                    mTitleView.setTextColor(Color.parseColor(DetailsConstants.LOCK_COLOR_HEX));
                }
            } else {
                mTitleView.setVisibility(GONE);
            }
        } else {
            mTitleView.setVisibility(GONE);
        }

        // An unpublished video that belongs to a series hides its title whatever the checks above
        // decided.
        if (!mVod.isPublished() && !TextUtils.isEmpty(this.mVod.getSeriesId())) {
            mTitleView.setVisibility(GONE);
        }
    }

    /**
     * Label priority: access gives play; otherwise availability in a package plan gives subscribe;
     * otherwise the purchase label comes from PurchaseVodConfigProvider. Reseller colours are
     * applied only when both button colours are set, and the play icon is tinted with MULTIPLY.
     */
    private void setPlayButtonText() {
        if (mHasAccess) {
            playTextView.setText(getContext().getString(R.string.play));
        }
        else if (mVod.isAvailableAsPackagePlan()) {
            playTextView.setText(getContext().getString(R.string.subscribe));
        }
        else {
            setPurchaseVodLabel();
        }

        if (mFullReseller != null
                && !TextUtils.isEmpty(mFullReseller.getAppButtonsColor())
                && !TextUtils.isEmpty(mFullReseller.getAppButtonsTextColor())) {
            if (ResellerProvider.isButtonOvalOnDetails()) {
                ViewBackgroundHelper.setRoundedBackground(mMoviePlayWrapper, Color.parseColor(mFullReseller.getAppButtonsColor()), getContext());
            } else {
                mMoviePlayWrapper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.default_round_corners));
                ViewBackgroundHelper.setBackgroundTint(mMoviePlayWrapper, Color.parseColor(mFullReseller.getAppButtonsColor()));
            }

            ((ImageView) this.findViewById(R.id.playImageView)).setColorFilter(Color.parseColor(mFullReseller.getAppButtonsTextColor()), PorterDuff.Mode.MULTIPLY);
            playTextView.setTextColor(Color.parseColor(mFullReseller.getAppButtonsTextColor()));
        }
    }

    private void setPurchaseVodLabel() {
        int labelRes = PurchaseVodConfigProvider.getLabelResId();
        playTextView.setText(getContext().getString(labelRes));
    }

    /**
     * Does nothing while no detector has been set.
     */
    private void triggerNoAccessMaxUsers() {
        if (maxDevicesDetector != null) {
            maxDevicesDetector.onMaxDevicesReached();
        }
    }

    /**
     * Sends a like or dislike event built from the video's analytics fields, so getAnalyticsX must
     * return an object.
     */
    private void sendSegmentLikeEvent(boolean isLike) {
        new FirebaseAnalyticsBundleBuilder()
                .sendSegmentContentLiked(mVod.getId(), fromLayout, fromCategory,
                        mVod.getAnalyticsX().getSeriesName(), mVod.getAnalyticsX().getSeriesId(),
                        mVod.getAnalyticsX().getSeasonName(), mVod.getAnalyticsX().getTitle(),
                        mVod.getAnalyticsX().getTitle(), "vod", isLike);
    }

    /**
     * Counts are adjusted on screen right away, and the new vote is passed to LikesManager. A like
     * when none is set adds one like and, if a dislike was selected, removes one dislike. A second
     * like takes the like back, and dislike mirrors this. Example: 10 likes and 3 dislikes with
     * dislike selected, then a tap on up, gives 11 and 2 with up selected.
     */
    private void rateClicked(boolean isUp) {
        if (isUp) {
            if (!mUpView.isSelected()) {
                sendSegmentLikeEvent(true);
                LikesManager.toggleLike(mVod.getId(), true);
                mVod.setLikes(mVod.getLikes() + 1);
                mMovieLikesInfo.setText(roundNum(mVod.getLikes()));

                // Switching from a dislike to a like also takes back the dislike; this guard keeps
                // the count at zero or above.
                if (mDownView.isSelected()) {
                    if (mVod.getDislikes() > 0) {
                        mVod.setDislikes(mVod.getDislikes() - 1);
                    }
                    mMovieDislikesInfo.setText(roundNum(mVod.getDislikes()));
                }

                upVote();
            } else {
                LikesManager.toggleLike(mVod.getId(), false);
                if (mVod.getLikes() > 0) {
                    mVod.setLikes(mVod.getLikes() - 1);
                }
                mMovieLikesInfo.setText(roundNum(mVod.getLikes()));

                if (mDownView.isSelected()) {
                    if (mVod.getDislikes() > 0) {
                        mVod.setDislikes(mVod.getDislikes() - 1);
                    }
                    mMovieDislikesInfo.setText(roundNum(mVod.getDislikes()));
                }

                removeVote();
            }
        } else {
            if (!mDownView.isSelected()) {
                sendSegmentLikeEvent(false);
                LikesManager.toggleDislike(mVod.getId(), true);
                mVod.setDislikes(mVod.getDislikes() + 1);
                mMovieDislikesInfo.setText(roundNum(mVod.getDislikes()));

                if (mUpView.isSelected()) {
                    if (mVod.getLikes() > 0) {
                        mVod.setLikes(mVod.getLikes() - 1);
                    }
                    mMovieLikesInfo.setText(roundNum(mVod.getLikes()));
                }

                downVote();
            } else {
                removeVote();
                LikesManager.toggleDislike(mVod.getId(), false);
                mVod.setDislikes(mVod.getDislikes() - 1);
                mMovieDislikesInfo.setText(roundNum(mVod.getDislikes()));

                if (mUpView.isSelected()) {
                    if (mVod.getLikes() > 0) {
                        mVod.setLikes(mVod.getLikes() - 1);
                    }
                    mMovieLikesInfo.setText(roundNum(mVod.getLikes()));
                }

                removeVote();
            }
        }
    }

    /**
     * Each vote helper sets the selected flags and the icons together, and rateClicked reads
     * isSelected to learn the current vote.
     */
    private void removeVote() {
        mDownView.setSelected(false);
        mDownView.setImageResource(R.drawable.ic_outline_thumb_down_36dp);
        mUpView.setImageResource(R.drawable.ic_outline_thumb_up_36dp);
        mUpView.setSelected(false);
    }

    /**
     * Filled thumb-down, outlined thumb-up.
     */
    private void downVote() {
        mDownView.setSelected(true);
        mDownView.setImageResource(R.drawable.ic_thumb_down_white_36dp);
        mUpView.setImageResource(R.drawable.ic_outline_thumb_up_36dp);
        mUpView.setSelected(false);
    }

    /**
     * Filled thumb-up, outlined thumb-down.
     */
    private void upVote() {
        mUpView.setSelected(true);
        mUpView.setImageResource(R.drawable.ic_thumb_up_white_36dp);
        mDownView.setImageResource(R.drawable.ic_outline_thumb_down_36dp);
        mDownView.setSelected(false);
    }

    /**
     * The button stays disabled until the server answers, so a second toggle cannot start while
     * one is pending. The icon animation starts at once. On success the selected flag flips and
     * oa1 is cancelled, which starts oa2, and oa2 sets the new drawable when it ends. The removal
     * branch sends the wishlist analytics event with false.
     */
    private void playlistClicked() {
        mWishList.setEnabled(false);

        if (mWishList.isSelected()) {
            final Drawable mWishListDrawable = setInactiveWishlistDrawable();
            animateWishListImage(mWishListDrawable);

            new FirebaseAnalyticsBundleBuilder()
                    .sendSegmentContentAddedToWishlist(mVod.getAnalyticsX().getContentAssetId(),
                            fromLayout, fromCategory, mVod.getAnalyticsX().getSeriesName(),
                            mVod.getAnalyticsX().getSeriesId(), mVod.getAnalyticsX().getSeasonName(),
                            mVod.getAnalyticsX().getSeasonId(), mVod.getAnalyticsX().getTitle(),
                            "vod", false);

            mCompositeDisposable.add(AppController.getInstance()
                    .getApiInterface()
                    .removeFromWishList(SharedPreferencesHelper.getFullAccessToken(),
                            mVod.getId(),
                            mAccountProfileId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        mWishList.setSelected(false);
                        oa1.cancel();
                        mWishList.setEnabled(true);
                    }, error -> {
                        mWishList.setEnabled(true);
                    }));
        } else {
            // Body of the add call: type "vod" and the video id.
            JsonObject params = new JsonObject();
            try {
                params.addProperty("type", "vod");
                params.addProperty("contentId", mVod.getId());
            } catch (JsonIOException e) {
                e.printStackTrace();
            }

            new FirebaseAnalyticsBundleBuilder()
                    .sendSegmentContentAddedToWishlist(mVod.getAnalyticsX().getContentAssetId(),
                            fromLayout, fromCategory, mVod.getAnalyticsX().getSeriesName(),
                            mVod.getAnalyticsX().getSeriesId(), mVod.getAnalyticsX().getSeasonName(),
                            mVod.getAnalyticsX().getSeasonId(), mVod.getAnalyticsX().getTitle(),
                            "vod", true);

            final Drawable mWishListDrawable = setActiveWishlistDrawable();
            animateWishListImage(mWishListDrawable);

            mCompositeDisposable.add(AppController.getInstance()
                    .getApiInterface()
                    .addToWishList(SharedPreferencesHelper.getFullAccessToken(),
                            params,
                            mAccountProfileId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        mWishList.setSelected(true);
                        oa1.cancel();
                        mWishList.setEnabled(true);
                    }, error -> {
                        mWishList.setEnabled(true);
                    }));
        }
    }

    /**
     * oa1 pulses the icon's width between full and zero, reversing every 500 ms with no repeat
     * limit until it is cancelled. Its cancel listener starts oa2, which grows the icon back over
     * 500 ms and sets the given drawable when it finishes.
     */
    private void animateWishListImage(Drawable drawable) {
        oa1.setRepeatCount(ValueAnimator.INFINITE);
        oa1.setRepeatMode(ValueAnimator.REVERSE);
        oa1.setDuration(500);
        oa1.setInterpolator(new DecelerateInterpolator());
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        oa2.setDuration(500);

        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                oa2.start();
            }
        });

        oa2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mWishList.setImageDrawable(drawable);
            }
        });

        oa1.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending download check and disposes pending server calls, so no callback
        // reaches these views after detach.
        mHandler.removeCallbacksAndMessages(null);
        mCompositeDisposable.dispose();
    }

    private void download() {
        // A video already in the download store is refreshed through
        // DownloadedMediaUtil.updateDownload, and setDownload redraws the button when it reports
        // back.
        if (DownloadedMediaUtil.isDownloaded(mVod.getId())) {
            mDownloadBtn.setEnabled(false);

            DownloadedMediaUtil.updateDownload(mVod, () -> {
                setDownload();
            });
        } else if (DownloadedMediaUtil.isDownloaded(mVod.getId())) {
            mDownloadBtn.setEnabled(false);

            DownloadedMediaUtil.updateDownload(mVod, () -> {
                mDownloadBtn.setEnabled(true);
                mDownloadBtn.setVisibility(GONE);
                mDownloadProgress.setVisibility(VISIBLE);
                startProgressWatcher();
            });
        } else {
            // A new download picks its language by stream count. With none it uses whatever
            // language code the video holds; with one it uses the first stream's language; with
            // several the interactor's picker is shown, and onPickedVodDownload is the entry for
            // the language picked there.
            int numberOfLanguageStreams = mVod.getNumberOfLanguageStreams();

            switch (numberOfLanguageStreams) {
                case 0:
                    mDownloadBtn.setEnabled(false);
                    startVodDownload();
                    break;
                case 1:
                    mDownloadBtn.setEnabled(false);
                    setDefaultLanguageStreamForVod();
                    startVodDownload();
                    break;
                default:
                    playStreamInteractor.showLanguagePicker(mVod);
            }
        }
    }

    /**
     * Any failure, such as a null or empty stream list, leaves the language code unchanged and is
     * only printed.
     */
    private void setDefaultLanguageStreamForVod() {
        try {
            mVod.setLangCodeX(mVod.getStreams().get(0).getLanguageCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the picked language on the video and starts the download, with the button disabled
     * until the download listener answers.
     */
    public void onPickedVodDownload(String langCode) {
        mDownloadBtn.setEnabled(false);
        mVod.setLangCodeX(langCode);
        startVodDownload();
    }

    /**
     * Builds the stream URI from the video id and the chosen language and hands both to
     * MediaDownload. On start, the button gives way to the progress bar, checks begin and an
     * analytics event is sent. On error, the button is enabled again and the message shows as a
     * snackbar in a BaseActivity or as a toast elsewhere.
     */
    private void startVodDownload() {
        AppController appController = AppController.getInstance();

        String streamUrl = MediaDownload.getStreamUri(mVod.getId(), mVod.getLangCodeX());

        MediaDownload.download(appController, mVod, streamUrl, new MediaDownload.DownloadListener() {
            @Override
            public void downloadStarted() {
                mDownloadBtn.setEnabled(true);
                mDownloadBtn.setVisibility(GONE);
                mDownloadProgress.setVisibility(VISIBLE);
                startProgressWatcher();

                new FirebaseAnalyticsBundleBuilder()
                        .sendSegmentContentDownloadStarted(mVod.getAnalyticsX().getContentAssetId(), fromLayout, fromCategory,
                                mVod.getAnalyticsX().getSeriesName(), mVod.getAnalyticsX().getSeriesId(),
                                mVod.getAnalyticsX().getSeasonName(), mVod.getAnalyticsX().getSeasonId(),
                                mVod.getAnalyticsX().getTitle(), "vod");
            }

            @Override
            public void downloadError(String message) {
                mDownloadBtn.setEnabled(true);

                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showSnackbarMessage(message);
                } else {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void playMovie() {
        if (mHasAccess) {
            // When the floating player is running and its content and type are stored, a
            // stream-end request is sent before the new playback starts.
            if (AppController.isFloatingPlaying) {
                if (SharedPreferencesHelper.getFloatingPlayerContent() != null && SharedPreferencesHelper.getFloatingPlayerContentType() != null)
                    RetrofitTasks.sendStreamEndRequest(true);
            }

            // A single language goes straight to the player; several languages go through the
            // picker with the same source, category and pre-roll ad.
            if (!mVod.hasMultipleLanguageStreams()) {
                getContext().startActivity(LivePlayerWithAdsActivity.getIntent(getContext(), mVod, fromLayout, fromCategory, prerollAd));
            } else {
                playStreamInteractor.showLanguagePicker(mVod, fromLayout, fromCategory, prerollAd);
            }
        } else {
            // Without access, users signed in with the skip-auto account are sent to registration.
            // Others get the subscription flow for package-plan videos and the buy dialog for
            // anything else.
            if (!ResellerProvider.isLoggedWithSkipAutoUser()) {
                if (mVod.isAvailableAsPackagePlan()) {
                    prepareVoucherCode();
                } else {
                    showBuyVodDialog(mVod);
                }
            } else {
                showRegisterDialog();
            }
        }
    }

    /**
     * Asks the server again whether the user has access, for example after a purchase. The
     * response replaces mVod when a video can be built from it, then the lock and likes, the
     * download state and the play label are
     * redrawn in that order.
     */
    public void updateAccess() {
        if (mVod != null) {
            mCompositeDisposable.add(AppController.getInstance()
                    .getApiInterface()
                    .checkAccess(SharedPreferencesHelper.getFullAccessToken(), mVod.getId(), "vod", SharedPreferencesHelper.getLastLoggedInAccountProfile() != null ? SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : null, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {
                        // The flag is read before the video is rebuilt, so access is updated even
                        // when the response cannot become a video.
                        mHasAccess = response.get("hasAccess").getAsBoolean();
                        VideoOnDemand vod = VideoOnDemand.createVodFromJson(response);
                        if (vod != null) mVod = vod;
                        // This code decides below whether the max-devices callback fires.
                        mAccessCode = JsonParser.getCodeParam(response);

                        if (detailsConfig == null) {
                            detailsConfig = AppDatabaseProvider.provideDetailColorSource().getDetailColors();
                        }

                        setLockIcon(mHasAccess);
                        setDownload();
                        setPlayButtonText();

                        if (mVod != null) {
                            setMovieProgress(mVod.getLastWatchedIndex(), mVod.getDuration());
                        }

                        if (!mHasAccess && mAccessCode == 627) {
                            triggerNoAccessMaxUsers();
                        }
                    }, (error) -> {
                        // On error, the earlier access state and views stay as they were; only a
                        // message is shown.
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).showSnackbarMessage(R.string.server_error_try_again);
                        } else {
                            Toast.makeText(getContext(), R.string.server_error_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * Download state is shown only when five gates pass: access, the user's offline option, the
     * reseller's download option, and the video's download option and published state. If any gate
     * fails, only the colour and the click listeners below are set, and visibility stays as it
     * was.
     */
    private void setDownload() {
        setDownloadColor();

        // The loop never repeats. Every path ends in a labelled break or the plain break below, so
        // it only gives a block to jump out of.
        outerWhile:
        while (true) {
            if (mHasAccess && mUserOptions != null && mUserOptions.getDownloadOfflineOption() && mFullReseller != null && mFullReseller.isHasDownloadOption()) {
                if (mVod != null && mVod.isHasDownloadOption() && mVod.isPublished()) {
                    UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
                    Download download = DownloadedMediaUtil.getDownload(mVod.getId());
                    boolean isLinkedWithUser = DownloadedMediaUtil.getIsDownloadLinkedWithUser(download, user, mFullReseller);
                    int downloadState = -1;

                    // Only a download linked to the current user and reseller counts. Anything
                    // else keeps state -1 and reaches the default case.
                    if (download != null && isLinkedWithUser) {
                        downloadState = download.state;
                    }

                    switch (downloadState) {
                        // A completed download selects the button so the next tap opens
                        // DownloadsActivity, and pending handler callbacks are cleared. The
                        // completed event is sent each time this method finds this state.
                        case Download.STATE_COMPLETED:
                            mDownloadProgress.setVisibility(GONE);
                            mDownloadBtn.setSelected(true);
                            mDownloadBtn.setVisibility(VISIBLE);
                            mDownloadBtn.setEnabled(true);

                            new FirebaseAnalyticsBundleBuilder()
                                    .sendSegmentContentDownloadCompleted(mVod.getAnalyticsX().getContentAssetId(), fromLayout, fromCategory, mVod.getAnalyticsX().getSeriesName(),
                                            mVod.getAnalyticsX().getSeriesId(), mVod.getAnalyticsX().getSeasonName(), mVod.getAnalyticsX().getSeasonId(),
                                            mVod.getAnalyticsX().getTitle(), "vod");
                            mHandler.removeCallbacksAndMessages(null);
                            break outerWhile;
                        // Stopped or failed downloads are deleted and the button reset, so the
                        // next tap starts again.
                        case Download.STATE_STOPPED:
                        case Download.STATE_FAILED:
                            MediaDownload.deleteItem(mVod.getId());
                            mDownloadBtn.setVisibility(VISIBLE);
                            mDownloadProgress.setVisibility(GONE);
                            mDownloadBtn.setSelected(false);
                            mDownloadBtn.setEnabled(true);
                            break outerWhile;
                        // While queued, downloading or restarting, another check is scheduled and
                        // the bar shows the rounded percent, so 42.6 shows as 43. This break
                        // leaves only the switch; the plain break after the if blocks ends the
                        // loop.
                        case Download.STATE_QUEUED:
                        case Download.STATE_DOWNLOADING:
                        case Download.STATE_RESTARTING:
                            startProgressWatcher();
                            mDownloadBtn.setVisibility(GONE);
                            mDownloadProgress.setVisibility(VISIBLE);
                            mDownloadProgress.setProgress(Math.round(download.getPercentDownloaded()));
                            break;
                        // Covers no download, one linked to someone else, and any other state: a
                        // plain, enabled download button.
                        default:
                            mDownloadBtn.setVisibility(VISIBLE);
                            mDownloadProgress.setVisibility(GONE);
                            mDownloadBtn.setSelected(false);
                            mDownloadBtn.setEnabled(true);
                            break outerWhile;
                    }
                }
            }

            break;
        }

        // Tapping the progress bar cancels the running download through
        // MediaDownload.removeDownload.
        mDownloadProgress.setOnClickListener(view -> {
            MediaDownload.removeDownload(mVod.getId());
        });

        // Only a completed download leaves the button selected, so a selected tap opens the
        // downloads list instead of starting a download.
        mDownloadBtn.setOnClickListener((view) -> {
            if (view.isSelected()) {
                getContext().startActivity(new Intent(getContext(), DownloadsActivity.class));
            } else {
                download();
            }
        });
    }

    private void setDownloadColor() {
        try {
            int color = detailsConfig.getActiveIconColor().getVal();
            // SRC_IN tints the download icon, and the same colour tints the progress bar.
            mDownloadBtn.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            mDownloadProgress.setProgressTintList(ColorStateList.valueOf(color));
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Clears pending callbacks first so only one check is queued at a time. After 3000 ms each
     * check re-runs setDownload and then queues the next one.
     */
    private void startProgressWatcher() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            setDownload();
            startProgressWatcher();
        }, 3000);
    }

    /**
     * When the reseller, the shop setting and the basic reseller all exist: if both
     * registration-restriction flags are set, the user is told to finish the subscription on the
     * web; otherwise the shop opens when the reseller has a login intro, and the subscription
     * dialog shows when it does not. Without a shop setting, the web message shows only when both
     * flags are set; any other missing piece does nothing.
     */
    private void prepareVoucherCode() {
        AppSetting appSetting = AppDatabaseProvider.provideAppSettingsDataSource().getAppSetting("shop");
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        if (mFullReseller != null && appSetting != null && basicReseller != null) {
            if (basicReseller.isRestrictUserRegistrationFromApp() && basicReseller.isRestrictUserRegistrationFromAppNew()) {
                Helper.showDialogWithCenteredMessage(getContext(), getContext().getString(R.string.finish_subscription_on_web),
                        getContext().getString(R.string.ok));
            } else {
                if (basicReseller.isHasLoginIntro()) {
                    mContext.startActivity(ShopActivity.createIntent(getContext(), true));
                } else {
                    SubscriptionDialog subscriptionDialog = new SubscriptionDialog();
                    subscriptionDialog.show(mFragmentManager, SubscriptionDialog.class.getSimpleName());
                }
            }
        } else {
            if (appSetting == null && basicReseller != null && basicReseller.isRestrictUserRegistrationFromApp() && basicReseller.isRestrictUserRegistrationFromAppNew()) {
                Helper.showDialogWithCenteredMessage(getContext(), getContext().getString(R.string.finish_subscription_on_web),
                        getContext().getString(R.string.ok));
            }
        }
    }

    /**
     * Shown on the fragment manager passed to showView, with the create_account_content text.
     */
    private void showRegisterDialog() {
        RegisterDialogFragment registerDialogFragment = RegisterDialogFragment.newInstance(mContext.getString(R.string.create_account_content));
        registerDialogFragment.show(mFragmentManager, RegisterDialogFragment.class.getSimpleName());
    }

    /**
     * Opens the purchase dialog for this video on the fragment manager from showView.
     */
    private void showBuyVodDialog(VideoOnDemand video) {
        BuyVodDialogFragment fragment = BuyVodDialogFragment.newInstance(video);
        fragment.show(mFragmentManager, BuyVodDialogFragment.class.getSimpleName());
    }

    /**
     * Needed before playMovie or download reach the language-picker path, which calls it directly.
     */
    public void setPlayStreamInteractor(VodLanguagePickerDetector playStreamInteractor) {
        this.playStreamInteractor = playStreamInteractor;
    }

    /**
     * Optional; triggerNoAccessMaxUsers does nothing while it is null.
     */
    public void setMaxDevicesDetector(MaxStreamingDevicesDetector maxDevicesDetector) {
        this.maxDevicesDetector = maxDevicesDetector;
    }

    /**
     * showDescription returns true, so the description is always coloured, filled and made
     * collapsible.
     */
    private void setDescription(VideoOnDemand curVod) {
        if (!showDescription()) {
            mDescView.setVisibility(GONE);
        } else {
            setDescriptionColor();

            setDescriptionText(curVod);

            makeDescriptionResizeable();
        }
    }

    private void setDescriptionColor() {
        try {
            mDescView.setTextColor(detailsConfig.getDescriptionColor().getVal());
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Both CRLF and LF become <br /> before Html.fromHtml, which would otherwise fold line breaks
     * into spaces. With no info or an empty description, the view keeps the text it already had.
     */
    private void setDescriptionText(VideoOnDemand curVod) {
        if (curVod.getVideoOnDemandInfos() != null) {
            VideoOnDemandInfo info = VodUitls.findVideoOnDemandInfo(curVod.getVideoOnDemandInfos());
            String description = info != null ? info.getDescription() : null;

            if (!TextUtils.isEmpty(description)) {
                description = description.replaceAll("(\r\n|\n)", "<br />");
                mDescView.setText(Html.fromHtml(description));
            }
        }
    }

    /**
     * Color.parseColor validates the configured hex first, so a missing or unparsable value falls
     * back to EXPAND_COLOR_COLOR_HEX. The description collapses to three lines, with "..."
     * followed by the lower-cased more and less strings as toggles.
     */
    private void makeDescriptionResizeable() {
        String expandColor;

        try {
            Color.parseColor(detailsConfig.getExpandIconColor().getHex());
            expandColor = detailsConfig.getExpandIconColor().getHex();
        } catch (Exception e) {
            expandColor = DetailsConstants.EXPAND_COLOR_COLOR_HEX;
        }

        String more = "..." + getResources().getString(R.string.more).toLowerCase();
        String less = "..." + getResources().getString(R.string.less).toLowerCase();
        ResizableUtil.makeTextViewResizable(mDescView, 3, more, less, true, expandColor);
    }

    /**
     * Formats the external-API creation time as a millisecond timestamp, using the pattern "MMM d,
     * yyyy" in the default locale: an abbreviated month and an unpadded day. It is hidden when the
     * video asks to hide the date.
     */
    private void setDate(VideoOnDemand curVod) {
        if (!curVod.isHideTheDate()) {
            mDateView.setVisibility(VISIBLE);
            long date = curVod.getExternalApiCreatedDate();
            SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");
            mDateView.setText(format.format(date));

            setDateColor();
        } else {
            mDateView.setVisibility(GONE);
        }
    }

    private void setDateColor() {
        try {
            mDateView.setTextColor(detailsConfig.getMetadataColor().getVal());
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * showViewCount returns false, so the count stays hidden. When shown, the singular string is
     * used only for exactly 1, so 0 gives "0" and the views string.
     */
    private void setMovieViewCount(VideoOnDemand curVod) {
        if (!showViewCount()) {
            movieViews.setVisibility(GONE);
        } else {
            setMovieViewColor();

            String viewsText;
            int views = curVod.getViews();

            if (views == 1) {
                viewsText = views + " " + getResources().getString(R.string.view);
            } else {
                viewsText = views + " " + getResources().getString(R.string.views);
            }
            movieViews.setText(viewsText);

            movieViews.setVisibility(VISIBLE);
        }
    }

    private void setMovieViewColor() {
        try {
            movieViews.setTextColor(detailsConfig.getMetadataColor().getVal());
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Each info line starts as its label plus " : " and is hidden. Names append to the line for
     * their role, the first one directly and later ones after ", ", so cast A then B gives the
     * starring label, " : A, B". A line still ending in ": " got nothing and stays hidden. Names
     * with an empty full name or no role, and unknown roles, are skipped.
     */
    private void setInfo(VideoOnDemand curVod) {
        int metadataColor = getMetadataColor();

        movieInfoAudioView.setTextColor(metadataColor);
        movieInfoAudioView.setText(String.format("%s : ", getResources().getString(R.string.audio)));
        movieInfoAudioView.setVisibility(GONE);

        movieInfoSubtitlesView.setTextColor(metadataColor);
        movieInfoSubtitlesView.setText(String.format("%s : ", getResources().getString(R.string.subtitles)));
        movieInfoSubtitlesView.setVisibility(GONE);

        movieInfoDirectorView.setTextColor(metadataColor);
        movieInfoDirectorView.setText(String.format("%s : ", getResources().getString(R.string.director)));
        movieInfoDirectorView.setVisibility(GONE);

        movieInfoStarringView.setTextColor(metadataColor);
        movieInfoStarringView.setText(String.format("%s : ", getResources().getString(R.string.starring)));
        movieInfoStarringView.setVisibility(GONE);

        if (curVod.getNames() != null) {
            for (Name name : curVod.getNames()) {
                if (name.getFullName().isEmpty() || name.getRole() == null) continue;

                if (name.getRole().equals("cast")) {
                    movieInfoStarringView.append(movieInfoStarringView.getText().toString().endsWith(": ") ?
                            name.getFullName() : String.format(", %s", name.getFullName()));
                } else if (name.getRole().equals("director")) {
                    movieInfoDirectorView.append(movieInfoDirectorView.getText().toString().endsWith(": ") ?
                            name.getFullName() : String.format(", %s", name.getFullName()));
                } else if (name.getRole().equals("audio")) {
                    // Audio and subtitle entries go through LocaleHelper.translateLanguage before
                    // they are shown.
                    String language = LocaleHelper.translateLanguage(mContext, name.getFullName());
                    movieInfoAudioView.append(movieInfoAudioView.getText().toString().endsWith(": ") ?
                            language : String.format(", %s", language));
                } else if (name.getRole().equals("subtitles")) {
                    String language = LocaleHelper.translateLanguage(mContext, name.getFullName());
                    language = movieInfoSubtitlesView.getText().toString().endsWith(": ") ?
                            LocaleHelper.translateLanguage(mContext, language) : String.format(", %s", language);
                    movieInfoSubtitlesView.append(language);
                }
            }

            // A null names list skips this, leaving all four lines hidden from the start of the
            // method.
            movieInfoAudioView.setVisibility(movieInfoAudioView.getText().toString().endsWith(": ") ? GONE : VISIBLE);
            movieInfoSubtitlesView.setVisibility(movieInfoSubtitlesView.getText().toString().endsWith(": ") ? GONE : VISIBLE);
            movieInfoStarringView.setVisibility(movieInfoStarringView.getText().toString().endsWith(": ") ? GONE : VISIBLE);
            movieInfoDirectorView.setVisibility(movieInfoDirectorView.getText().toString().endsWith(": ") ? GONE : VISIBLE);
        }

        setDurationRating(curVod, metadataColor);
        setGenre(curVod, metadataColor);
    }

    /**
     * Falls back to DetailsConstants.METADATA_COLOR_HEX when the configured metadata colour cannot
     * be read.
     */
    private int getMetadataColor() {
        try {
           return detailsConfig.getMetadataColor().getVal();
        } catch (Exception e) {
            return Color.parseColor(DetailsConstants.METADATA_COLOR_HEX);
        }
    }

    /**
     * Builds year, rating and duration separated by " | ", leaving out a year of 0, an empty
     * rating and a duration under 60. For example, no year, rating PG and a duration of 5400 give
     * "PG | " followed by Helper's text for 5,400,000. When the duration is left out, a trailing "
     * | " remains.
     */
    private void setDurationRating(VideoOnDemand curVod, int metadataColor) {
        if (curVod.getYear() != 0) {
            String year = String.format("%d", curVod.getYear());

            movieYearRatingDurationView.setText(year + " | ");
        }

        if (!TextUtils.isEmpty(curVod.getContentRating())) {
            movieYearRatingDurationView.setText(movieYearRatingDurationView.getText() + curVod.getContentRating() + " | ");
        }

        if (curVod.getDuration() >= 60) {
            // The duration is multiplied by 1000 before Helper formats it.
            String duration = Helper.convertTimeForMovie(getContext(), curVod.getDuration() * 1000);

            movieYearRatingDurationView.setText(movieYearRatingDurationView.getText() + duration);
        }

        movieYearRatingDurationView.setGravity(Gravity.START);
        movieYearRatingDurationView.setTextColor(metadataColor);
    }

    /**
     * Follows the same pattern as setInfo: a category with at least one info appends the name from
     * getCategoryInfo, and a null category list keeps the line hidden.
     */
    private void setGenre(VideoOnDemand curVod, int metadataColor) {
        if (showGenre()) {
            movieInfoGenreView.setTextColor(metadataColor);
            movieInfoGenreView.setText(String.format("%s : ", getResources().getString(R.string.genre)));
            movieInfoGenreView.setVisibility(GONE);

            if (curVod.getCategories() != null) {
                for (Category category : curVod.getCategories()) {
                    if (category.getCategoryInfos() != null && category.getCategoryInfos().size() > 0) {
                        movieInfoGenreView.append(movieInfoGenreView.getText().toString().endsWith(": ") ?
                                category.getCategoryInfo().getName() : String.format(", %s", category.getCategoryInfo().getName()));
                    }
                }

                movieInfoGenreView.setGravity(Gravity.START);

                movieInfoGenreView.setVisibility(movieInfoGenreView.getText().toString().endsWith(": ") ? GONE : VISIBLE);
            }
        } else {
            movieInfoGenreView.setVisibility(GONE);
        }
    }

    /**
     * Fixed switch read by setDescription.
     */
    private boolean showDescription() {
        return true;
    }

    /**
     * Fixed switch read by setGenre, so the genre line is always built.
     */
    private boolean showGenre() {
        return true;
    }

    /**
     * Fixed switch that keeps the view count hidden in setMovieViewCount.
     */
    private boolean showViewCount() {
        return false;
    }
}
