package com.garrilin.streannott.miniorange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MiniOrangeIntroFragmentTest {

    private BackendServer server;

    /**
     * A build with MiniOrange sign-in: its start page is the provider's sign-in page (here the backend stand-in's
     * plain page), which sends the browser back to the platform's HTTPS callback.
     */
    @Before
    public void startBackendAndProvider() {
        server = AppHost.startBackend();
        // Android tells a connection of a disconnect only when the service's process dies, not on unbindService.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        String callback = AppHost.trustBackendHttps(server) + "web/" + MiniOrangeConstants.BASE_API;
        MiniOrangeConfig.getInstance().setUrl(server.baseUrl() + "miniorange/login?client_id=YOUR_CLIENT_ID&redirect_uri=" + callback);
        MiniOrangeConfig.getInstance().setSupported(true);
    }

    @After
    public void stopBackend() {
        MiniOrangeConfig.miniOrange = null;
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStoreType");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        server.stop();
    }

    /**
     * The login screen opens the provider's page in its web view; once the user has signed in there, the web view's
     * callback address is caught, the platform registers the user from it, and the app logs in with the answer.
     */
    @Test
    public void signInOnTheProviderPageLogsTheUserIn() throws IOException {
        WebView webView = providerPage(openLogin().get());
        assertEquals(MiniOrangeConfig.getInstance().getUrl(), shadowOf(webView).getLastLoadedUrl());

        // The web view shows the provider's page, the user signs in there, and the provider sends it to the callback.
        String callback = signInOnProviderPage(webView);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, callback));

        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /web/services/public/social-miniorange?code=")));
        assertEquals("alice@example.com", SharedPreferencesHelper.getUsername());
        assertEquals("user-alice", SharedPreferencesHelper.getUserId());
        assertNotNull(SharedPreferencesHelper.getAccessToken());
    }

    /**
     * The login screen goes (the device is turned) while the app's login with the provider's answer is on its way:
     * the login still opens the app.
     */
    @Test
    public void aLoginThatAnswersAfterTheLoginScreenWentStillOpensTheApp() throws IOException {
        ActivityController<LoginConnectActivity> login = openLogin();
        WebView webView = providerPage(login.get());
        String callback = signInOnProviderPage(webView);
        // The app's token request is held until the screen has gone.
        List<Runnable> held = new CopyOnWriteArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        try {
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, callback));
            AppHost.waitUntil(() -> !held.isEmpty());
            login.pause().stop().destroy();
            held.forEach(task -> new Thread(task).start());
            AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            ShadowPausedAsyncTask.reset();
        }
        assertEquals("user-alice", SharedPreferencesHelper.getUserId());
    }

    /**
     * The login screen goes before its provider page opens (after 500 ms): no page opens on the screen that is gone.
     */
    @Test
    public void leavingTheLoginScreenAtOnceOpensNoProviderPageAfterIt() {
        ActivityController<LoginConnectActivity> login = openLogin();
        MiniOrangeIntroFragment intro = intro(login.get());
        login.pause().stop().destroy();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(intro.isAdded());
    }

    private static ActivityController<LoginConnectActivity> openLogin() {
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(LoginConnectActivity.class, next).setup();
    }

    private static MiniOrangeIntroFragment intro(LoginConnectActivity login) {
        MiniOrangeIntroFragment intro = (MiniOrangeIntroFragment) login.getSupportFragmentManager().findFragmentByTag(MiniOrangeIntroFragment.TAG);
        assertNotNull(intro);
        return intro;
    }

    private static WebView providerPage(LoginConnectActivity login) {
        MiniOrangeIntroFragment intro = intro(login);
        AppHost.waitUntil(() -> intro.getChildFragmentManager().findFragmentByTag(MiniOrangeWebViewDialogFragment.TAG) != null);
        DialogFragment dialog = (DialogFragment) intro.getChildFragmentManager().findFragmentByTag(MiniOrangeWebViewDialogFragment.TAG);
        return dialog.getDialog().findViewById(R.id.webview_miniorange);
    }

    /**
     * Signs the user in on the provider's page that the web view shows; the provider's answer is the callback address.
     */
    private String signInOnProviderPage(WebView webView) throws IOException {
        String form = read(new URL(shadowOf(webView).getLastLoadedUrl()).openStream());
        Matcher redirect = Pattern.compile("name=\"redirect_uri\" value=\"([^\"]*)\"").matcher(form);
        assertTrue(form, redirect.find());
        return signIn(redirect.group(1), "alice@example.com", "Alice123!");
    }

    private String signIn(String redirectUri, String username, String password) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "miniorange/login").openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String body = "redirect_uri=" + URLEncoder.encode(redirectUri, "UTF-8") + "&username=" + URLEncoder.encode(username, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        return post.getHeaderField("Location");
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
