/*
 * Fetches one event by id with the stored access token. On success it saves the event as the
 * actual event and fills a one-page pager with its share page under the event's name. A failed
 * call or an empty body only hides the progress and shows a retry message, and the screen stays
 * empty. startScanIntent opens the scanner on top of this screen.
 */
package com.garrilin.streannott.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.fragment.EventShareFragment;
import com.garrilin.streannott.model.reseller.Event;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One event, opened from the events screen with its id in "intentTicketId". The event is loaded,
 * kept as the actual event for its pages, and its share page is shown; from there door staff can
 * start the ticket scanner.
 */
public class EventDetailsActivity extends BaseActivity {

    private TextView eventDetailsTitle;
    private ViewPager eventDetailsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);

        eventDetailsTitle = findViewById(R.id.event_details_title);
        eventDetailsPager = findViewById(R.id.event_details_pager);

        // A missing extra passes a null id to the request.
        getEvent(getIntent().getStringExtra("intentTicketId"));
    }

    private void getEvent(String eventId) {
        Logger.log("getEvent " + eventId);
        AppController.getInstance().getApiInterface().getEventById(SharedPreferencesHelper.getFullAccessToken(), eventId).enqueue(new Callback<Event>() {
            @Override
            public void onResponse(@NonNull Call<Event> call, @NonNull Response<Event> response) {
                hideGlobalProgress();
                // A successful response with no body is handled like an error.
                if (response.isSuccessful() && response.body() != null) {
                    populateEvent(response.body());
                } else {
                    showSnackbarMessage(R.string.server_error_try_again);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Event> call, @NonNull Throwable t) {
                Logger.logError("getEvent error ", t);
                hideGlobalProgress();
                showSnackbarMessage(R.string.server_error_try_again);
            }
        });
    }

    /**
     * The pages read the event from preferences, so it is stored before the pager is filled.
     */
    private void populateEvent(Event event) {
        SharedPreferencesHelper.putActualEvent(event);
        // With no info, the title is left blank.
        eventDetailsTitle.setText(event.getInfo() != null ? event.getInfo().getName() : "");

        // With this behaviour only the shown page is resumed; the pager has just one page anyway.
        eventDetailsPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it holds no fragment for the position,
                // so creating a new one per call is expected.
                return new EventShareFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // The same title for every position, as there is only one page.
                return getString(R.string.share_event_title);
            }
        });
    }

    /**
     * Opens the door staff's ticket scanner.
     */
    public void startScanIntent() {
        // This activity stays underneath, so back from the scanner returns to the event.
        startActivity(new Intent(this, ScanTicketsActivity.class));
    }
}
