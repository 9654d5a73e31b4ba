/*
 * Shows the events list: onCreateView inflates the layout and tints its container from an optional
 * colour string in the fragment arguments. It then asks a fragment-scoped view model for the
 * events and fills the RecyclerView when they arrive. A null list from the view model shows a
 * server-error alert instead. The parent fragment, when it implements EventsInteractor, is handed
 * to the adapter so it receives taps on items.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.FragmentEventsBinding;
import com.garrilin.streannott.events.EventsViewModel;
import com.garrilin.streannott.events.interfaces.EventsInteractor;
import com.garrilin.streannott.util.SnackAlerts;

/**
 * The "events during the year" page of the schedule: all events by month. A tap on an event is
 * passed to the parent fragment, which opens its details.
 */
public class EventsFragment extends Fragment {

    private static final String ARG_BACKGROUND_COLOR = "backgroundColorArg";

    /**
     * Use this factory rather than the constructor, because the colour travels in the arguments
     * Bundle, which the fragment keeps when it is recreated, so onCreateView can read it again.
     */
    public static EventsFragment newInstance(String backgroundColor) {
        Bundle args = new Bundle();
        args.putString(ARG_BACKGROUND_COLOR, backgroundColor);
        EventsFragment fragment = new EventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentEventsBinding binding = FragmentEventsBinding.inflate(inflater, container, false);

        // The arguments are absent when the fragment was made with the bare constructor. Then no
        // colour is applied and the layout's own background stays.
        String backgroundColor = getArguments() != null ? getArguments().getString(ARG_BACKGROUND_COLOR) : null;
        if (!TextUtils.isEmpty(backgroundColor)) {
            // Color.parseColor accepts strings such as "#FF0000" and throws
            // IllegalArgumentException for any it cannot read. The catch keeps the default
            // background instead of failing the whole view.
            try {
                binding.container.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (IllegalArgumentException ignored) {
            }
        }

        // This is null when the fragment sits directly in an activity or its parent does not
        // implement the interface, and the adapter then gets null.
        EventsInteractor interactor = getParentFragment() instanceof EventsInteractor
                ? (EventsInteractor) getParentFragment() : null;
        binding.eventsRv.setLayoutManager(new LinearLayoutManager(requireContext()));

        EventsViewModel viewModel = new ViewModelProvider(this).get(EventsViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // captured binding is not used after that. Each non-null emission replaces the adapter as
        // a whole.
        viewModel.eventState.observe(getViewLifecycleOwner(), events -> {
            if (events == null) {
                SnackAlerts.show(requireActivity(), getString(R.string.server_error_try_again));
                return;
            }
            binding.eventsRv.setAdapter(new ScheduledEventsAdapter(events, interactor));
        });
        // The load starts once the observer is in place, and its result arrives through
        // eventState.
        viewModel.getEvents();
        return binding.getRoot();
    }
}
