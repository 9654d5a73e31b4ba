/*
 * Drives the alarm screen under Robolectric against a local backend server. The test sets a 6:45
 * alarm for today's weekday, picks the second station and switches the alarm on. It then fires the
 * pending intent the app left with AlarmManager and checks that the player screen it starts
 * carries that station. logIn starts a fresh backend and logs in before each test, and stopBackend
 * stops it after. tapRow scrolls a list row into view and clicks it, for both the days list and
 * the stations list.
 */
package com.garrilin.streannott.alarms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.model.content.Channel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmAlertBroadcastReceiverTest {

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

    private static void tapRow(RecyclerView list, int position) {
        // A row further down (the days from Friday on) is scrolled to first, as the user would.
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition returns null until the row has been bound and laid out,
        // so clicking without this wait would throw a NullPointerException on the next line.
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theRingingAlarmPlaysTheChosenStation() throws PendingIntent.CanceledException {
        Application app = RuntimeEnvironment.getApplication();
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        TimePicker clock = activity.findViewById(R.id.tpClock);
        clock.setHour(6);
        clock.setMinute(45);

        activity.findViewById(R.id.select_days).performClick();
        // Day.mapToDay turns Calendar's DAY_OF_WEEK into the app's Day. Its ordinal is used as the
        // row position in the days list, so the alarm is set to ring on the weekday the test runs.
        Day today = Day.mapToDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        tapRow(activity.findViewById(R.id.days_list), today.ordinal());
        activity.onBackPressed();
        RecyclerView stations = activity.findViewById(R.id.stations_list);
        // The station button is clicked on every check until the stations list has an adapter,
        // rather than clicked once before waiting.
        AppHost.waitUntil(() -> {
            activity.findViewById(R.id.select_station).performClick();
            return stations.getAdapter() != null;
        });
        // Row 1 is the second station in the list, which the assertions below expect to be ch-2,
        // Sports One.
        tapRow(stations, 1);
        activity.onBackPressed();
        ((CompoundButton) activity.findViewById(R.id.activate_alarm)).setChecked(true);

        // With the switch on, peekNextScheduledAlarm returns the pending intent registered with
        // AlarmManager. send() fires it at once instead of waiting for 6:45.
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        AppHost.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        // getNextStartedActivity takes the intent off the queue that peekNextStartedActivity only
        // looked at.
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), player.getComponent().getClassName());
        // The station arrives as a Serializable Channel under the intentChannel extra.
        Channel station = (Channel) player.getSerializableExtra("intentChannel");
        assertEquals("ch-2", station.getId());
        assertEquals("Sports One", station.getName());
    }
}
