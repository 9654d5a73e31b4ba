/*
 * Hosts one in-player campaign at a time: either a poll view or an ad. An ad is shown either in a
 * web view player or as a fragment placed into an inner container. showInsidePoll and
 * getAdPlayerView each tear down the other kind first, so a poll and the web view player never
 * coexist. showAd reads the display size, hides the container and dispatches on the ad type; ads
 * that are not full screen get a 16:9 height derived from the campaign width.
 */
package com.garrilin.streannott.campaign;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.campaign.inside_ad.AdPlayerView;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.campaign.inside_poll.PollView;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.googleadsmanager.GoogleAdsFragment;
import com.garrilin.streannott.model.misc.Content;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.Helper;

import io.reactivex.disposables.CompositeDisposable;

public class CampaignView extends FrameLayout {

    private AdPlayerView mAdPlayerView = null;

    private PollView mPollView = null;
    private FrameLayout mContainer;
    private boolean isAddPlaying = false;
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Bound to the constructing thread's looper; it holds delayed playAd posts so destroyAdPlayer
     * can cancel them.
     */
    private final Handler mAdHandler = new Handler();
    /**
     * Parent size in pixels; a zero width makes getCampaignWidth fall back to this view's measured
     * width.
     */
    private int parentHeight, parentWidth;

    public CampaignView(Context context) {
        super(context);
        init(context);
    }

    public CampaignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CampaignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Builds the inner container that ad fragments are placed into; it needs a generated id
     * because fragment transactions target containers by id.
     */
    private void init(Context context) {
        setForegroundGravity(Gravity.CENTER);
        setBackgroundColor(Color.TRANSPARENT);
        mContainer = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mContainer.setLayoutParams(params);
        setLayoutParams(params);
        mContainer.setId(generateViewId());
        addView(mContainer);
    }

    public void showPoll(Campaign campaign) {
        showInsidePoll(campaign, campaign.getInsidePoll());
    }

    public void showInsidePoll(Campaign campaign, Poll poll) {
        destroyAdPlayer();
        // Without a stored user the whole view is hidden and no poll is shown.
        if (UserDatabaseProvider.provideUserDataSource().getUser() == null) {
            setVisibility(View.GONE);
        } else {
            // The poll is loaded only when the view is first created; later calls reuse it without
            // reloading, and a campaign takes precedence over a bare poll.
            if (mPollView == null) {
                mPollView = new PollView(getContext());
                if (campaign != null) {
                    mPollView.loadPoll(campaign);
                } else {
                    mPollView.loadPoll(poll);
                }
            }
            // Detaching from any previous parent keeps addView from rejecting a child that already
            // has one.
            if (mPollView.getParent() != null)
                ((ViewGroup) mPollView.getParent()).removeView(mPollView);
            addView(mPollView);
            setVisibility(VISIBLE);
            mPollView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mPollView.requestLayout();
        }
    }

    public void destroyPoll() {
        if (mPollView != null) {
            removeView(mPollView);
            mPollView.removeAllViews();
            mPollView = null;
            // The view becomes invisible only when a poll was actually removed.
            setVisibility(INVISIBLE);
        }
    }

    private void playAd(final String url, int delay) {
        // A start-after value of 5 seconds arrives here as 5000 ms; destroyAdPlayer can cancel the
        // post before it runs.
        mAdHandler.postDelayed(() -> playAd(url), delay);
    }

    private void playAd(final String url) {
        getAdPlayerView().loadUrl(url);
    }

    /**
     * Lazily creates the web view player, always removing any poll first; it is added at index 0,
     * beneath the container, and starts invisible.
     */
    public WebView getAdPlayerView() {
        destroyPoll();
        if (mAdPlayerView == null) {
            mAdPlayerView = new AdPlayerView(getContext());
            mAdPlayerView.setVisibility(INVISIBLE);
            if (mAdPlayerView.getParent() != null)
                ((ViewGroup) mAdPlayerView.getParent()).removeView(mAdPlayerView);
            addView(mAdPlayerView, 0);
        }
        return mAdPlayerView;
    }

    public void releaseAdAudioFocus() {
        mAdPlayerView.getRootView().clearFocus();
    }

