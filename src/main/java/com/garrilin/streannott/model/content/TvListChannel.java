package com.garrilin.streannott.model.content;

/**
 * A channel of the recorded-programmes list.
 */
public class TvListChannel {
}
