package com.garrilin.streannott.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

import java.util.Calendar;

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
        // peek leaves the alarm scheduled; its operation's saved intent is the one the alarm will
        // fire.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmAlertBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anAlarmTimeThatHasPassedTodayRingsTomorrow() {
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        Calendar now = Calendar.getInstance();
        // Cloned, so that moving earlier back a minute leaves now unchanged for the bounds checked
        // below.
        Calendar earlier = (Calendar) now.clone();
        // One minute before now, so the time has already passed today. At 00:00 this gives 23:59,
        // a time later today, which still falls inside the window checked below.
        earlier.add(Calendar.MINUTE, -1);

        TimePicker clock = activity.findViewById(R.id.tpClock);
        clock.setHour(earlier.get(Calendar.HOUR_OF_DAY));
        clock.setMinute(earlier.get(Calendar.MINUTE));
        ((CompoundButton) activity.findViewById(R.id.activate_alarm)).setChecked(true);

        long triggerAt = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().triggerAtTime;
        // The trigger must lie after now and at most one day ahead, 24 * 60 * 60 * 1000 =
        // 86,400,000 ms.
        assertTrue(triggerAt > now.getTimeInMillis());
        assertTrue(triggerAt <= now.getTimeInMillis() + 24 * 60 * 60 * 1000L);
    }
}
