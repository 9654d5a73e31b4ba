package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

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
    public void aBannerUnitWithNoAdServedLeavesTheBannerSlotHidden() {
        server.setResellerValue("bannerUnitId", "/YOUR_NETWORK_CODE/banner");
        AppHost.logIn("bob@example.com", "Bob12345");

        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup slot = screen.findViewById(R.id.banner_ad_wrapper);
        assertEquals(AdManagerAdView.class, slot.getChildAt(0).getClass());

        // Ad Manager serves no ad here: the slot is taken away.
        AppHost.waitUntil(() -> slot.getVisibility() == View.GONE);
    }
}
