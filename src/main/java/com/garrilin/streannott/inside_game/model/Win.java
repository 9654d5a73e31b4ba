package com.garrilin.streannott.inside_game.model;

import java.io.Serializable;

/**
 * A prize the user has won.
 */
public class Win implements Serializable {
}
