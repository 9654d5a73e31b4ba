/*
 * Checks FinderActivity, which opens content by an id typed into its field. A channel id leads to
 * LivePlayerWithAdsActivity with that channel attached. An unknown id ends in a toast showing the
 * backend's HTTP error. Each test logs in against its own backend, and the backend is stopped
 * afterwards.
 */
package com.garrilin.streannott.finder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FinderActivityTest {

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
     * Returns right after the click; the lookup finishes later, so callers must wait for its
     * result.
     */
    private FinderActivity open(String id) {
        FinderActivity activity = Robolectric.buildActivity(FinderActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.content_id_et)).setText(id);
        activity.findViewById(R.id.open_btn).performClick();
        return activity;
    }

    @Test
    public void aChannelIdOpensTheChannelInThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        open("ch-1");

        // peekNextStartedActivity leaves the intent in place, so the wait doesn't take the intent
        // that the next line reads.
        AppHost.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), player.getComponent().getClassName());
        // The player is told it was reached from channels.
        assertEquals("fromChannels", player.getStringExtra("from"));
        // The channel travels as a Serializable extra, and only its id is checked.
        assertEquals("ch-1", ((Channel) player.getSerializableExtra("intentChannel")).getId());
    }

    @Test
    public void anUnknownIdIsReported() {
        open("no-such-id");

        AppHost.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the HTTP status line of the backend's 404 answer for the unknown id.
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
    }
}
