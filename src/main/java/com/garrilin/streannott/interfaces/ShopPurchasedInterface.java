/*
 * Keeps cancellations separate by payment route: one method per route, each taking the
 * PackagePlan.
 */
package com.garrilin.streannott.interfaces;

import com.garrilin.streannott.model.reseller.PackagePlan;

/**
 * Cancel requests from the list of purchased plans, by the way the plan was paid.
 */
public interface ShopPurchasedInterface {

    /**
     * Called for plans paid through the Razor route.
     */
    void itemRazorPlanCanceled(PackagePlan packagePlan);

    /**
     * Called for plans bought in the app.
     */
    void itemInAppPlanCanceled(PackagePlan packagePlan);
}
