/*
 * Tests MiniOrange sign-in, from the splash screen to a stored login. Setup points
 * MiniOrangeConfig at the backend's sign-in page, with a callback on the backend's HTTPS address,
 * and marks it supported. The test lets the login screen open that page in the intro fragment's
 * web view dialog, reads the form's redirect_uri, posts the credentials as a browser would, and
 * gives the returned Location to the web view client as if the page had gone there. It then checks
 * that the platform was asked with the code and that name, id and token were saved. Teardown
 * clears the shared config and the trust store properties so other tests start without them.
 */
package com.garrilin.streannott.miniorange;

import static org.junit.Assert.assertEquals;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
        // The callback is the HTTPS base address returned by trustBackendHttps followed by the
        // platform's web path.
        String callback = AppHost.trustBackendHttps(server) + "web/" + MiniOrangeConstants.BASE_API;
        MiniOrangeConfig.getInstance().setUrl(server.baseUrl() + "miniorange/login?client_id=YOUR_CLIENT_ID&redirect_uri=" + callback);
        MiniOrangeConfig.getInstance().setSupported(true);
    }

    @After
    public void stopBackend() {
        // Clears the shared config so the URL and supported flag set here do not carry into other
        // tests.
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
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginConnectActivity login = Robolectric.buildActivity(LoginConnectActivity.class, next).setup().get();
        // The login screen shows the intro fragment only when MiniOrange is supported, as setup
        // arranged.
        MiniOrangeIntroFragment intro = (MiniOrangeIntroFragment) login.getSupportFragmentManager().findFragmentByTag(MiniOrangeIntroFragment.TAG);
        assertNotNull(intro);
        // The intro fragment adds the web view dialog as a child later, so the test waits for its
        // tag.
        AppHost.waitUntil(() -> intro.getChildFragmentManager().findFragmentByTag(MiniOrangeWebViewDialogFragment.TAG) != null);
        DialogFragment dialog = (DialogFragment) intro.getChildFragmentManager().findFragmentByTag(MiniOrangeWebViewDialogFragment.TAG);
        WebView webView = dialog.getDialog().findViewById(R.id.webview_miniorange);
        String page = shadowOf(webView).getLastLoadedUrl();
        // The web view loaded exactly the configured sign-in URL.
        assertEquals(MiniOrangeConfig.getInstance().getUrl(), page);

        // The web view shows the provider's page, the user signs in there, and the provider sends it to the callback.
        String form = read(new URL(page).openStream());
        // Captures the value of the form's redirect_uri field; the assertion prints the whole form
        // if it is absent.
        Matcher redirect = Pattern.compile("name=\"redirect_uri\" value=\"([^\"]*)\"").matcher(form);
        assertTrue(form, redirect.find());
        String callback = signIn(redirect.group(1), "alice@example.com", "Alice123!");
        // True means the client caught the callback address instead of letting the web view load
        // it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, callback));

        // A newly started activity shows the login flow has finished.
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /web/services/public/social-miniorange?code=")));
        assertEquals("alice@example.com", SharedPreferencesHelper.getUsername());
        assertEquals("user-alice", SharedPreferencesHelper.getUserId());
        assertNotNull(SharedPreferencesHelper.getAccessToken());
    }

    private String signIn(String redirectUri, String username, String password) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "miniorange/login").openConnection();
        // Redirects are not followed, so the 302 and its Location header stay readable.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Each field is URL-encoded as UTF-8, as a browser form post would be.
        String body = "redirect_uri=" + URLEncoder.encode(redirectUri, "UTF-8") + "&username=" + URLEncoder.encode(username, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        // The Location holds the callback address with the code the platform needs.
        return post.getHeaderField("Location");
    }

    private static String read(InputStream in) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
