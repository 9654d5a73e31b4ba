package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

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
     * The inbox lists the user's notifications, newest first, and marks them read; "delete all" empties it on the
     * server, so the inbox opened again is empty.
     */
    @Test
    public void inboxListsReadsAndDeletesAllNotifications() {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.inbox_listview);
        AppHost.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Summer Concert", ((NotificationDTO) list.getAdapter().getItem(0)).getTitle());
        AppHost.waitUntil(() -> server.requests().contains("POST /web/services/user/read-notification-all"));

        inbox.findViewById(R.id.inbox_delete_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil(() -> list.getAdapter().getCount() == 0);

        InboxActivity again = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView againList = again.findViewById(R.id.inbox_listview);
        AppHost.waitUntil(() -> againList.getAdapter() != null);
        assertEquals(0, againList.getAdapter().getCount());
        assertTrue(again.findViewById(R.id.inbox_delete_all).getVisibility() == View.GONE);
    }
}
