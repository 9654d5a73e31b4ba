/*
 * Callback from ScheduledEventsAdapter's "more" button to the fragment that hosts the events list,
 * which EventsFragment finds as its parent fragment.
 */
package com.garrilin.streannott.events.interfaces;

import com.garrilin.streannott.events.model.ScheduledEvent;

/**
 * Implemented by the screen that opens an event's details when a listed event is tapped.
 */
public interface EventsInteractor {
    void onViewEventDetailsClick(ScheduledEvent scheduledEvent);
}
