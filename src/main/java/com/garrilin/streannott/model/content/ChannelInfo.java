/*
 * Holds only the language code of a channel's texts, with no text fields.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A channel's texts in one language.
 */
public class ChannelInfo implements Serializable {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }
}
