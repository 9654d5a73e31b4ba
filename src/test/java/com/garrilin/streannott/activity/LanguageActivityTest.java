/*
 * Robolectric test of the language screen. Before the test it starts a backend and logs a user in,
 * and afterwards it stops the backend. It builds the screen, taps the second entry of its list,
 * then checks the stored language and the intent that restarts the app.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garrilin.streannott.databinding.ActivityLanguagesBinding;
import com.garrilin.streannott.util.SharedPreferencesHelper;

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
public class LanguageActivityTest {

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
    public void choosingSpanishStoresItAndRestartsTheApp() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The screen's layout is the first child of the container view, so the binding is made
        // from that child and not from the activity's root view.
        ListView list = ActivityLanguagesBinding.bind(((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0))
                .recordingsListview;
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 is the second of the two entries, which the test expects to be Spanish and
        // stored as "es".
        shadowOf(list).performItemClick(1);

        assertEquals("es", SharedPreferencesHelper.getSelectedLanguage());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), restart.getComponent().getClassName());
        // The flag bit is tested with a mask because the restart intent may carry other flags
        // besides clearing the task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
