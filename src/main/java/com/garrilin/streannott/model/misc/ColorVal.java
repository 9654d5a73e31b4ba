/*
 * Holds one colour in two forms at once, the hex text and the packed int, with a no-argument
 * constructor and setters so it can be filled one field at a time.
 */
package com.garrilin.streannott.model.misc;

import android.graphics.Color;

/**
 * A colour as its hex string and its parsed int value, stored flattened in the DetailColors table.
 */
public class ColorVal {
    private String hex;
    private int val;

    public ColorVal() {
    }

    /**
     * Parses the hex string with Color.parseColor, which throws for a null or malformed value.
     */
    public ColorVal(String hex) {
        this.hex = hex;
        // For example "#FF0000" gives 0xFFFF0000, because a six-digit hex string gets full alpha
        // added.
        this.val = Color.parseColor(hex);
    }

    /**
     * Takes both values as given; nothing checks that val matches hex.
     */
    public ColorVal(String hex, int val) {
        this.hex = hex;
        this.val = val;
    }

    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
