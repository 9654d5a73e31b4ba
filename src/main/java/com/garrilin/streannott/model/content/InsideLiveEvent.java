package com.garrilin.streannott.model.content;

/**
 * An Inside Live streaming event, as the streaming endpoints send it.
 */
public class InsideLiveEvent {
}
