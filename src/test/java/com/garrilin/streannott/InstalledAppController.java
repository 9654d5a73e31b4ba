package com.garrilin.streannott;

import static org.robolectric.Shadows.shadowOf;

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

import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.application_layout.AppLayoutContentWrapperFragment;
import com.garrilin.streannott.application_layout.AppLayoutFragment;
import com.garrilin.streannott.application_layout.AppLayoutMixedContentFragment;
import com.garrilin.streannott.inside_game.GameService;
import com.garrilin.streannott.inside_game.announcement.InsideGameOverlayService;
import com.garrilin.streannott.services.InsideLiveService;
import com.garrilin.streannott.storage.app.AppDatabase;
import com.garrilin.streannott.storage.user.UserDatabase;
import com.segment.analytics.Analytics;
import com.zalvomex.insidechat.aws.AWSKeyManagerSingletone;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The app as Android installs and starts it: the permissions that the manifest asks for are granted before
 * AppController starts, as the system does at install time (Robolectric grants none by itself), and each test starts
 * the app as a new process would (Robolectric keeps static state between tests).
 * The device is on Wi-Fi with internet access. The content providers that the manifest declares are created before
 * the app, and the services that the screens bind to answer with their own binder, as Android does; Robolectric does
 * neither unless told.
 */
public class InstalledAppController extends AppController {

    /**
     * A new process starts with no databases open, no Segment client and no login or floating player flags, and with
     * no home screen, VOD details, open category or chosen tab, and no chat key manager or attached chat view: what the test before left in static fields is dropped
     * first, so the app opens this test's files and screens.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Retrofit picks its platform once, by the VM's name: on Android (Dalvik) it calls back on the main thread, on
        // the JVM on OkHttp's threads. It is made to see Android's VM while it picks.
        String vmName = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        try {
            ((List<?>) field(Analytics.class, "INSTANCES").get(null)).clear();
            field(Analytics.class, "singleton").set(null, null);
            field(AppDatabase.class, "INSTANCE").set(null, null);
            field(UserDatabase.class, "INSTANCE").set(null, null);
            field(MainLayoutActivity.class, "instances").set(null, 0);
            field(AppLayoutMixedContentFragment.class, "categoryOpen").set(null, null);
            field(AppLayoutContentWrapperFragment.class, "currentTabPosition").set(null, 0);
            field(AWSKeyManagerSingletone.class, "instance").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MainLayoutActivity.isRunning = false;
        AppLayoutFragment.mMovie = null;
        AppLayoutFragment.selectedTabName = "";
        lastSelectedTabPosition = 0;
        setInsideChatAttached(false);
        super.attachBaseContext(base);
        // From here on, code that asks AppController for the application gets this one, not the test before's.
        try {
            field(AppController.class, "mInstance").set(null, this);
            field(UserDatabase.class, "INSTANCE").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Override
    public void onCreate() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);
            shadowOf(this).grantPermissions(info.requestedPermissions);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        isUserLoggedIn = false;
        isFloatingPlaying = false;
        super.onCreate();
        bindsTo(InsideLiveService.class);
        bindsTo(InsideGameOverlayService.class);
        bindsTo(GameService.class);
    }

    private void bindsTo(Class<? extends Service> serviceClass) {
        Intent intent = new Intent(this, serviceClass);
        Service service = Robolectric.buildService(serviceClass, intent).create().get();
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(this, serviceClass),
                service.onBind(intent));
    }
}
