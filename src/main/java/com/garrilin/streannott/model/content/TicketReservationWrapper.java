/*
 * Pairs the validity flag with the reservation. ok defaults to false, so an answer that lacks it
 * counts as invalid.
 */
package com.garrilin.streannott.model.content;

/**
 * Answer of a ticket check: whether the ticket is valid and, if not, its reservation.
 */
public class TicketReservationWrapper {
    private boolean ok;
    private TicketReservation reservation;

    public boolean isOk() {
        return ok;
    }

    public TicketReservation getReservation() {
        return reservation;
    }
}
