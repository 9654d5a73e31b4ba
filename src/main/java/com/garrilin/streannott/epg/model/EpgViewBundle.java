/*
 * Immutable value made through its Builder; it is Serializable, so it can be put whole into a
 * Bundle or Intent.
 */
package com.garrilin.streannott.epg.model;

import java.io.Serializable;

/**
 * What the programme guide is opened with: where from (EpgFragment.FROM_STANDARD or FROM_PLAYER) and
 * its background colour.
 */
public class EpgViewBundle implements Serializable {
    private int openedFrom;
    private String backgroundColor;

    /**
     * Copies the builder's values, so changing the builder after build does not touch the built
     * bundle.
     */
    private EpgViewBundle(Builder builder) {
        this.openedFrom = builder.openedFrom;
        this.backgroundColor = builder.backgroundColor;
    }

    /**
     * Unset values stay at their defaults: openedFrom 0 and backgroundColor null.
     */
    public static class Builder {
        private int openedFrom;
        private String backgroundColor;

        public Builder setOpenedFrom(int openedFrom) {
            this.openedFrom = openedFrom;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public EpgViewBundle build() {
            return new EpgViewBundle(this);
        }
    }

    public int getOpenedFrom() {
        return openedFrom;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
