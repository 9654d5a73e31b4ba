/*
 * Holds the details-screen colours as unparsed strings together with an id, with a getter and
 * setter for each. DetailColors reads these getters and turns each string into a ColorVal, falling
 * back to a default for any string it cannot convert. Nothing here validates or normalises the
 * text.
 */
package com.garrilin.streannott.model.reseller;

public class DetailsColorsDTO {
    /**
     * May be null or empty; DetailColors then gives its instance a random UUID instead.
     */
    private String id;
    /**
     * Read by DetailColors into its backColor field; the two classes name this colour differently.
     */
    private String backMenuBtnColor;
    private String detailsTitleColor;
    /**
     * Becomes DetailColors.backgroundColor, which is a different field from backColor.
     */
    private String detailsBackgroundColor;
    private String detailsDescriptionColor;
    private String detailsExpandColor;
    private String detailsMetadataColor;
    /**
     * detailsIconsActiveColor and detailsInactiveColor feed activeIconColor and inactiveIconColor
     * in DetailColors.
     */
    private String detailsIconsActiveColor;
    private String detailsInactiveColor;
    /**
     * Feeds lockColor; like the rest it may hold any text, since only DetailColors checks it.
     */
    private String detailsLockColor;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBackMenuBtnColor() {
        return backMenuBtnColor;
    }

    public void setBackMenuBtnColor(String backMenuBtnColor) {
        this.backMenuBtnColor = backMenuBtnColor;
    }

    public String getDetailsTitleColor() {
        return detailsTitleColor;
    }

    public void setDetailsTitleColor(String detailsTitleColor) {
        this.detailsTitleColor = detailsTitleColor;
    }

    public String getDetailsBackgroundColor() {
        return detailsBackgroundColor;
    }

    public void setDetailsBackgroundColor(String detailsBackgroundColor) {
        this.detailsBackgroundColor = detailsBackgroundColor;
    }

    public String getDetailsDescriptionColor() {
        return detailsDescriptionColor;
    }

    public void setDetailsDescriptionColor(String detailsDescriptionColor) {
        this.detailsDescriptionColor = detailsDescriptionColor;
    }

    public String getDetailsExpandColor() {
        return detailsExpandColor;
    }

    public void setDetailsExpandColor(String detailsExpandColor) {
        this.detailsExpandColor = detailsExpandColor;
    }

    public String getDetailsMetadataColor() {
        return detailsMetadataColor;
    }

    public void setDetailsMetadataColor(String detailsMetadataColor) {
        this.detailsMetadataColor = detailsMetadataColor;
    }

    public String getDetailsIconsActiveColor() {
        return detailsIconsActiveColor;
    }

    public void setDetailsIconsActiveColor(String detailsIconsActiveColor) {
        this.detailsIconsActiveColor = detailsIconsActiveColor;
    }

    public String getDetailsInactiveColor() {
        return detailsInactiveColor;
    }

    public void setDetailsInactiveColor(String detailsInactiveColor) {
        this.detailsInactiveColor = detailsInactiveColor;
    }

    public String getDetailsLockColor() {
        return detailsLockColor;
    }

    public void setDetailsLockColor(String detailsLockColor) {
        this.detailsLockColor = detailsLockColor;
    }

    /**
     * Wraps each value in quotes, so an empty string shows as '' while a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "DetailsColors{" +
                "id='" + id + '\'' +
                ", backMenuBtnColor='" + backMenuBtnColor + '\'' +
                ", detailsTitleColor='" + detailsTitleColor + '\'' +
                ", detailsBackgroundColor='" + detailsBackgroundColor + '\'' +
                ", detailsDescriptionColor='" + detailsDescriptionColor + '\'' +
                ", detailsExpandColor='" + detailsExpandColor + '\'' +
                ", detailsMetadataColor='" + detailsMetadataColor + '\'' +
                ", detailsIconsActiveColor='" + detailsIconsActiveColor + '\'' +
                ", detailsInactiveColor='" + detailsInactiveColor + '\'' +
                ", detailsLockColor='" + detailsLockColor + '\'' +
                '}';
    }
}
