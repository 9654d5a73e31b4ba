/*
 * Pairs a language code with the category name to show for that language.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A category's name in one language.
 */
public class CategoryInfo implements Serializable {
    private String languageCode;
    private String name;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }
}
