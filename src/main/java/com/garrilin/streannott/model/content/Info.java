/*
 * General text for one language: a language code with a name and a description, read-only once
 * filled.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A name and description in one language.
 */
public class Info implements Serializable {
    private String languageCode;
    private String name;
    private String description;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
