/*
 * Dialog that loads the login page in a WebView and watches its navigations for the callback URL.
 * onAttach takes the listener from the target fragment, or else from the parent fragment.
 * setupWebView clears the cache, form data and history, then loads the address from
 * MiniOrangeConfig once all cookies are removed. shouldOverrideUrlLoading blocks non-web schemes,
 * lets ordinary http and https pages load, and sends any URL that isLoginCallback accepts to the
 * listener instead of loading it. onResume sizes the window to 95% of the screen width and 80% of
 * its height.
 */
package com.garrilin.streannott.miniorange;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.Logger;

public class MiniOrangeWebViewDialogFragment extends DialogFragment {

    public static String TAG = MiniOrangeWebViewDialogFragment.class.getSimpleName();

    private WebView webViewMiniOrange;
    private RelativeLayout loadingWrapper;
    private MiniOrangeListener listener;

    /**
     * Counts finished page loads; only the first one scrolls to the bottom. It is incremented
     * inside the delayed runnable, so the onPageFinished log shows the count before this page is
     * added.
     */
    int pagesLoaded=0;

    public MiniOrangeWebViewDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_miniorange, null);
        findViews(view);
        showLoading();
        setupWebView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The target fragment takes priority over the parent; MiniOrangeIntroFragment shows this
        // dialog as a child, so there it is found as the parent.
        if (getTargetFragment() instanceof MiniOrangeListener) {
            listener = (MiniOrangeListener) getTargetFragment();
        } else if (getParentFragment() instanceof MiniOrangeListener) {
            listener = (MiniOrangeListener) getParentFragment();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window exist by this point, so the window attributes can take the
        // animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: on a 1080x2340 display the window becomes 1026 pixels wide (1080 × 0.95) and
        // 1872 pixels high (2340 × 80 / 100).
        if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getAttributes() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Resources.getSystem gives the default display's metrics rather than the app
            // window's.
            final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            Rect bounds = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
            params.width = (int) (bounds.width() * 0.95f);
            params.height = (int) ((bounds.height() * 80.0f) / 100.0f); //80%
            window.setAttributes(params);
        }
    }

    private void findViews(View view) {
        webViewMiniOrange = view.findViewById(R.id.webview_miniorange);
        loadingWrapper = view.findViewById(R.id.miniorange_loading_wrapper);
    }

    private void showLoading() {
        loadingWrapper.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingWrapper.setVisibility(View.GONE);
    }

    private void setupWebView() {
        Log.e("WEB_", "setupWebview ");
        WebSettings settings = webViewMiniOrange.getSettings();
        settings.setJavaScriptEnabled(true);
        // Caching is off and stored data is cleared below, so each login starts without earlier
        // pages, form entries or history.
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webViewMiniOrange.clearCache(true);
        webViewMiniOrange.clearFormData();
        webViewMiniOrange.clearHistory();
        webViewMiniOrange.clearSslPreferences();

        webViewMiniOrange.setWebChromeClient(new WebChromeClient() {
        });

        webViewMiniOrange.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log(TAG, "override " + url);

                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Returning true for URLs with no scheme or a scheme other than http or https
                // stops the WebView from navigating to them.
                if (TextUtils.isEmpty(scheme) || (!scheme.equals("https") && !scheme.equals("http"))) {
                    return true;
                }

                if (isLoginCallback(uri, url)) {
                    // The callback URL is consumed: the listener receives it, and returning true
                    // keeps the WebView from loading it.
                    listener.onMiniOrangeUrlRetrieval(url);
                    return true;
                } else {
                    // False lets the WebView load the page itself.
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the loading overlay is hidden; the failed page stays as it is and the
                // dialog remains open.
                hideLoading();
                Logger.log(TAG, "error " + errorCode + " " + description + " " + failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs 10 ms later on a Handler for the callback's thread; the first finished page
                // is scrolled to its content height.
                new Handler().postDelayed(() -> {
                    if (pagesLoaded == 0) {
                        view.scrollTo(0, view.getContentHeight());
                    }
                    pagesLoaded++;
                    hideLoading();
                }, 10);
                Logger.log(TAG,"onPageFinished " + url + " " + pagesLoaded);
            }
        });

        // The page loads only after the cookie removal completes, so the first request carries no
        // earlier cookies; the boolean result is ignored.
        CookieManager.getInstance().removeAllCookies(aBoolean -> {
            // The address comes from the shared config, which starts with MiniOrangeConstants.SVG_URL.
            String initUrl = MiniOrangeConfig.getInstance().getUrl();
            Logger.log(TAG, "initUrl " + initUrl);
            webViewMiniOrange.loadUrl(initUrl);
        });
    }

    /**
     * Requires https, a non-empty host, a path ending in BASE_API, a query, and SUCCESS_LOGIN_STR
     * in the full URL. Example: a URL whose path ends in /web/services/public/social-miniorange
     * and whose query is x=1 passes; the same URL over http, or without a query, fails.
     */
    private static boolean isLoginCallback(Uri uri, String url) {
        String path = uri.getPath();
        return "https".equalsIgnoreCase(uri.getScheme())
                && !TextUtils.isEmpty(uri.getHost())
                && path != null
                && path.endsWith(MiniOrangeConstants.BASE_API)
                && uri.getEncodedQuery() != null
                && url.contains(MiniOrangeConstants.SUCCESS_LOGIN_STR);
    }

}
