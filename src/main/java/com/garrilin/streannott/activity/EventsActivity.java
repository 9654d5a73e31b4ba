/*
 * Loads the events available to the stored access token and picks the presentation from how many
 * come back. With more than one event it fills the grid and lets a tap open that event's details;
 * with exactly one it skips the grid and opens the details screen directly; with none it shows an
 * alert whose OK button leaves the screen. init runs before the request starts because the
 * response callback may fill the grid.
 */
package com.garrilin.streannott.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.R;
import com.garrilin.streannott.adapter.normal.EventsAdapter;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.model.reseller.Event;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsActivity extends BaseActivity implements BackHandledFragment.BackHandlerInterface {

    /**
     * Gets an adapter only when the request returns more than one event; otherwise it stays empty.
     */
    private GridView events_gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);

        init();
        getEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only a successful response with a body is acted on. An unsuccessful status shows nothing,
     * and a transport failure is only logged.
     */
    private void getEvents() {

        Logger.log("getEvents");
        AppController.getInstance().getApiInterface().getAllEvents(SharedPreferencesHelper.getFullAccessToken()).enqueue(new Callback<List<Event>>() {
            @Override
            public void onResponse(@NonNull Call<List<Event>> call, @NonNull Response<List<Event>> response) {

                if (response.isSuccessful() && response.body() != null) {

                    // Example: a body of three events fills the grid. A body of one opens that
                    // event's details at once, tagged from = "main" instead of the "events" used
                    // by grid taps.
                    if (response.body().size() > 1) {
                        populateEvents(response.body());
                    } else if (response.body().size() == 1) {

                        Intent i = new Intent(EventsActivity.this, EventDetailsActivity.class);
                        i.putExtra("intentTicketId", response.body().get(0).getId());
                        i.putExtra("from", "main");
                        startActivity(i);

                    } else if (response.body().size() == 0) {
                        // The OK listener is attached only when Helper returns a dialog.
                        final AlertDialog alertDialog = Helper.showAlert(EventsActivity.this, LocaleHelper.getStringWithLocaleById(R.string.no_events_title, SharedPreferencesHelper.getSelectedLanguage(), EventsActivity.this), LocaleHelper.getStringWithLocaleById(R.string.no_events_text, SharedPreferencesHelper.getSelectedLanguage(), EventsActivity.this), LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), EventsActivity.this));
                        if (alertDialog != null)
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    // After OK the activity handles back as if it were pressed, so
                                    // an empty result does not leave an empty grid on screen.
                                    EventsActivity.this.onBackPressed();
                                }
                            });
                    }


                }

            }

            @Override
            public void onFailure(@NonNull Call<List<Event>> call, @NonNull Throwable t) {
                Logger.logError("getEvents error ", t);
            }
        });


    }

    /**
     * Builds a fresh adapter on each call, so a repeated load replaces the grid contents instead
     * of adding to them.
     */
    private void populateEvents(List<Event> data) {

        EventsAdapter eventsAdapter = new EventsAdapter(this);
        for (Event item : data) {
            eventsAdapter.add(item);
        }
        events_gridview.setAdapter(eventsAdapter);

        events_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item is read back from the adapter by position. A null item is
                // ignored.
                Event data = (Event) parent.getItemAtPosition(position);
                if (data != null) {
                    Intent i = new Intent(EventsActivity.this, EventDetailsActivity.class);
                    i.putExtra("intentTicketId", data.getId());
                    i.putExtra("from", "events");
                    startActivity(i);
                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void init() {

        events_gridview = findViewById(R.id.events_gridview);
        // The column count comes from Helper.calculateColumnsLayoutGrid for this activity and is
        // set before any adapter is attached.
        events_gridview.setNumColumns(Helper.calculateColumnsLayoutGrid(this));

    }
}
