/*
 * Sets up a transparent WebView without scrollbars. Its settings let an ad page run scripts, keep
 * DOM storage, start media on its own, and fit its wide viewport to the view's width. Navigation
 * stays inside the view, and a default chrome client is attached.
 */
package com.garrilin.streannott.campaign.inside_ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrilin.streannott.util.views.LollipopFixedWebView;

/**
 * The WebView that plays a campaign's local, selfie and affiliate ads. The ad page runs its own
 * player and reports through the "Android" JavaScript interface that CampaignView adds, so the
 * page needs JavaScript and may start its media without a tap.
 */
public class AdPlayerView extends LollipopFixedWebView {

    @SuppressLint("SetJavaScriptEnabled")
    public AdPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without this, media the page starts by itself would wait for a user tap, and the ad
        // would not begin on its own.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // The ad page and its redirects stay in this view; a click-through is reported by the
        // page itself and opened by the host.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every URL itself instead of handing it to
                // another app.
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient());
    }
}
