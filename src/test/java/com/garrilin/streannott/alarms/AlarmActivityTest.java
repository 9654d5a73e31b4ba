package com.garrilin.streannott.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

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

    @Test
    public void switchingTheAlarmOnStoresAndSchedulesIt() {
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();

        TimePicker clock = activity.findViewById(R.id.tpClock);
        clock.setHour(7);
        clock.setMinute(30);
        ((CompoundButton) activity.findViewById(R.id.activate_alarm)).setChecked(true);

        assertEquals(7, SharedPreferencesHelper.getAlarm().getHour());
        assertEquals(30, SharedPreferencesHelper.getAlarm().getMinute());
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmAlertBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
