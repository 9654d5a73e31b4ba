/*
 * One price entry: the amount as a double, a currency code, the country it applies to, and an id
 * of its own.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A vod's price in one country's currency.
 */
public class Currency implements Serializable {
    private String id;
    private double price;
    private String currency;
    private String countryCode;

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
