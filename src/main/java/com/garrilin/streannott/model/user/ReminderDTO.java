package com.garrilin.streannott.model.user;

/**
 * A programme reminder of the user.
 */
public class ReminderDTO {
}
