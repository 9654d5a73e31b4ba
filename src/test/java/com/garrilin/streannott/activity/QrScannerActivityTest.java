/*
 * Tests that a QR scanner screen opened for TV login passes a scanned TV code to the backend and
 * reports success. Before each test a backend is started and a user logs in, and after each test
 * the backend is stopped. The test catches the scan request that the screen starts for a result
 * and answers it as a scanner app would. It then waits for a snackbar and checks the backend's
 * request log.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.shadows.ShadowActivity;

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
public class QrScannerActivityTest {

    /**
     * Assigned in logIn before every test and stopped in stopBackend after it, so the request log
     * is read from the backend this test started.
     */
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
    public void aScannedTvCodeLogsTheTvIn() {
        // setup() drives the screen through its start-up callbacks, and the screen launches the
        // scanner for a result during them, so the request is already queued when the next line
        // reads it.
        QrScannerActivity activity = Robolectric.buildActivity(QrScannerActivity.class,
                QrScannerActivity.getIntent(RuntimeEnvironment.getApplication(), QrScannerActivity.TYPE_LOGIN)).setup().get();

        // getNextStartedActivityForResult removes the oldest pending request from the shadow's
        // queue; the action check proves that request is the ZXing scan intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
        // The scanned code is a URL on the running backend's base address with a tv path, so
        // whatever the screen does with it goes to this backend.
        Intent result = new Intent().putExtra("SCAN_RESULT", server.baseUrl() + "tv/tv-living-room")
                .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        // Delivers the reply to the screen's onActivityResult as RESULT_OK for the same request
        // intent, as the scanner app would on a successful read.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);

        // The login finishes some time after the reply arrives, so the test waits for a snackbar
        // to appear instead of checking at once.
        AppHost.waitUntil(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.tv_logged_in), snackbarText(activity));
        // Entries in requests() take the form "METHOD path", and contains needs an exact match, so
        // a different path or a query string would fail this check.
        assertTrue(server.requests().contains("POST /web/services/user/smartTv-login-user"));
    }

    /**
     * Finds the Material snackbar text anywhere in the decor view and returns null while no
     * snackbar is shown, which lets it serve as a wait condition.
     */
    private static String snackbarText(android.app.Activity activity) {
        android.widget.TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
