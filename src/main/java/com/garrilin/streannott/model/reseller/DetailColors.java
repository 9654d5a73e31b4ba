/*
 * Turns a DetailsColorsDTO of raw colour strings into ColorVal objects for the details screen, one
 * field per colour. The converting constructor parses each string on its own, and a failure
 * replaces only that colour with the matching DetailsConstants default, so one bad value does not
 * spoil the rest. A missing DTO gives an all-default instance, while the no-argument constructor
 * leaves every field null. After construction the values are read and replaced through plain
 * getters and setters, which do no parsing or checking.
 */
package com.garrilin.streannott.model.reseller;

import android.text.TextUtils;

import com.garrilin.streannott.application_layout.details.DetailsConstants;
import com.garrilin.streannott.model.misc.ColorVal;

import java.util.UUID;

public class DetailColors {
    /**
     * Public and outside the getter/setter pairs; the converting constructor always assigns it,
     * either from the DTO or as a fresh random UUID.
     */
    public String id;
    /**
     * Colour fields are package-private, so code outside the package reaches them through the
     * accessors below. A fallback holds the DetailsConstants object by reference, so every
     * instance that fell back shares that same object.
     */
    ColorVal backColor;
    ColorVal descriptionColor;
    ColorVal titleColor;
    ColorVal metadataColor;
    ColorVal expandIconColor;
    ColorVal activeIconColor;
    ColorVal inactiveIconColor;
    ColorVal lockColor;
    ColorVal backgroundColor;

    /**
     * Leaves id and every colour null, unlike the converting constructor, which assigns all of
     * them on both of its branches.
     */
    public DetailColors() {
    }

    /**
     * A null dto gives an instance with a random id and default colours.
     */
    public DetailColors(DetailsColorsDTO dto) {
        if (dto != null) {
            // TextUtils.isEmpty is true for both null and "", so either kind of missing id gets a
            // random UUID; any other id, even one of only spaces, is kept as is.
            if (!TextUtils.isEmpty(dto.getId())) {
                this.id = dto.getId();
            } else {
                this.id = UUID.randomUUID().toString();
            }

            // Each colour has its own try, so whatever ColorVal's constructor throws for one
            // string sets only that colour to its default and the later colours are still tried;
            // the catch takes any Exception.
            try {
                // The DTO calls this colour backMenuBtnColor; it lands in backColor, with
                // MENU_COLOR as its default.
                this.backColor = new ColorVal(dto.getBackMenuBtnColor());
            } catch (Exception e) {
                this.backColor = DetailsConstants.MENU_COLOR;
            }
            try {
                this.descriptionColor = new ColorVal(dto.getDetailsDescriptionColor());
            } catch (Exception e) {
                this.descriptionColor = DetailsConstants.DESCRIPTION_COLOR;
            }
            try {
                this.titleColor = new ColorVal(dto.getDetailsTitleColor());
            } catch (Exception e) {
                this.titleColor = DetailsConstants.TITLE_COLOR;
            }
            try {
                this.metadataColor = new ColorVal(dto.getDetailsMetadataColor());
            } catch (Exception e) {
                this.metadataColor = DetailsConstants.METADATA_COLOR;
            }
            try {
                this.expandIconColor = new ColorVal(dto.getDetailsExpandColor());
            } catch (Exception e) {
                this.expandIconColor = DetailsConstants.EXPAND_COLOR;
            }

            try {
                this.activeIconColor = new ColorVal(dto.getDetailsIconsActiveColor());
            } catch (Exception e) {
                this.activeIconColor = DetailsConstants.ICONS_ACTIVE_COLOR;
            }
            try {
                this.inactiveIconColor = new ColorVal(dto.getDetailsInactiveColor());
            } catch (Exception e) {
                this.inactiveIconColor = DetailsConstants.ICONS_INACTIVE_COLOR;
            }

            // This branch always gives lockColor either a parsed value or LOCK_COLOR.
            try {
                this.lockColor = new ColorVal(dto.getDetailsLockColor());
            } catch (Exception e) {
                this.lockColor = DetailsConstants.LOCK_COLOR;
            }

            // backgroundColor is a separate field from backColor above: the two come from
            // different DTO fields and have different defaults.
            try {
                this.backgroundColor = new ColorVal(dto.getDetailsBackgroundColor());
            } catch (Exception e) {
                this.backgroundColor = DetailsConstants.BACKGROUND_COLOR;
            }
        } else {
            // This branch sets every field to its default.
            this.id = UUID.randomUUID().toString();
            this.backColor = DetailsConstants.MENU_COLOR;
            this.descriptionColor = DetailsConstants.DESCRIPTION_COLOR;
            this.titleColor = DetailsConstants.TITLE_COLOR;
            this.metadataColor = DetailsConstants.METADATA_COLOR;
            this.expandIconColor = DetailsConstants.EXPAND_COLOR;

            this.activeIconColor = DetailsConstants.ICONS_ACTIVE_COLOR;
            this.inactiveIconColor = DetailsConstants.ICONS_INACTIVE_COLOR;
            this.lockColor = DetailsConstants.LOCK_COLOR;

            this.backgroundColor = DetailsConstants.BACKGROUND_COLOR;
        }
    }

    /**
     * Getters return the stored object itself, and setters store whatever they are given, null
     * included, without the fallback the constructor applies.
     */
    public ColorVal getBackColor() {
        return backColor;
    }

    public void setBackColor(ColorVal backColor) {
        this.backColor = backColor;
    }

    public ColorVal getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(ColorVal descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public ColorVal getMetadataColor() {
        return metadataColor;
    }

    public void setMetadataColor(ColorVal metadataColor) {
        this.metadataColor = metadataColor;
    }

    public ColorVal getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(ColorVal titleColor) {
        this.titleColor = titleColor;
    }

    public ColorVal getActiveIconColor() {
        return activeIconColor;
    }

    public void setActiveIconColor(ColorVal activeIconColor) {
        this.activeIconColor = activeIconColor;
    }

    public ColorVal getInactiveIconColor() {
        return inactiveIconColor;
    }

    public void setInactiveIconColor(ColorVal inactiveIconColor) {
        this.inactiveIconColor = inactiveIconColor;
    }

    public ColorVal getExpandIconColor() {
        return expandIconColor;
    }

    public void setExpandIconColor(ColorVal expandIconColor) {
        this.expandIconColor = expandIconColor;
    }

    public ColorVal getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(ColorVal backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public ColorVal getLockColor() {
        return lockColor;
    }

    public void setLockColor(ColorVal lockColor) {
        this.lockColor = lockColor;
    }

    /**
     * Lists the id and all nine colours, each through ColorVal's own toString.
     */
    @Override
    public String toString() {
        return "DetailColors{" +
                "id='" + id + '\'' +
                ", backColor=" + backColor +
                ", descriptionColor=" + descriptionColor +
                ", metadataColor=" + metadataColor +
                ", titleColor=" + titleColor +
                ", activeIconColor=" + activeIconColor +
                ", inactiveIconColor=" + inactiveIconColor +
                ", expandIconColor=" + expandIconColor +
                ", backgroundColor=" + backgroundColor +
                ", lockColor=" + lockColor +
                '}';
    }
}
