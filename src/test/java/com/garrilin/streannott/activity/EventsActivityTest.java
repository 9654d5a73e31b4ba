package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EventsActivityTest {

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
    public void listsTheEventsOfTheServer() {
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();

        GridView grid = activity.findViewById(R.id.events_gridview);
        AppHost.waitUntil(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // getView with no view to reuse inflates a fresh row for item 0.
        TextView title = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_event_title);
        assertEquals("Summer Concert", title.getText().toString());
    }
}
