/*
 * Resolves a stream URL to its final location by issuing GET requests and following 3xx Location
 * headers, then optionally fills placeholder macros with player and viewer values from a
 * MacrosBundle. resolve returns only the final URL string and blocks on network I/O in the calling
 * thread. resolveUrlToResponseAsync runs the request on an RxJava io thread, parses the body as a
 * JSON LoadbalancerResponse and delivers it to the callback on the Android main thread.
 */
package com.zalvomex.exo2player;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.zalvomex.exo2player.interfaces.UrlResponseResolverCallback;
import com.zalvomex.exo2player.model.LoadbalancerResponse;
import com.zalvomex.exo2player.model.Macros;
import com.zalvomex.exo2player.model.MacrosBundle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;

public class UrlParser {

    /**
     * @param streamURL the url to resolve
     * @return the resolved url
     */
    public static String resolve(String streamURL) {
        // Blocks on network I/O through resolveURL and returns the input unchanged if it cannot be
        // resolved.
        return resolveURL(streamURL);
    }

    /**
     * @param streamURL the url to resolve
     * @return the resolved url
     */
    public static String resolve(String streamURL, MacrosBundle macrosBundle) {
        // Macros are filled after resolution, so placeholders are replaced in the final URL rather
        // than the one requested.
        String url = resolveURL(streamURL);
        if (macrosBundle != null) {
            url = populateMacros(url, macrosBundle);
        }
        return url;
    }

    /**
     * Each value replaces every spelling listed in its Macros array, ignoring case. A width,
     * height or birth year of 0, or an empty gender, counts as unknown and its placeholders stay
     * in the URL as written. Example: width 640 turns each width placeholder into 640.
     */
    private static String populateMacros(String url, MacrosBundle macrosBundle) {
        int playerWidth = macrosBundle.getPlayerWidth();
        if (playerWidth != 0) {
            for (String macro : Macros.PLAYER_WIDTH) {
                url = StringUtils.replaceIgnoreCase(url, macro, String.valueOf(playerWidth));
            }
        }

        int playerHeight = macrosBundle.getPlayerHeight();
        if (macrosBundle.getPlayerHeight() != 0) {
            for (String macro : Macros.PLAYER_HEIGHT) {
                url = StringUtils.replaceIgnoreCase(url, macro, String.valueOf(playerHeight));
            }
        }

        String gender = macrosBundle.getGender();
        if (!TextUtils.isEmpty(gender)) {
            for (String macro : Macros.GENDER) {
                url = StringUtils.replaceIgnoreCase(url, macro, gender);
            }
        }

        int birthYear = macrosBundle.getBirthYear();
        if (birthYear != 0) {
            for (String macro : Macros.BIRTH_YEAR) {
                url = StringUtils.replaceIgnoreCase(url, macro, String.valueOf(birthYear));
            }
        }
        return url;
    }

    /**
     * The function resolves the url to the final location
     *
     * @param addressUrl - the URL to resolve
     * @return - resolved URL
     */
    private static String resolveURL(String addressUrl) {
        // A 2xx response returns the URL the connection ended on; a 3xx response recurses on the
        // Location header; any other code, or an I/O error, returns the address passed in. Each
        // hop opens a new connection.
        try {
            URL url = new URL(addressUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setRequestMethod("GET");
            if (urlConnection.getResponseCode() > 199 && urlConnection.getResponseCode() < 300) {
                addressUrl = urlConnection.getURL().toString();
            }

            // Follow redirect recursively
            else if (urlConnection.getResponseCode() > 299 && urlConnection.getResponseCode() < 400) {
                addressUrl = resolveURL(urlConnection.getHeaderField("location"));
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addressUrl;
    }

    public static void resolveUrlToResponseAsync(String streamURL,
                                                 MacrosBundle macrosBundle,
                                                 final UrlResponseResolverCallback urlResolverCallback) {
        // A one-element array lets the lambda store the result, since captured locals must be
        // effectively final; onNext reads it after doOnNext has filled it.
        final LoadbalancerResponse[] response = {new LoadbalancerResponse()};

        // doOnNext runs the blocking request on an io thread, and the observer runs on the main
        // thread, so the callback may touch views.
        Observable.just(streamURL)
                .doOnNext(s -> response[0] = resolveUrlToResponse(s, macrosBundle))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Called once, for the single emitted URL.
                        urlResolverCallback.onUrlResolved(response[0]);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives only exceptions not caught inside resolveUrlToResponse; network
                        // errors are absorbed there and still arrive through onUrlResolved.
                        urlResolverCallback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param streamURL the url to resolve
     * @return the load balancer response with the resolved url
     */
    private static LoadbalancerResponse resolveUrlToResponse(String streamURL, MacrosBundle macrosBundle) {
        // Macros are applied to the url field of the resolved response, after all redirects.
        LoadbalancerResponse url = resolveUrlToResponse(streamURL);
        String urlString = url.getUrl();
        if (macrosBundle != null) {
            urlString = populateMacros(url.getUrl(), macrosBundle);
        }
        url.setUrl(urlString);
        return url;
    }

    /**
     * The function resolves the url to the final location
     *
     * @param addressUrl - the URL to resolve
     * @return - the load balancer response with the resolved URL
     */
    private static LoadbalancerResponse resolveUrlToResponse(String addressUrl) {
        // The IP filter flag starts set; it is cleared when the body cannot be mapped by Gson or
        // on network errors, and replaced by the parsed value when parsing succeeds.
        LoadbalancerResponse loadbalancerResponse = new LoadbalancerResponse();
        loadbalancerResponse.setIpFilterActive(true);
        try {
            URL url = new URL(addressUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setRequestMethod("GET");

            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
            try {
                // Gson returns null for an empty body, which is handled like a parse failure.
                LoadbalancerResponse parsed = new Gson().fromJson(stringBuilder.toString(), LoadbalancerResponse.class);
                if (parsed != null) {
                    loadbalancerResponse = parsed;
                } else {
                    loadbalancerResponse.setIpFilterActive(false);
                }
            } catch (Exception e) {
                loadbalancerResponse.setIpFilterActive(false);
            }
            //returns the final URL after all the redirections
            if (urlConnection.getResponseCode() > 199 && urlConnection.getResponseCode() < 300) {
                addressUrl = urlConnection.getURL().toString();
                if (TextUtils.isEmpty(loadbalancerResponse.getUrl()))
                    loadbalancerResponse.setUrl(urlConnection.getURL().toString());
                return loadbalancerResponse;
            }

            // Follow redirect recursively
            else if (urlConnection.getResponseCode() > 299 && urlConnection.getResponseCode() < 400) {
                // A redirect's body is discarded and the response is rebuilt from the Location
                // target.
                return resolveUrlToResponse(urlConnection.getHeaderField("location"));
            }
            loadbalancerResponse = resolveUrlToResponse(addressUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // On failure the address being requested becomes the url, so the response carries a
            // url even then.
            loadbalancerResponse.setUrl(addressUrl);
            loadbalancerResponse.setIpFilterActive(false);
        } catch (IOException e) {
            loadbalancerResponse.setUrl(addressUrl);
            loadbalancerResponse.setIpFilterActive(false);

            e.printStackTrace();
        }
        return loadbalancerResponse;
    }
}
