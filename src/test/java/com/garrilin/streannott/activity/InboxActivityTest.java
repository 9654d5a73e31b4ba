package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.model.user.NotificationDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {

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
     * The inbox lists the user's notifications, newest first, and marks them read (the launcher badge goes to 0);
     * "delete all" empties it on the server, so the inbox opened again is empty.
     */
    @Test
    public void inboxListsReadsAndDeletesAllNotifications() {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.inbox_listview);
        // The adapter appears once the notifications have loaded.
        AppHost.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Summer Concert is the newest of Alice's two notifications, so it is item 0.
        assertEquals("Summer Concert", ((NotificationDTO) list.getAdapter().getItem(0)).getTitle());
        AppHost.waitUntil(() -> badgeCounts().size() == 1);
        assertTrue(server.requests().contains("POST /web/services/user/read-notification-all"));
        assertEquals(Integer.valueOf(0), badgeCounts().get(0));

        // Delete all asks for confirmation first, and the next line accepts it.
        inbox.findViewById(R.id.inbox_delete_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The open inbox empties in place, without being rebuilt.
        AppHost.waitUntil(() -> list.getAdapter().getCount() == 0);

        InboxActivity again = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView againList = again.findViewById(R.id.inbox_listview);
        AppHost.waitUntil(() -> againList.getAdapter() != null);
        assertEquals(0, againList.getAdapter().getCount());
        // When there is nothing left to delete, the delete-all control is gone.
        assertTrue(again.findViewById(R.id.inbox_delete_all).getVisibility() == View.GONE);
    }

    /** The unread counts the app has put on its launcher icon so far. */
    private static List<Integer> badgeCounts() {
        List<Integer> counts = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Only badge updates are kept; every other broadcast is skipped.
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) {
                // -1 is returned for an update that has no badge_count extra, so such an update
                // fails the check for 0.
                counts.add(intent.getIntExtra("badge_count", -1));
            }
        }
        return counts;
    }
}
