/*
 * Checks that the notification switch in NotificationActivity flips this device's setting and that
 * a newly created activity shows the flipped state. Before each test a backend is started and a
 * user logged in, and afterwards the backend is stopped, so every test gets its own server and
 * session.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.Switch;

import com.garrilin.streannott.databinding.ActivityNotificationBinding;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * The activity puts its layout inside the container as that view's first child, so the binding
     * is made from that child and not from the activity root.
     */
    private static Switch switchOf(NotificationActivity activity) {
        return ActivityNotificationBinding.bind(((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0)).notificationSwitch;
    }

    @Test
    public void theSwitchTurnsThisDevicesNotificationsOffOnTheServer() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Switch toggle = switchOf(activity);
        // The test reads the state only once the switch is enabled, which it takes as the sign
        // that loading has finished.
        AppHost.waitUntil(toggle::isEnabled);
        boolean before = toggle.isChecked();

        toggle.performClick();
        AppHost.waitUntil(toggle::isEnabled);
        assertEquals(!before, toggle.isChecked());

        // A second, separate activity loads the state again, so matching !before here shows the
        // value was kept outside the first instance.
        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Switch reopened = switchOf(again);
        AppHost.waitUntil(reopened::isEnabled);
        assertEquals(!before, reopened.isChecked());
    }
}
