/*
 * Prepares the server's events for the schedule list. convertFromDTOToEvent maps each Event to a
 * ScheduledEvent, and transform then orders those objects by start time and marks where each month
 * begins.
 */
package com.garrilin.streannott.events;

import com.garrilin.streannott.events.model.ScheduledEvent;
import com.garrilin.streannott.model.reseller.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Turns the server's events into the list the schedule screens show.
 */
public class EventsUtil {

    /**
     * Gives one ScheduledEvent per input, in input order; an empty list gives an empty list.
     */
    public static List<ScheduledEvent> convertFromDTOToEvent(List<Event> events) {
        List<ScheduledEvent> scheduledEvents = new ArrayList<>();
        for (Event event : events) {
            ScheduledEvent scheduledEvent = new ScheduledEvent();
            scheduledEvent.setId(event.getId());
            // When an event has no info, its title and description stay null.
            if (event.getInfo() != null) {
                scheduledEvent.setTitle(event.getInfo().getName());
                scheduledEvent.setDescription(event.getInfo().getDescription());
            }
            scheduledEvent.setLocation(event.getLocation());
            scheduledEvent.setImage(event.getImage());
            scheduledEvent.setStartTime(event.getEventStart());
            scheduledEvents.add(scheduledEvent);
        }
        return scheduledEvents;
    }

    /**
     * Sorts the events by start time and puts the month name ("MMMM yyyy") on the first event of
     * each month.
     */
    public static List<ScheduledEvent> transform(List<ScheduledEvent> events) {
        // Only this copied list is reordered, so the caller's list keeps its order. The
        // ScheduledEvent objects are shared, though, and their monthHeader is changed in place.
        List<ScheduledEvent> sorted = new ArrayList<>(events);
        Collections.sort(sorted, Comparator.comparingLong(ScheduledEvent::getStartTime));

        // Month names follow the device's default locale.
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        String previousMonth = null;
        for (ScheduledEvent event : sorted) {
            String month = monthFormat.format(new Date(event.getStartTime()));
            // Keys are compared as formatted text that includes the year. For example, two March
            // events and then an April event give "March <year>", null and "April <year>". The
            // same month in different years gets separate headers, because the year differs.
            event.setMonthHeader(month.equals(previousMonth) ? null : month);
            previousMonth = month;
        }
        return sorted;
    }
}
