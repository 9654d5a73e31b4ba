/*
 * Identifies a stream by language code only; VideoOnDemand takes its default language from the
 * first one.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * One language stream of a vod.
 */
public class Stream implements Serializable {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }
}
