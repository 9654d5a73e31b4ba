package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EventDetailsActivityTest {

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
    public void showsTheEventAndSharesItByEmail() {
        // intentTicketId names the event to load; from is set to main.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class)
                .putExtra("intentTicketId", "ev-1").putExtra("from", "main");
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.event_details_title);
        // Both the title and the share button are waited for, because the button is clicked right
        // after.
        AppHost.waitUntil(() -> "Summer Concert".contentEquals(title.getText())
                && activity.findViewById(R.id.event_share_btn) != null);
        activity.findViewById(R.id.event_share_btn).performClick();
        // Two comma-separated addresses go into one field, and the positive button sends them.
        AlertDialog emailDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) emailDialog.findViewById(R.id.alert_email_edittext)).setText("dave@example.com, erin@example.com");
        emailDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits until a dialog other than the email one has appeared, which marks the share as
        // handled.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != emailDialog);
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(emailDialog, sent);
        assertTrue(sent.isShowing());
        assertEquals(activity.getString(R.string.invitation_sent_text),
                ((TextView) sent.findViewById(android.R.id.message)).getText().toString());
        assertTrue(server.requests().contains("POST /web/services/user/events/ev-1/sharing-info"));
    }
}
