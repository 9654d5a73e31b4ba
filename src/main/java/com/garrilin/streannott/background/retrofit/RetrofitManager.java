/*
 * Every getter is synchronized on the single instance, so two threads asking at the same moment
 * get the same object. The interfaces made from getRetrofit share its Retrofit and the default
 * client. The delayed, selfie-ads, load-balancer and YouTube interfaces each get their own
 * Retrofit, because they need either another address or a client with longer timeouts. The three
 * OkHttp clients survive a reset.
 */
package com.garrilin.streannott.background.retrofit;

import android.util.Log;

import com.garrilin.streannott.util.UrlHandler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds and keeps the Retrofit interfaces of the app. Each one is made on first use from the
 * address UrlHandler gives at that moment, with the Gson converter and the RxJava2 call adapter,
 * and then shared. resetMainApiInterface drops them all, so the next call picks up the addresses
 * the splash screen has just received from the server.
 */
public class RetrofitManager {

    private static final String TAG = "RetrofitManager";

    /**
     * Every client uses this as its connect timeout; the default client also uses it for reading
     * and writing.
     */
    private static final long DEFAULT_TIMEOUT_SECONDS = 30;
    /**
     * For calls where the server may take long to answer, such as big lists.
     */
    private static final long DELAYED_TIMEOUT_SECONDS = 120;
    /**
     * Selfie ads upload whole videos, so writing the request body may take minutes.
     */
    private static final long UPLOAD_TIMEOUT_SECONDS = 300;

    /**
     * getInstance creates it lazily and never replaces it; resetMainApiInterface clears the
     * instance's fields instead.
     */
    private static RetrofitManager instance;

    /**
     * Each client is built the first time it is needed and then reused by every Retrofit that
     * wants the same timeouts, also after a reset.
     */
    private OkHttpClient defaultClient;
    private OkHttpClient delayedClient;
    private OkHttpClient uploadClient;

    /**
     * The shared base of the main, auth, basic, Instagram and both Inside Game interfaces. It is
     * null until first requested and again after a reset.
     */
    private Retrofit retrofit;
    private ApiInterface mainApiInterface;
    private ApiInterface delayedApiInterface;
    private ApiInterface selfieAdsInterface;
    private ApiAuthInterface authApiInterface;
    private ApiBasicInterface apiBasicInterface;
    private ApiInterfaceLoadbalancer loadbalancerApiInterface;
    private ApiInterfaceYoutube youtubeApiInterface;
    private ApiInterfaceInstagram instagramApiInterface;
    private InsideGameApiInterface insideGameApiInterface;
    private ApiAuthInsideGameInterface apiAuthInsideGameInterface;

    private RetrofitManager() {
    }

    /**
     * Synchronized, so that a first call from two threads at once cannot create two managers.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * Forgets every interface built so far. The OkHttp clients are kept, since they do not depend
     * on an address.
     */
    public synchronized void resetMainApiInterface() {
        // The logged address is the one the next getRetrofit will build with, unless UrlHandler
        // changes it first.
        Log.d(TAG, "resetMainApiInterface: " + UrlHandler.getBaseUrl());
        // Setting this to null is what makes the shared interfaces rebuild: they come from
        // getRetrofit, which builds a new Retrofit from the current base URL whenever this field
        // is null.
        retrofit = null;
        mainApiInterface = null;
        delayedApiInterface = null;
        selfieAdsInterface = null;
        authApiInterface = null;
        apiBasicInterface = null;
        loadbalancerApiInterface = null;
        youtubeApiInterface = null;
        instagramApiInterface = null;
        insideGameApiInterface = null;
        apiAuthInsideGameInterface = null;
    }

