package com.garrilin.streannott.util.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.garrilin.streannott.R;
import com.garrilin.streannott.util.Logger;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * WebViewRedirectResolver view that doesn't just load the content on the URL,
 * but instead tries to resolve the url (including redirection) and calls super.loadUrl(...) to aggregate
 * the resolved url (after redirects), and a WebView functioning normally as if it never redirected.
 * The trick is to do the url resolution on a separate thread in the background in an AsyncTask
 */
public class WebViewRedirectResolver extends WebView {

    private Context context;
    private ProgressCallback mCallback;
    private String oldUrl;
    private ProgressDialog progressDialog;
    private Map<String, String> headers = null;
    private ResolveUrlAsync resolveUrlAsync;
    private boolean showProgress = true;

    public interface ProgressCallback
    {
        void onProgressChanged(int progress);
    }

    public interface LoadUrlCallback {
        void loadUrl(String url);
    }
    public WebViewRedirectResolver(final Context context) {
        super(context);
        this.init(context);

    }
    public WebViewRedirectResolver(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }
    public WebViewRedirectResolver(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    /**
     * Checks the url redirection and resolved it recursively until it reaches a page that
     * returns responseCode 200 (OK)
     *
     * @param url The url given to be resolved
     * @return The resolved url (after redirection), or the same url given if nothing to resolve
     */
    private static String resolveURL(String url) {
        try {
            // Each redirect hop opens a fresh connection; there is no depth limit, so a redirect
            // loop recurses until an exception ends it and the original url is returned.
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            conn.setRequestMethod("GET");
            conn.setInstanceFollowRedirects(true);

            // Only 301 and 307 are followed by hand; other codes such as 302 fall through and
            // return the input url unchanged.
            switch(conn.getResponseCode()) {
                case HttpURLConnection.HTTP_MOVED_PERM:
                case 307: // 307 http Temporary Redirect.
                    // A missing location header passes null into the recursion, which throws
                    // inside the try and yields that null as the result.
                    String location = conn.getHeaderField("location");
                    return resolveURL(location);
                case HttpURLConnection.HTTP_OK:
                    String resolvedUrl = conn.getURL().toString();
                    Logger.log("webview resolveURL: " + resolvedUrl);
                    return resolvedUrl;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure or unhandled status falls back to the url as given, so the caller still
        // loads something.
        return url;
    }

    /**
     * Pre-load the given url by resolving it on a separate thread via an AsyncTask (ResolveUrlAsync)
     *
     * @param url Entry point to load (starting url, will be resolved later to the final url)
     */
    @Override
    public void loadUrl(String url) {
        // Asking for the same url again recreates the hosting Activity instead of reloading; this
        // casts context to Activity, so a non-Activity context throws here.
        if(url.equals(oldUrl)) {
            ((Activity) context).recreate();
            return;
        }
        oldUrl = url;
        resolveUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        // Headers are kept for every later load, including loads through the one-argument
        // overload, until replaced.
        this.headers = headers;

        if(url.equals(oldUrl)) {
            ((Activity) context).recreate();
            return;
        }
        oldUrl = url;

        resolveUrl(url);
    }

    private void resolveUrl(String url)
    {
        resolveUrlAsync = new ResolveUrlAsync((resolvedUrl) -> {
            try {
                // The dialog is shown before the null check, so it can stay visible when nothing
                // is loaded.
                if (progressDialog != null && showProgress) {
                    progressDialog.show();
                    progressDialog.setMessage(context.getString(R.string.loading));
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // A null url here would come only from the redirect chain; the load is skipped and the
            // dialog is left to onDetachedFromWindow.
            if(resolvedUrl == null) return; //nothing resolved, nothing to load


            if(Uri.parse(resolvedUrl).getScheme() != null){
                if(Uri.parse(resolvedUrl).getScheme().equals("market")) {//Case when url starts with market://, open it outside the webview
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.setData(Uri.parse(resolvedUrl));
                    context.startActivity(intent);
                    // finish only applies when the context really is an Activity; otherwise the
                    // view stays alive.
                    if(context instanceof  Activity)
                        ((Activity) context).finish();
                }
            }else
                resolvedUrl =  "http://" + resolvedUrl;

            /** Call to super.loadUrl -> which is a {@link WebView#loadUrl} */
            loadFinalUrl(resolvedUrl);
        });

        /** AsyncTask performs the url resolution on a different thread, to avoid a NetworkOnMainThread *Exception*
         * {@link ResolveUrlAsync#onPostExecute} runs on the main thread after the url was resolved
         */
        resolveUrlAsync.execute(url);
    }

    public void showProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setProgressCallback(ProgressCallback callback)
    {
        mCallback = callback;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void init(Context context) {
        this.context = context;
        // Third-party cookies are enabled before the Lollipop check too; on older releases this
        // call is not available.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else {
            try {
                // Reflection lets older releases try the same mixed-content setting; failure is
                // ignored because the setting is optional.
                Method m = WebSettings.class.getMethod("setMixedContentMode", int.class);
                m.invoke(this.getSettings(), WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            } catch (Exception ignored) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSettings().setSafeBrowsingEnabled(false);
        }

        this.getSettings().setJavaScriptEnabled(true);

        this.getSettings().setDomStorageEnabled(true);
        this.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog can be reopened on every progress tick, so hiding it depends on the
                // 100 check, page finish or an error.
                if (!progressDialog.isShowing() && showProgress)
                    progressDialog.show(); //Show progress dialog while the page is loading


                if(mCallback != null)
                    mCallback.onProgressChanged(newProgress);


                // For example progress 40 shows the loading text followed by " 40%".
                progressDialog.setMessage(context.getString(R.string.loading) + " " + newProgress + "%");

                if (newProgress == 100 && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }


            }
        });

        this.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String scheme = Uri.parse(url).getScheme();

                // Returning true swallows any non-http(s) navigation inside the page, including an
                // empty scheme, instead of loading it.
                if (TextUtils.isEmpty(scheme) || (!scheme.equals("https") && !scheme.equals("http"))) {
                    return true; // if not supported
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                Log.e("webview", description);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();//Hide progress dialog when page finish loading
            }
        });
    }

    private void loadFinalUrl(String resolvedUrl) {
        // Bypasses this class's loadUrl overrides so the resolved url is not resolved again or
        // compared with oldUrl.
        super.loadUrl(resolvedUrl, headers);
    }

    /**
     * Static so the task holds no implicit reference to the view; it reaches the view only through
     * the callback.
     */
    private static class ResolveUrlAsync extends AsyncTask<String, Void, String> {

        private final LoadUrlCallback callback;

        ResolveUrlAsync(LoadUrlCallback callback) {
            this.callback = callback;
        }

        //In the background it resolves the url, in onPostExecute it calls Callback.loadUrl() and sends it to Callback
        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread because resolveURL performs network I/O.
            return resolveURL(params[0]);
        }

        @Override
        protected void onPostExecute(String resolvedUrl) {
            super.onPostExecute(resolvedUrl);
            callback.loadUrl(resolvedUrl);
        }
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(progressDialog != null) progressDialog.dismiss();
        if(resolveUrlAsync != null)
            try {
                // Cancelling stops onPostExecute from running, so no load is attempted on a
                // detached view.
                resolveUrlAsync.cancel(true);
            } catch(Exception e) {e.printStackTrace();}
    }
}
