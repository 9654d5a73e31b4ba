/*
 * Tests the debug log of analytics events. It turns on debug mode from the settings screen, makes
 * an event that gets written to a file in the app's files directory, reads that file in the log
 * screen, and then clears it. The steps must run in this order, because only screens opened after
 * debug mode is on write to the log.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SegmentFileReadActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("bob@example.com", "Bob12345");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void inDebugModeTheSegmentLogShowsTheEventsAndIsCleared() {
        // Eight taps on the settings picture turn debug mode on.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Exactly eight taps on the settings picture are used; the existing comment above says
        // this count turns debug mode on.
        for (int i = 0; i < 8; i++) {
            settings.findViewById(R.id.settings_image).performClick();
        }

        // Screens opened now log their Segment events, e.g. the settings screen opened again.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // The log lives in the app's internal files directory under this fixed name, and the clear
        // button is expected to delete it.
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Segment.txt");
        // The write happens after the screen starts, so the test waits for the file to exist
        // before it opens the reader.
        AppHost.waitUntil(log::exists);

        // The log screen (the settings' SEGMENT row, for resellers with their own settings list).
        SegmentFileReadActivity reader = Robolectric.buildActivity(SegmentFileReadActivity.class).setup().get();
        TextView text = reader.findViewById(R.id.text_segment);
        // The reader fills its text view from the file after it starts; waiting for the screen
        // name makes sure the content has loaded before the version field is checked.
        AppHost.waitUntil(() -> text.getText().toString().contains("Settings"));
        assertTrue(text.getText().toString().contains("app_version=3.8.71"));

        // Clear deletes the file and replaces the shown text with a single space, not an empty
        // string, and both effects are checked.
        reader.findViewById(R.id.btn_segment_clear).performClick();
        assertEquals(" ", text.getText().toString());
        assertFalse(log.exists());
    }
}
