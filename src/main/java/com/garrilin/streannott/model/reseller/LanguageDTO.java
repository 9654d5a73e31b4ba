/*
 * Holds one language code, read-only and Serializable so it can sit inside the reseller's stored
 * lists.
 */
package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * A language the reseller offers.
 */
public class LanguageDTO implements Serializable {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }
}
