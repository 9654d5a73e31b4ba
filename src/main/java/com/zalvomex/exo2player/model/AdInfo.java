package com.zalvomex.exo2player.model;

/**
 * The ad the player reports an ad event for.
 */
public class AdInfo {
}
