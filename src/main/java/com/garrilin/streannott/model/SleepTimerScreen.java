package com.garrilin.streannott.model;

/**
 * What the sleep timer screen shows.
 */
public class SleepTimerScreen {
}
