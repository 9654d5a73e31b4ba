/*
 * Shows one event's details, taken from an EventDetailsViewBundle in the arguments. onCreateView
 * applies the bundle's colour to the container and then fills the views through populate. The
 * binding is only a local variable and no subscriptions are made, so there is nothing to release
 * in onDestroyView. If the bundle or its event is missing, the layout keeps its default content.
 */
package com.garrilin.streannott.events.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilin.streannott.databinding.FragmentEventsDetailsBinding;
import com.garrilin.streannott.events.model.EventDetailsViewBundle;
import com.garrilin.streannott.events.model.ScheduledEvent;
import com.garrilin.streannott.util.DateTimeParser;
import com.squareup.picasso.Picasso;

/**
 * The details of one scheduled event: date, title, location, image and description, on the
 * background colour of the screen it was opened from.
 */
public class EventsDetailsFragment extends Fragment {

    public static final String TAG = EventsDetailsFragment.class.getSimpleName();
    private static final String ARG_EVENT_DETAILS_VIEW_BUNDLE = "eventDetailsViewBundleArg";

    public static EventsDetailsFragment newInstance(EventDetailsViewBundle eventDetailsViewBundle) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_EVENT_DETAILS_VIEW_BUNDLE, eventDetailsViewBundle);
        EventsDetailsFragment fragment = new EventsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentEventsDetailsBinding binding = FragmentEventsDetailsBinding.inflate(inflater, container, false);

        // Missing arguments give a null bundle, and the screen is then returned unfilled.
        EventDetailsViewBundle viewBundle = getArguments() != null
                ? (EventDetailsViewBundle) getArguments().getSerializable(ARG_EVENT_DETAILS_VIEW_BUNDLE) : null;
        if (viewBundle != null) {
            if (!TextUtils.isEmpty(viewBundle.getBackgroundColor())) {
                try {
                    // An unreadable colour string throws IllegalArgumentException here, and the
                    // container keeps its layout background.
                    binding.container.setBackgroundColor(Color.parseColor(viewBundle.getBackgroundColor()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            populate(binding, viewBundle.getScheduledEvent());
        }
        return binding.getRoot();
    }

    private void populate(FragmentEventsDetailsBinding binding, ScheduledEvent event) {
        if (event == null) {
            return;
        }
        // The date line is two DateTimeParser formats of the same startTime, joined by a space.
        binding.eventDetailsDate.setText(DateTimeParser.parseStartTimeEEEEMMMMdd(event.getStartTime())
                + " " + DateTimeParser.parseStartTimeHHmm(event.getStartTime()));
        binding.eventDetailsTitle.setText(event.getTitle());
        binding.eventDetailsSubtitle.setText(event.getLocation());
        binding.eventDetailsDescription.setText(event.getDescription());
        // Without an image url, Picasso is not called and the ImageView keeps its layout default.
        if (!TextUtils.isEmpty(event.getImage())) {
            Picasso.get().load(event.getImage()).into(binding.eventDetailsImage);
        }
    }
}
