/*
 * Read-only record of the registered device's id, kind and OS version, read through getters only;
 * the class itself sets none of them.
 */
package com.garrilin.streannott.model.user;

/**
 * This device as registered with the server.
 */
public class Device {
    private String id;
    private String kind;
    private String osVersion;

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
