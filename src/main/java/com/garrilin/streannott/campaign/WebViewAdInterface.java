/*
 * Calls made through a JavaScript bridge arrive on a WebView background thread. So each call is
 * wrapped in a runnable and posted to a main-looper Handler instead of reaching the listener
 * directly. The stopped flag is checked twice: before posting, and again when the posted runnable
 * runs. Because of that, an event queued just before stopAd still never reaches the listener.
 */
package com.garrilin.streannott.campaign;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.garrilin.streannott.campaign.model.Campaign;

/**
 * The JavaScript interface ("Android") of a web ad page shown in the AdPlayerView. The page calls
 * these methods as its ad starts, changes sound, fails, stops or is clicked; each call is passed
 * on to the listener on the main thread, with the campaign whose primary ad is playing.
 * After stopAd the page's calls are ignored.
 */
public class WebViewAdInterface {

    private final Campaign campaign;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because stopAd writes it, while post reads it on the bridge thread and the posted
     * runnable reads it on the main thread.
     */
    private volatile boolean stopped = false;

    public WebViewAdInterface(Campaign campaign, Listener listener) {
        this.campaign = campaign;
        this.listener = listener;
    }

    public void stopAd() {
        stopped = true;
        // Passing null removes every runnable and message still queued on this handler, so no ad
        // event posted before the stop reaches the listener.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @JavascriptInterface
    public void onLocalAdStart() {
        post(() -> listener.onLocalAdStart(campaign));
    }

    @JavascriptInterface
    public void onLocalAdSound(boolean isUnmuted) {
        post(() -> listener.onLocalAdSound(campaign, isUnmuted));
    }

    @JavascriptInterface
    public void onLocalAdError() {
        post(() -> listener.onLocalAdError(campaign));
    }

    @JavascriptInterface
    public void onLocalAdStop() {
        post(() -> listener.onLocalAdStop(campaign));
    }

    @JavascriptInterface
    public void onLocalAdClickLearnMore(String clickUrl) {
        post(() -> listener.onLocalAdClickLearnMore(campaign, clickUrl));
    }

    private void post(Runnable runnable) {
        // A null listener simply turns every page call into a no-op.
        if (stopped || listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!stopped) {
                runnable.run();
            }
        });
    }

    public interface Listener {
        void onLocalAdStart(Campaign primaryCampaign);

        void onLocalAdSound(Campaign primaryCampaign, boolean isUnmuted);

        void onLocalAdError(Campaign primaryCampaign);

        void onLocalAdStop(Campaign primaryCampaign);

        void onLocalAdClickLearnMore(Campaign primaryCampaign, String clickUrl);
    }
}
