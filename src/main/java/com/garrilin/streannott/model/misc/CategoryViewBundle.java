/*
 * Immutable bundle that can only be made through its Builder. The builder takes the category up
 * front and the optional colour strings through chained calls, and build copies them into a new
 * bundle.
 */
package com.garrilin.streannott.model.misc;

import com.garrilin.streannott.model.content.Category;

/**
 * What the view-all screen of a category is opened with: the category and its colours.
 */
public class CategoryViewBundle {
    private Category category;
    private String backgroundColor;
    private String titleColor;

    /**
     * Private, so the builder is the only way to make a bundle; colours that were never added stay
     * null.
     */
    private CategoryViewBundle(Builder builder) {
        this.category = builder.category;
        this.backgroundColor = builder.backgroundColor;
        this.titleColor = builder.titleColor;
    }

    public static class Builder {
        private final Category category;
        private String backgroundColor;
        private String titleColor;

        public Builder(Category category) {
            this.category = category;
        }

        public Builder addBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Despite its name, this sets the title colour, which getTitleColor returns.
         */
        public Builder addTextColor(String titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Each call makes a fresh bundle from the builder's current values, so one builder can
         * produce several bundles.
         */
        public CategoryViewBundle build() {
            return new CategoryViewBundle(this);
        }
    }

    public Category getCategory() {
        return category;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }
}
