/*
 * Holds a name with its language code, and is Serializable so it can be kept in lists that are
 * passed in a Bundle or stored through a converter.
 */
package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * A setting's display name in one language.
 */
public class AppSettingInfo implements Serializable {
    private String languageCode;
    private String name;

    /**
     * Sets only the name; languageCode stays null, so language matching in AppSetting never
     * selects an info built here.
     */
    public AppSettingInfo(String name) {
        this.name = name;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }
}
