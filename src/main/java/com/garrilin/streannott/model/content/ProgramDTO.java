package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A programme of a channel's guide, as the channel carries it.
 */
public class ProgramDTO implements Serializable {
}
