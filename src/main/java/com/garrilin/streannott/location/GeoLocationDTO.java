/*
 * Gson fills the only field, countryCode, from the JSON answer; there is no setter.
 */
package com.garrilin.streannott.location;

/**
 * The answer of the geo lookup: where the device's address is.
 */
public class GeoLocationDTO {
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
