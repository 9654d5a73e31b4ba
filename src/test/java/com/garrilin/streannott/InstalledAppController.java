/*
 * An AppController subclass for Robolectric tests. attachBaseContext resets static state left by
 * earlier tests and fixes Retrofit's platform before AppController's own setup runs. onCreate
 * grants permissions, creates content providers and reports a validated Wi-Fi network, then lets
 * AppController start and afterwards binds three services. A lifecycle listener records each open
 * screen's state in screens, which onTerminate reads to close them. boundServices holds the bound
 * service instances that AppHost.runStartRequests starts through boundService.
 */
package com.garrilin.streannott;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.application_layout.AppLayoutContentWrapperFragment;
import com.garrilin.streannott.application_layout.AppLayoutFragment;
import com.garrilin.streannott.application_layout.AppLayoutMixedContentFragment;
import com.garrilin.streannott.inside_game.GameService;
import com.garrilin.streannott.inside_game.announcement.InsideGameOverlayService;
import com.garrilin.streannott.services.ChromecastService;
import com.garrilin.streannott.services.InsideLiveService;
import com.garrilin.streannott.storage.app.AppDatabase;
import com.garrilin.streannott.storage.user.UserDatabase;
import com.example.tritonmediaplayer.TritonMediaPlayerSingleton;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.gms.cast.framework.CastContext;
import com.segment.analytics.Analytics;
import com.zalvomex.exo2player.ExoPlayerSingleton;
import com.zalvomex.insidechat.aws.AWSKeyManagerSingletone;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app as Android installs and starts it: the permissions that the manifest asks for are granted before
 * AppController starts, as the system does at install time (Robolectric grants none by itself), and each test starts
 * the app as a new process would (Robolectric keeps static state between tests).
 * The device is on Wi-Fi with internet access that Android has validated, as it reports a working network. The content providers that the manifest declares are created before
 * the app, and the services that the screens bind to answer with their own binder, as Android does; Robolectric does
 * neither unless told.
 */
public class InstalledAppController extends AppController {

    /**
     * A new process starts with no databases open, no Segment client and no login or floating player flags, and with
     * no home screen, VOD details, open category or chosen tab, no chat key manager or attached chat view, no player,
     * download manager or download service, no Triton station player, no game clock, no snackbar queue, no local
     * broadcast manager and no cast session or cast content: what the test before left in static fields is dropped
     * first, so the app opens this test's files, screens, players and receivers.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Retrofit picks its platform once, by the VM's name: on Android (Dalvik) it calls back on the main thread, on
        // the JVM on OkHttp's threads. It is made to see Android's VM while it picks.
        String vmName = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            // initialize=true runs the class's static setup now, while the property reads Dalvik.
            // A class is set up only once per class loader, so later loads in this loader keep
            // that choice.
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // The finally restores the real VM name whether or not loading succeeded, so other
            // code reads the JVM's own.
            System.setProperty("java.vm.name", vmName);
        }
        // Each name must match a field declared on that exact class. A renamed or removed field
        // throws NoSuchFieldException, which fails the start of every test.
        try {
            ((List<?>) field(Analytics.class, "INSTANCES").get(null)).clear();
            field(Analytics.class, "singleton").set(null, null);
            field(AppDatabase.class, "INSTANCE").set(null, null);
            field(UserDatabase.class, "INSTANCE").set(null, null);
            // This is an int field, so Field.set unboxes the Integer 0.
            field(MainLayoutActivity.class, "instances").set(null, 0);
            field(AppLayoutMixedContentFragment.class, "categoryOpen").set(null, null);
            field(AppLayoutContentWrapperFragment.class, "currentTabPosition").set(null, 0);
            field(AWSKeyManagerSingletone.class, "instance").set(null, null);
            field(ExoPlayerSingleton.class, "instance").set(null, null);
            field(TritonMediaPlayerSingleton.class, "instance").set(null, null);
            field(GameService.class, "mGameHandler").set(null, null);
            // SnackbarManager is not public, so it is looked up by name.
            field(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager").set(null, null);
            field(LocalBroadcastManager.class, "mInstance").set(null, null);
            field(CastContext.class, "sharedInstance").set(null, null);
            ((Map<?, ?>) field(DownloadService.class, "downloadManagerHelpers").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MainLayoutActivity.isRunning = false;
        SplashscreenActivity.hasNewVersion = false;
        AppLayoutFragment.mMovie = null;
        AppLayoutFragment.selectedTabName = "";
        lastSelectedTabPosition = 0;
        setInsideChatAttached(false);
        ExoPlayerSingleton.setIsPausedByUser(false);
        ChromecastService.contentId = null;
        // The superclass starts only after every reset, so it sees none of the earlier test's
        // objects.
        super.attachBaseContext(base);
        // From here on, code that asks AppController for the application gets this one, not the test before's.
        try {
            // Set only once the base context is attached, so the stored application can already
            // answer context calls.
            field(AppController.class, "mInstance").set(null, this);
            // Cleared a second time, so any database instance made while the superclass attached
            // is dropped as well.
            field(UserDatabase.class, "INSTANCE").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        // getDeclaredField reaches private fields, but only those declared on owner itself, not
        // inherited ones.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Override
    public void onCreate() {
        try {
            // GET_PERMISSIONS and GET_PROVIDERS make one lookup return both the requested
            // permissions and the declared providers.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);
            shadowOf(this).grantPermissions(info.requestedPermissions);
            for (ProviderInfo provider : info.providers) {
                // Each provider class is loaded by the name in the manifest and created with its
                // ProviderInfo, so it gets that entry's authority.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        // The legacy NetworkInfo and the NetworkCapabilities both describe Wi-Fi, so code using
        // either API sees the same connected network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Keyed by the active network, so capability lookups for getActiveNetwork return these.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // Reset before super.onCreate, so AppController starts logged out and without a floating
        // player.
        isUserLoggedIn = false;
        isFloatingPlaying = false;
        super.onCreate();
        // Bound after super.onCreate, so the services are created once the application is fully
        // set up.
        bindsTo(InsideLiveService.class);
        bindsTo(InsideGameOverlayService.class);
        bindsTo(GameService.class);
        // Registered here, before any test builds a screen, so every screen's state is recorded
        // from its creation.
        registerActivityLifecycleCallbacks(new ScreenStates());
    }

    /** The screens still open, with the state each has reached. */
    private final Map<Activity, Lifecycle.State> screens = new LinkedHashMap<>();

