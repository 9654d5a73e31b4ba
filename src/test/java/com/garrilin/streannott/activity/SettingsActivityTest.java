package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("bob@example.com", "Bob12345");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void logoutForgetsTheUserAndRestartsFromTheSplash() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.settings_listview);
        int logout = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("logout".equals(((AppSetting) list.getAdapter().getItem(i)).getTag())) {
                logout = i;
            }
        }
        assertTrue("the settings list has a logout row", logout >= 0);

        list.performItemClick(null, logout, logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SharedPreferencesHelper.getUserId());
        assertNull(SharedPreferencesHelper.getAccessToken());
    }
}
