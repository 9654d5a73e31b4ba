/*
 * Read-only record of a bought service: its id, the activeTo end value and its PackagePlan, each
 * read through a getter.
 */
package com.garrilin.streannott.model.user;

import com.garrilin.streannott.model.reseller.PackagePlan;

/**
 * A service the user has bought, with its plan and end date.
 */
public class ServiceDTO {
    private String id;
    private long activeTo;
    private PackagePlan packagePlan;

    public String getId() {
        return id;
    }

    public long getActiveTo() {
        return activeTo;
    }

    public PackagePlan getPackagePlan() {
        return packagePlan;
    }
}
