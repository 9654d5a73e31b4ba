/*
 * Carries five colour strings for the schedule screen as a Serializable value object built with
 * its Builder. Any colour that is never set stays null, and the bundle cannot be changed once
 * built.
 */
package com.garrilin.streannott.schedule.model;

import java.io.Serializable;

/**
 * The colours the schedule screen is opened with.
 */
public class ScheduleViewBundle implements Serializable {
    /**
     * All String fields, so the whole bundle serializes; they are set only by the constructor,
     * which makes the bundle read-only.
     */
    private String backgroundColor;
    private String fontActiveColor;
    private String fontStandardColor;
    private String selectorColor;
    private String tabColor;

    private ScheduleViewBundle(Builder builder) {
        this.backgroundColor = builder.backgroundColor;
        this.fontActiveColor = builder.fontActiveColor;
        this.fontStandardColor = builder.fontStandardColor;
        this.selectorColor = builder.selectorColor;
        this.tabColor = builder.tabColor;
    }

    /**
     * Each setter returns the builder for chaining; build copies the current values, so later
     * calls on the builder do not change bundles already built.
     */
    public static class Builder {
        private String backgroundColor;
        private String fontActiveColor;
        private String fontStandardColor;
        private String selectorColor;
        private String tabColor;

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setFontActiveColor(String fontActiveColor) {
            this.fontActiveColor = fontActiveColor;
            return this;
        }

        public Builder setFontStandardColor(String fontStandardColor) {
            this.fontStandardColor = fontStandardColor;
            return this;
        }

        public Builder setSelectorColor(String selectorColor) {
            this.selectorColor = selectorColor;
            return this;
        }

        public Builder setTabColor(String tabColor) {
            this.tabColor = tabColor;
            return this;
        }

        public ScheduleViewBundle build() {
            return new ScheduleViewBundle(this);
        }
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontActiveColor() {
        return fontActiveColor;
    }

    public String getFontStandardColor() {
        return fontStandardColor;
    }

    public String getSelectorColor() {
        return selectorColor;
    }

    public String getTabColor() {
        return tabColor;
    }
}
