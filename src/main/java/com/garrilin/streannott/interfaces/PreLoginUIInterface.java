/*
 * A single method in which each such screen configures its own bar.
 */
package com.garrilin.streannott.interfaces;

/**
 * Screens shown before login, which set up their own action bar.
 */
public interface PreLoginUIInterface {
    void setupActionBar();
}
