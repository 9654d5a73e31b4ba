/*
 * Wraps a single code string that getCode reads, with no setter.
 */
package com.garrilin.streannott.model.user;

/**
 * A code shown on a TV to log it in from another device.
 */
public class LoginCode {

    private String code;

    public String getCode() {
        return code;
    }
}
