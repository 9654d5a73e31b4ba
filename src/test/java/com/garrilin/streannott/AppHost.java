/*
 * Static helpers that Robolectric tests call to drive the app as a user would. They start a
 * BackendServer and aim the app's addresses at it, walk through the splash and login screens, read
 * the server with the user's token and run start requests for bound services. They also supply
 * createPendingResult and fetch access answers, links and download hand-overs. Most of them start
 * an app action and then call waitUntil. The shadow application's started-activity and
 * started-service lists are shared state, and each helper pops or clears what it checks, so the
 * next helper sees only its own.
 */
package com.garrilin.streannott;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garrilin.streannott.activity.LoginActivity;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.SettingsActivity;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.background.retrofit.tasks.CheckAccessTask;
import com.garrilin.streannott.databinding.ActivityLoginBinding;
import com.garrilin.streannott.media.MediaDownload;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;
import standin.BackendServer;

/**
 * What the tests need of the app's host: the backend stand-in on this machine, with the app's server setting pointed
 * at it, and a wait that runs the main looper while the app's network calls finish on their own threads.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the backend stand-in on a free port of this machine and points the app's server base address at it, as
     * the server-address setting does before the app asks the server for its configuration.
     */
    public static BackendServer startBackend() {
        // Port 0 lets the system choose a free port, so parallel runs do not collide.
        BackendServer server = BackendServer.start(0);
        AppController.setServerBaseUrl(server.baseUrl() + "web/");
        AppController.setYoutubeApiUrl(server.baseUrl());
        // Called after both addresses are set, so whatever it rebuilds is built against the new
        // server.
        AppController.resetApiInterface();
        return server;
    }

    /**
     * Logs in through the login screen (the splash has run) and opens the main screen as the app does after a login.
     */
    public static MainLayoutActivity logInAndOpenMain(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = ActivityLoginBinding.bind(((ViewGroup) login.findViewById(R.id.container)).getChildAt(0));
        binding.loginUsername.setText(email);
        binding.loginPassword.setText(password);
        binding.loginLoginBtn.performClick();
        // The click only starts the login; the wait runs the looper until AppController marks the
        // user logged in.
        waitUntil(() -> AppController.isUserLoggedIn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainLayoutActivity.class).putExtra("from", "LOGIN");
        MainLayoutActivity main = Robolectric.buildActivity(MainLayoutActivity.class, intent).setup().get();
        // The screens that Main starts while setting up are dropped, so a test checking started
        // activities sees only what follows.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * Runs the main looper until the condition holds, its clock going at the pace of the real one, so that the app's
     * delays don't run out before its network calls answer; fails after a minute.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is one minute of wall-clock time from now; past it the wait fails instead
        // of hanging the test.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // One round is 20 ms asleep plus 20 ms of looper time. A 3 s delay posted by the
                // app therefore fires after about 150 rounds, by which point about 3 s of real
                // time have passed for its network call.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again before failing, so code further up the stack
                // still sees it.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
            ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofMillis(20));
        }
        // A final idle runs whatever is due at the current clock, such as callbacks posted in the
        // round that made the condition true.
        ShadowLooper.shadowMainLooper().idle();
    }

    /**
     * The app's first start: the splash screen loads the server's configuration and opens the next screen, which is
     * taken off the started list.
     */
    public static void startPastSplash() {
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        // The splash opens its next screen only after the configuration answer, so that start
        // marks the end of loading.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A GET of the server's API or pages as the logged-in user. */
    public static String serverGet(BackendServer server, String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
            // Sends the access token the app saved, so the server answers as it would for the
            // logged-in user.
            c.setRequestProperty("Authorization", SharedPreferencesHelper.getFullAccessToken());
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body as one token; an empty body has no token and yields an empty result.
            try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return in.hasNext() ? in.next() : "";
            }
        } catch (java.io.IOException e) {
            // HttpURLConnection throws IOException from getInputStream for error status codes, so
            // a 4xx or 5xx answer fails the test too.
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in as a user does on a first start: the splash screen leads to the login form, where the email and password
     * are typed and sent; returns once the app has opened its next screen (which is taken off the started list).
     */
    public static void logIn(String email, String password) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Popped from the list and handed on, so the login screen gets whatever extras the splash
        // put in.
        Intent loginIntent = shadowOf(app).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(LoginConnectActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.email_et)).setText(email);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.sign_in_btn).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(app).getNextStartedActivity();
    }

    /**
     * Serves the backend stand-in over HTTPS too and has the device trust its certificate, as a device trusts the
     * platform's; the app's HTTP clients are made again, as in a new process, so that they trust it. Returns the
     * HTTPS address.
     */
    public static String trustBackendHttps(BackendServer server) {
        String httpsBase = server.httpsBaseUrl();
        // These properties make the JVM's default trust manager load the server's certificate
        // store, with the PKCS12 type.
        System.setProperty("javax.net.ssl.trustStore", server.certificateStore().getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        try {
            java.lang.reflect.Field instance = com.garrilin.streannott.background.retrofit.RetrofitManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Clearing RetrofitManager's static instance makes the next use create it again, with
            // HTTP clients that read the trust settings above.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return httpsBase;
    }

    /**
     * Does what Android does when the app starts one of the services that the host binds (Robolectric only records
     * the call): the service gets onStartCommand, before the connections that the app's bindService calls queued, and
     * is listed as running by ActivityManager from then on. A service that already runs gets nothing more.
     */
    public static void runStartRequests(Class<? extends Service> serviceClass) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager manager = app.getSystemService(ActivityManager.class);
        // Copied into a new list so that one entry can be added and the whole set handed back to
        // the shadow.
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>(manager.getRunningServices(Integer.MAX_VALUE));
        Intent intent = null;
        // Drains every recorded start request. The last one for serviceClass is kept and the
        // others are discarded, so a later call finds none of them.
        for (Intent request; (request = shadowOf(app).getNextStartedService()) != null; ) {
            if (serviceClass.getName().equals(request.getComponent().getClassName())) {
                intent = request;
            }
        }
        // Returns when there is no request for this class, or when the list, which this method
        // itself fills, already shows the class running. Past this point the application must be
        // an InstalledAppController that binds serviceClass. Its bound instance gets the start
        // with flags 0 and start id 1.
        if (intent == null || running.stream().anyMatch(s -> s.service.getClassName().equals(serviceClass.getName()))) {
            return;
        }
        ((InstalledAppController) app).boundService(serviceClass).onStartCommand(intent, 0, 1);
        // The added entry makes later calls for this class return early and lets the app see the
        // service as running.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = intent.getComponent();
        running.add(info);
        shadowOf(manager).setServices(running);
    }

    /**
     * Android's Activity.createPendingResult, which Robolectric leaves to a system service it lacks (it returns
     * null): sending the PendingIntent hands its code and data to the activity's onActivityResult. Tests whose
     * screens get results this way name it in @Config(shadows = ...).
     */
    @Implements(Activity.class)
    public static class ShadowActivityResults extends ShadowActivity {

        @RealObject
        private Activity activity;

        @Implementation
        protected PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
            // One action per request code, prefixed by the package, so results for different codes
            // reach different receivers.
            String action = activity.getPackageName() + ".activityResult." + requestCode;
            activity.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The receiver removes itself on the first result, so each PendingIntent
                    // delivers once.
                    activity.unregisterReceiver(this);
                    // getResultCode is the code given to the PendingIntent's send, and the
                    // broadcast intent carries the data.
                    callOnActivityResult(requestCode, getResultCode(), intent);
                }
            }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
            Intent result = new Intent(data).setAction(action).setPackage(activity.getPackageName());
            // FLAG_IMMUTABLE is added because recent Android rejects PendingIntents that state no
            // mutability.
            return PendingIntent.getBroadcast(activity, requestCode, result, flags | PendingIntent.FLAG_IMMUTABLE);
        }
    }

    /**
     * The server's answer to the app's access check of the content, as the screens that play or download it get it.
     */
    public static JsonObject accessAnswer(String contentId, String type) {
        // Written by the check's callback and read by the waiting loop.
        AtomicReference<JsonObject> access = new AtomicReference<>();
        RetrofitTasks.checkAccess(contentId, type, false, new CheckAccessTask.Listener() {
            @Override
            public void onResponse(JsonObject response) {
                access.set(response);
            }

            @Override
            public void onDisposable(Disposable disposable) {
            }

            @Override
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        waitUntil(() -> access.get() != null);
        return access.get();
    }

    /**
     * The VOD as the app's access check hands it to the screens that download or play it.
     */
    public static VideoOnDemand accessCheckedVod(String vodId) {
        return VideoOnDemand.createVodFromJson(accessAnswer(vodId, "vod"));
    }

    /**
     * Opens the app's link on a screen, as the system hands it one, and returns the screen that the link leads to.
     */
    public static Intent followLink(String url) {
        // The link is given to SettingsActivity as its data, and the screen it starts is popped
        // and returned.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).setData(Uri.parse(url));
        Robolectric.buildActivity(SettingsActivity.class, link).setup();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The user's download of the VOD as the details screen starts it: what the app hands the download service.
     */
    public static Intent handOverDownload(String vodId) {
        VideoOnDemand vod = accessCheckedVod(vodId);
        // Cleared first, so the service popped below is the one this download started.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        AtomicBoolean started = new AtomicBoolean();
        MediaDownload.download(RuntimeEnvironment.getApplication(), vod, MediaDownload.getStreamUri(vod.getId(), vod.getLangCodeX()),
                new MediaDownload.DownloadListener() {
                    @Override
                    public void downloadStarted() {
                        started.set(true);
                    }

                    @Override
                    public void downloadError(String error) {
                        throw new AssertionError(error);
                    }
                });
        waitUntil(started::get);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }
}
