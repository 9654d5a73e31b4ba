/*
 * Serializable data holder for one set of artwork in a language: an id, a language code, a
 * default-language flag and three image strings for alternate, landscape and portrait use. It only
 * stores values through getters and setters and prints them in toString.
 */
package com.garrilin.streannott.model.user;

import java.io.Serializable;

public class ImagesInfos implements Serializable {

    private String id;
    private String languageCode;
    /**
     * A primitive, so it reads false until set, and an object built without it is never treated as
     * the default language.
     */
    private boolean defaultLanguage;
    /**
     * The three image fields start null and are stored exactly as given.
     */
    private String alternateImage;
    private String landscapeImage;
    private String portraitImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public boolean isDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(boolean defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public String getAlternateImage() {
        return alternateImage;
    }

    public void setAlternateImage(String alternateImage) {
        this.alternateImage = alternateImage;
    }

    public String getLandscapeImage() {
        return landscapeImage;
    }

    public void setLandscapeImage(String landscapeImage) {
        this.landscapeImage = landscapeImage;
    }

    public String getPortraitImage() {
        return portraitImage;
    }

    public void setPortraitImage(String portraitImage) {
        this.portraitImage = portraitImage;
    }

    /**
     * String fields are wrapped in single quotes, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "ImagesInfos{" +
                "id='" + id + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", defaultLanguage=" + defaultLanguage +
                ", alternateImage='" + alternateImage + '\'' +
                ", landscapeImage='" + landscapeImage + '\'' +
                ", portraitImage='" + portraitImage + '\'' +
                '}';
    }
}
