/*
 * Read-only reservation data: the time the ticket was used, as a long, plus the username, first
 * name and last name of whoever marked it.
 */
package com.garrilin.streannott.model.content;

/**
 * A ticket reservation, with who marked it used and when.
 */
public class TicketReservation {
    private long usedDate;
    private String markedByUsername;
    private String markedByFirstName;
    private String markedByLastName;

    public long getUsedDate() {
        return usedDate;
    }

    public String getMarkedByUsername() {
        return markedByUsername;
    }

    public String getMarkedByFirstName() {
        return markedByFirstName;
    }

    public String getMarkedByLastName() {
        return markedByLastName;
    }
}
