/*
 * Tests the ticket scanning screen used by a warder account. The background colour of the screen's
 * wrapper shows the verdict on each scanned ticket: green for admitted, red for refused. The scan
 * helper answers the screen's own scanner requests, and the main looper is advanced between scans
 * so the screen can reopen the scanner. The second test also checks that revalidating a refused
 * ticket sends a delete for that reservation to the backend and admits the ticket again.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ScanTicketsActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("warder@example.com", "Warder123");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aScannedTicketIsCheckedInOnceAndRefusedTheSecondTime() {
        ScanTicketsActivity activity = Robolectric.buildActivity(ScanTicketsActivity.class).setup().get();
        // This wrapper's ColorDrawable background is the only verdict signal the tests read.
        View wrapper = activity.findViewById(R.id.scan_tickets_wrapper);

        scan(activity, server.baseUrl() + "tickets/res-1");
        AppHost.waitUntil(() -> backgroundOf(wrapper) == Color.GREEN);
        // the screen opens the scanner again by itself three seconds after a good ticket
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // A second scan of the same reservation must turn red, because the first scan already
        // checked the ticket in.
        scan(activity, server.baseUrl() + "tickets/res-1");
        AppHost.waitUntil(() -> backgroundOf(wrapper) == Color.RED);
        // On a refusal the screen shows who checked the ticket in; the text ends with the
        // logged-in warder's username, which fits the first scan having been made by the same
        // account.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scan_user_marked_wrapper).getVisibility());
        TextView markedBy = activity.findViewById(R.id.scan_user_marked_username);
        assertTrue(markedBy.getText().toString().endsWith("warder@example.com"));
    }

    @Test
    public void aRefusedTicketIsAdmittedAgainAfterRevalidation() {
        ScanTicketsActivity activity = Robolectric.buildActivity(ScanTicketsActivity.class).setup().get();
        View wrapper = activity.findViewById(R.id.scan_tickets_wrapper);
        scan(activity, server.baseUrl() + "tickets/res-2");
        AppHost.waitUntil(() -> backgroundOf(wrapper) == Color.GREEN);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        scan(activity, server.baseUrl() + "tickets/res-2");
        AppHost.waitUntil(() -> backgroundOf(wrapper) == Color.RED);

        ViewGroup marked = activity.findViewById(R.id.scan_user_marked_wrapper);
        // The revalidate button is found as the last child of the marked-user wrapper, so the
        // layout must keep it in that place; the text check catches a different child.
        Button revalidate = (Button) marked.getChildAt(marked.getChildCount() - 1);
        assertEquals(activity.getString(R.string.revalidate_ticket), revalidate.getText().toString());
        // The tap opens a confirmation dialog, and its positive button must be pressed before the
        // ticket is cleared.
        revalidate.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // No looper idle is needed here: revalidation itself starts a new scanner request, which
        // scan picks up.
        scan(activity, server.baseUrl() + "tickets/res-2");

        AppHost.waitUntil(() -> backgroundOf(wrapper) == Color.GREEN);
        // The revalidation is seen on the server as a DELETE of the reservation, and after it the
        // same code is admitted again.
        assertTrue(server.requests().contains("DELETE /web/services/warder/reservations/res-2"));
    }

    /** The scanner app answers the screen's scan request with the code it read. */
    private static void scan(ScanTicketsActivity activity, String code) {
        // Started requests queue up in order, and the screen may start activities other than the
        // scanner. The loop removes entries until it finds a ZXing scan request. If the queue runs
        // out first, the null request throws and the test fails.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        while (!"com.google.zxing.client.android.SCAN".equals(request.intent.getAction())) {
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        Intent result = new Intent();
        result.putExtra("SCAN_RESULT", code);
        result.putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        // The reply is sent for the request intent that was found, just as the scanner app would
        // answer it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /**
     * Returns 0 when the background is not a plain colour, so a missing or other drawable never
     * equals GREEN or RED and the waits keep polling.
     */
    private static int backgroundOf(View view) {
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }
}
