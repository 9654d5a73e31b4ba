package com.garrilin.streannott.events.model;

import java.io.Serializable;

/**
 * An event as the schedule screens list it.
 */
public class ScheduledEvent implements Serializable {
}