    public void onConfigurationSizeUpdate(int parentWidth, int parentHeight) {
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    /**
     * Prefers a size set through onConfigurationSizeUpdate or showAd; the measured width is 0
     * before the first layout pass.
     */
    private int getCampaignWidth(){
        if(parentWidth != 0){
            return parentWidth;
        } else {
            return getMeasuredWidth();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no poll, this call creates the ad player if it does not exist yet, so attaching
        // always leaves a centred child.
        if (mPollView != null) {
            ((FrameLayout.LayoutParams) mPollView.getLayoutParams()).gravity = Gravity.CENTER;
        } else {
            ((FrameLayout.LayoutParams) getAdPlayerView().getLayoutParams()).gravity = Gravity.CENTER;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void destroyAdPlayer() {
        // Dropping every pending message stops a delayed ad load from recreating the player after
        // teardown.
        mAdHandler.removeCallbacksAndMessages(null);
        Fragment f = ((Activity)getContext()).getFragmentManager().findFragmentByTag(GoogleImaFragment.TAG);
        if (f != null) {
            ((Activity)getContext()).getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
        if (mAdPlayerView != null) {
            mContainer.removeAllViews();
            mAdPlayerView.destroy();
            removeView(mAdPlayerView);
            mAdPlayerView = null;
        }
    }

    public void show(){
        setVisibility(View.VISIBLE);
        getContainerView().setVisibility(View.VISIBLE);
    }

    public FrameLayout getContainerView(){
        return mContainer;
    }

    public void showAd(final Campaign campaign, Content content){
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        parentHeight = dm.heightPixels;
        parentWidth = dm.widthPixels;

        InsideAd ad = campaign.getPrimaryAd();
        // Inverted flag: 1 means the ad plays with sound, 0 means muted.
        int mute = ad != null && ad.isMuteInsideAd() ? 0 : 1;

        // The container is hidden for every ad type, including unknown or missing ones; show makes
        // it visible again.
        mContainer.setVisibility(GONE);
        if (ad == null || TextUtils.isEmpty(ad.getType())) {
            return;
        }
        switch (ad.getType()) {
            case "vast":
                showVastAd(campaign, ad, content, mute);
                break;
            case "local_video":
            case "selfie_ad":
            case "local_image":
                showLocalAd(ad, mute);
                break;
            case "affiliate_banners":
                showAmazonAd(ad);
                break;
        }

    }

    public void showAd(Campaign campaign){
        showAd(campaign, null);
    }

    private void showAmazonAd(final InsideAd ad) {
        if (ad.getShowInsideAdsInFullScreen()) {
            getAdPlayerView().getLayoutParams().height =  FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            // Integer division truncates: a width of 1080 gives 1080 / 16 = 67, then 67 * 9 = 603
            // pixels, not 607.5.
            getAdPlayerView().getLayoutParams().height =  getCampaignWidth() / 16 * 9;
        }

        // Seconds become milliseconds for the delayed post, while the impression is recorded at
        // once, before the ad loads.
        playAd(ad.getUrl(), ad.getStartAfterSeconds() * 1000);
        RetrofitTasks.putInsideAdImpression(ad.getId());
    }

    private void showLocalAd(final InsideAd ad, int mute) {
        if (ad.getShowInsideAdsInFullScreen()) {
            getAdPlayerView().getLayoutParams().height =  FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            getAdPlayerView().getLayoutParams().height =  getCampaignWidth() / 16 * 9;
        }

        String url = Helper.prepareWebViewAdURL(getContext(), ad);
        Log.d("Campaign", "showAd with url: " + url);
        // When sound is on, unmuted=1 is appended with the right separator: ad.html becomes
        // ad.html?unmuted=1, and ad.html?x=y becomes ad.html?x=y&unmuted=1; muted ads keep the URL
        // unchanged.
        String finalUrl = mute == 1 ? (url.contains("?") ? url + "&" : url + "?") + "unmuted=" + mute : url;
        playAd(finalUrl, 0);
    }

    private void showVastAd(final Campaign campaign, final InsideAd ad, final Content content, int mute) {
        mContainer.setVisibility(GONE);
        // With a null campaign no fragment is placed, yet the container is still sized.
        if (campaign != null) {
            ((Activity)getContext()).getFragmentManager().beginTransaction().replace(mContainer.getId(), GoogleImaFragment.newInstance(campaign, content, mute), GoogleImaFragment.TAG).disallowAddToBackStack().commitAllowingStateLoss();
        }
        mContainer.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;

        if (ad.getShowInsideAdsInFullScreen()) {
            mContainer.getLayoutParams().height =  FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            mContainer.getLayoutParams().height =  getCampaignWidth() / 16 * 9;
        }
    }

    /**
     * Fills the container with an ads fragment for the campaign, replacing any fragment it held.
     */
    public void prepareRectangleMediumAd(final Campaign campaign) {
        ((Activity)getContext()).getFragmentManager().beginTransaction().replace(mContainer.getId(), GoogleAdsFragment.newInstance(campaign)).disallowAddToBackStack().commitAllowingStateLoss();
    }

    public void addWebViewListener(WebViewAdInterface listener) {
        // Any bridge already registered under the same name is removed first, so only the new
        // listener receives calls. A failure during removal is ignored. Calling getAdPlayerView
        // here also removes any poll.
        try{
            getAdPlayerView().removeJavascriptInterface("Android");
        } catch (Exception e){
            // no interface
        }
        getAdPlayerView().addJavascriptInterface(listener, "Android");
    }
}
