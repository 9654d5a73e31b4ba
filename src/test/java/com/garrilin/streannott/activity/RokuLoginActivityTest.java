/*
 * Tests the screen that asks the user to approve a Roku device login. The screen is opened with a
 * request object, loads the device details from the backend, and sends the approval when Yes is
 * tapped. A second screen opened with the same request checks that the backend no longer accepts
 * an answered request. Before each test a backend is started and a user logs in, and after each
 * test the backend is stopped.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.garrilin.streannott.databinding.ActivityRokuLoginBinding;
import com.garrilin.streannott.model.misc.RokuLoginIntentData;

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
public class RokuLoginActivityTest {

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
    public void yesLogsTheRokuIn() {
        // The request holds a device id, the prompt text and a timestamp taken from the current
        // clock; the same object is reused below for the second screen.
        RokuLoginIntentData request = new RokuLoginIntentData("roku-7", "Log in your Roku?", System.currentTimeMillis());
        RokuLoginActivity activity = Robolectric.buildActivity(RokuLoginActivity.class,
                RokuLoginActivity.createIntent(RuntimeEnvironment.getApplication(), request)).setup().get();
        // The layout is inflated into the container's first child, so the binding starts there.
        ActivityRokuLoginBinding binding = ActivityRokuLoginBinding.bind(((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0));
        // The device name comes from the backend, so the test waits until the text matches before
        // it checks the location field, which the same lookup fills.
        AppHost.waitUntil(() -> "Roku Express".contentEquals(binding.rokuLoginDeviceText.getText()));
        assertEquals("Spain", binding.rokuLoginLocationText.getText().toString());

        // Yes sends the approval; success shows up as the tv_logged_in snackbar.
        binding.rokuLoginYesBtn.performClick();

        AppHost.waitUntil(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.tv_logged_in), snackbarText(activity));
        // the request is answered: the server no longer offers it
        RokuLoginActivity again = Robolectric.buildActivity(RokuLoginActivity.class,
                RokuLoginActivity.createIntent(RuntimeEnvironment.getApplication(), request)).setup().get();
        // The second screen for the same request ends in the server_error_try_again snackbar. That
        // proves the backend answered the first approval and rejects the request now.
        AppHost.waitUntil(() -> snackbarText(again) != null);
        assertEquals(again.getString(R.string.server_error_try_again), snackbarText(again));
    }

    /**
     * Returns the text of the snackbar shown in the activity's window, or null when there is none.
     * Each activity has its own window, so the two screens are checked separately.
     */
    private static String snackbarText(android.app.Activity activity) {
        android.widget.TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
