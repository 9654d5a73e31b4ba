/*
 * Hosts EventsFragment in a plain FragmentActivity and checks the schedule it loads from a local
 * backend server. With the server up, the list shows two events in order; with the server stopped
 * before the fragment opens, a snackbar shows the server-error text. Each test starts the backend
 * and logs in first, and the server is stopped afterwards.
 */
package com.garrilin.streannott.events.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
public class EventsFragmentTest {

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
    public void theSchedulePageListsTheEventsOfTheYear() {
        FragmentActivity host = openSchedulePage();

        RecyclerView list = host.findViewById(R.id.events_rv);
        // Waiting for a bound holder at position 1, not just for the adapter, ensures both rows
        // are laid out; otherwise findViewHolderForAdapterPosition below could return null.
        AppHost.waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.event_title_tv);
        assertEquals("Summer Concert", first.getText().toString());
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.event_title_tv);
        assertEquals("Film Night", second.getText().toString());
    }

    @Test
    public void aScheduleThatFailsToLoadSaysSo() {
        // Stopping the server before the fragment opens makes its schedule request fail, which is
        // the case under test.
        server.stop();
        FragmentActivity host = openSchedulePage();

        // The snackbar's text view uses the Material library's own id and exists only once a
        // snackbar has been shown.
        AppHost.waitUntil(() -> host.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(host.getString(R.string.server_error_try_again),
                ((TextView) host.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    /**
     * The fragment goes into the activity's content view with commitNow, so its view exists by the
     * time this returns. The colour string is the single argument newInstance takes here.
     */
    private static FragmentActivity openSchedulePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, EventsFragment.newInstance("#000000")).commitNow();
        return host;
    }
}
