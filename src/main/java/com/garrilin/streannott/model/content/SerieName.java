/*
 * Pairs a language code with the series name in that language.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A series' name in one language.
 */
public class SerieName implements Serializable {
    private String languageCode;
    private String name;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }
}
