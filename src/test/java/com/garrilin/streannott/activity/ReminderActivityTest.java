/*
 * Tests that the reminder screen lists the logged-in user's reminders from the backend and removes
 * one after the user confirms a dialog. The list starts empty and fills from the server, so each
 * assertion first waits for the expected row count.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.databinding.ActivityReminderBinding;
import com.garrilin.streannott.model.user.ReminderDTO;

import org.robolectric.shadows.ShadowDialog;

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
public class ReminderActivityTest {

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
    public void listsTheRemindersAndRemovesOne() {
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // The screen inflates its own layout as the first child of the container view, so the
        // binding is made from that child and not from the activity root.
        ListView list = ActivityReminderBinding.bind(((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0))
                .reminderListview;
        // Two reminders are expected from the backend; the wait also makes sure the adapter has
        // loaded before the first row is read.
        AppHost.waitUntil(() -> list.getAdapter().getCount() == 2);
        // Passing null as convertView makes the adapter build a new row view, whose text1 holds
        // the programme title.
        TextView first = list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
        assertEquals("Morning News", first.getText().toString());

        // A tap on a row opens a confirmation dialog, and pressing its positive button asks for
        // the removal.
        shadowOf(list).performItemClick(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The count drops only after the removal completes, so the test waits for one row instead
        // of asserting at once.
        AppHost.waitUntil(() -> list.getAdapter().getCount() == 1);
        // The remaining item must be the other reminder, which shows that the tapped row was the
        // one removed.
        assertEquals("Football Tonight", ((ReminderDTO) list.getAdapter().getItem(0)).getTvProgram().getTitle());
    }
}