    private final class ScreenStates implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // A LinkedHashMap keeps a screen in the place where it was first put, so iteration
            // follows opening order even as states change.
            screens.put(activity, Lifecycle.State.CREATED);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            screens.put(activity, Lifecycle.State.STARTED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            screens.put(activity, Lifecycle.State.RESUMED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Pausing falls back to STARTED and stopping to CREATED, which are the Lifecycle
            // states of a paused or stopped screen.
            screens.put(activity, Lifecycle.State.STARTED);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            screens.put(activity, Lifecycle.State.CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Destroyed screens leave the map, so onTerminate closes only screens still alive.
            screens.remove(activity);
        }
    }

    /**
     * Robolectric ends each test with onTerminate but keeps the app's threads running into the next test, where a
     * new process would have none: a screen left open keeps its timers (e.g. the home carousel's), whose ticks then
     * lay out its views in the next test. The screens still open are closed here, which stops them.
     */
    @Override
    public void onTerminate() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Copied first because destroying a screen removes it from screens through the callbacks,
        // which would break an iteration over the map itself.
        List<Map.Entry<Activity, Lifecycle.State>> open = new ArrayList<>(screens.entrySet());
        // The newest screens close first, the reverse of opening order.
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i).getKey();
            // Each screen takes only the steps its state still needs. A resumed one is paused,
            // stopped and destroyed, while a stopped one (CREATED) is only destroyed.
            if (open.get(i).getValue() == Lifecycle.State.RESUMED) {
                instrumentation.callActivityOnPause(activity);
            }
            if (open.get(i).getValue().isAtLeast(Lifecycle.State.STARTED)) {
                instrumentation.callActivityOnStop(activity);
            }
            instrumentation.callActivityOnDestroy(activity);
        }
        // The superclass teardown comes after the screens have closed.
        super.onTerminate();
    }

    /** The services that the host binds, one instance each, as a process has. */
    private final Map<Class<? extends Service>, Service> boundServices = new HashMap<>();

    public Service boundService(Class<? extends Service> serviceClass) {
        // Returns null for a class that bindsTo was not called with.
        return boundServices.get(serviceClass);
    }

    private void bindsTo(Class<? extends Service> serviceClass) {
        Intent intent = new Intent(this, serviceClass);
        // Built and created once per class; onBind on this instance supplies the binder.
        Service service = Robolectric.buildService(serviceClass, intent).create().get();
        boundServices.put(serviceClass, service);
        // Robolectric then connects bindService calls for an equal intent to this component and
        // binder.
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(this, serviceClass),
                service.onBind(intent));
    }
}
