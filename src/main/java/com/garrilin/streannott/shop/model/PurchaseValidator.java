/*
 * Pairs a package plan with a nullable validity flag, which stays null until setValid is called.
 */
package com.garrilin.streannott.shop.model;

import com.garrilin.streannott.model.reseller.PackagePlan;

public class PurchaseValidator {
    private PackagePlan packagePlan;
    private Boolean isValid;

    public PurchaseValidator(PackagePlan packagePlan) {
        this.packagePlan = packagePlan;
    }

    public PackagePlan getPackagePlan() {
        return packagePlan;
    }

    public void setPackagePlan(PackagePlan packagePlan) {
        this.packagePlan = packagePlan;
    }

    public Boolean isValid() {
        return isValid;
    }

    public void setValid(Boolean valid) {
        isValid = valid;
    }
}
