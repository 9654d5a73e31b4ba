/*
 * Holds a plan's name and description for one language code; callers pick the entry that matches,
 * since nothing here does the choosing.
 */
package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * A package plan's name and description in one language.
 */
public class PackagePlanInfoDTO implements Serializable {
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
