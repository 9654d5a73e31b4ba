package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void firstStartStoresTheResellerAndOpensTheLoginChoice() {
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();

        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginConnectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YOUR_RESELLER_ID", AppDatabaseProvider.provideBasicResellerDataSource().getResellerId());
        assertEquals(server.baseUrl() + "loadbalancer/", com.garrilin.streannott.util.UrlHandler.getLoadbalancerUrl());
    }
}
