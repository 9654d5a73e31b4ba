/*
 * The station's display name and an info text, each null when the source leaves it out.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A radio's name and its info message.
 */
public class RadioInfo implements Serializable {
    private String name;
    private String infoMessage;

    public String getName() {
        return name;
    }

    public String getInfoMessage() {
        return infoMessage;
    }
}