    /**
     * The Retrofit of the main API. Callers also use it to turn an error body into a CustomError.
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // The base URL is read only at build time, so a new address in UrlHandler takes effect
            // only after resetMainApiInterface.
            retrofit = buildRetrofit(UrlHandler.getBaseUrl(), getDefaultClient());
        }
        return retrofit;
    }

    public synchronized ApiInterface getMainApiInterface() {
        if (mainApiInterface == null) {
            // create makes a proxy that builds requests from the annotations. It is cached, so the
            // proxy is made once per reset.
            mainApiInterface = getRetrofit().create(ApiInterface.class);
        }
        return mainApiInterface;
    }

    public synchronized ApiInterface getDelayedApiInterface() {
        if (delayedApiInterface == null) {
            // Same ApiInterface and base URL as the main one, but on a separate Retrofit whose
            // client waits up to 120 seconds for an answer.
            delayedApiInterface = buildRetrofit(UrlHandler.getBaseUrl(), getDelayedClient()).create(ApiInterface.class);
        }
        return delayedApiInterface;
    }

    public synchronized ApiInterface getSelfieAdsInterface() {
        if (selfieAdsInterface == null) {
            // The upload client allows 120 seconds for reading and 300 for writing the request
            // body.
            selfieAdsInterface = buildRetrofit(UrlHandler.getBaseUrl(), getUploadClient()).create(ApiInterface.class);
        }
        return selfieAdsInterface;
    }

    public synchronized ApiAuthInterface getAuthApiInterface() {
        if (authApiInterface == null) {
            authApiInterface = getRetrofit().create(ApiAuthInterface.class);
        }
        return authApiInterface;
    }

    public synchronized ApiBasicInterface getApiBasicInterface() {
        if (apiBasicInterface == null) {
            apiBasicInterface = getRetrofit().create(ApiBasicInterface.class);
        }
        return apiBasicInterface;
    }

    public synchronized ApiInterfaceLoadbalancer getLoadbalancerApiInterface() {
        if (loadbalancerApiInterface == null) {
            // This interface gets its own Retrofit because the load balancer has a different
            // address; it uses the default timeouts.
            loadbalancerApiInterface = buildRetrofit(UrlHandler.getLoadbalancerUrl(), getDefaultClient())
                    .create(ApiInterfaceLoadbalancer.class);
        }
        return loadbalancerApiInterface;
    }

    public synchronized ApiInterfaceYoutube getYoutubeApiInterface() {
        if (youtubeApiInterface == null) {
            youtubeApiInterface = buildRetrofit(UrlHandler.getYoutubeApiUrl(), getDefaultClient()).create(ApiInterfaceYoutube.class);
        }
        return youtubeApiInterface;
    }

    public synchronized ApiInterfaceInstagram getInstagramApiInterface() {
        if (instagramApiInterface == null) {
            instagramApiInterface = getRetrofit().create(ApiInterfaceInstagram.class);
        }
        return instagramApiInterface;
    }

    public synchronized InsideGameApiInterface getInsideGameApiInterface() {
        if (insideGameApiInterface == null) {
            insideGameApiInterface = getRetrofit().create(InsideGameApiInterface.class);
        }
        return insideGameApiInterface;
    }

    public synchronized ApiAuthInsideGameInterface getApiAuthInsideGameInterface() {
        if (apiAuthInsideGameInterface == null) {
            apiAuthInsideGameInterface = getRetrofit().create(ApiAuthInsideGameInterface.class);
        }
        return apiAuthInsideGameInterface;
    }

    /**
     * Each call makes a new Retrofit. The Gson converter parses the bodies, and the RxJava2
     * adapter lets interface methods return Observable or Completable as well as Call. Retrofit
     * rejects a base URL that does not end in a slash, so the addresses from UrlHandler have to
     * end in one.
     */
    private static Retrofit buildRetrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Not synchronized itself, but only the synchronized getters call it, so the lazy build
     * happens just once.
     */
    private OkHttpClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = buildClient(DEFAULT_TIMEOUT_SECONDS, DEFAULT_TIMEOUT_SECONDS);
        }
        return defaultClient;
    }

    private OkHttpClient getDelayedClient() {
        if (delayedClient == null) {
            // Reads may take 120 seconds while writes keep the default 30, because the answer may
            // be slow but the request is small.
            delayedClient = buildClient(DELAYED_TIMEOUT_SECONDS, DEFAULT_TIMEOUT_SECONDS);
        }
        return delayedClient;
    }

    private OkHttpClient getUploadClient() {
        if (uploadClient == null) {
            uploadClient = buildClient(DELAYED_TIMEOUT_SECONDS, UPLOAD_TIMEOUT_SECONDS);
        }
        return uploadClient;
    }

    /**
     * The connect timeout is always 30 seconds; only the read and write timeouts differ between
     * the three clients.
     */
    private static OkHttpClient buildClient(long readTimeoutSeconds, long writeTimeoutSeconds) {
        return new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                .build();
    }
}
