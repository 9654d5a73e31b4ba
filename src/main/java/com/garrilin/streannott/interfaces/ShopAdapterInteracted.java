/*
 * Forwards the plan list's events to the shop screen: choosing, continuing, entering a code,
 * switching the view and submitting a code.
 */
package com.garrilin.streannott.interfaces;

import com.garrilin.streannott.model.reseller.PackagePlan;

/**
 * What the rows of the shop's plan list report to the shop screen.
 */
public interface ShopAdapterInteracted {

    /**
     * Continue was pressed on a plan; the object is the PackagePlan.
     */
    void itemPlanClicked(Object object);

    /**
     * The plan comes typed here, unlike itemPlanClicked.
     */
    void itemPlanSelected(PackagePlan packagePlan);

    /**
     * The plan's row was tapped to enter a code, or to take a free plan.
     */
    void itemCodeClicked(PackagePlan packagePlan);

    /**
     * Called without arguments when the plans view is switched.
     */
    void plansViewSwitched();

    /**
     * Passes the code text on as given.
     */
    void codeSubmitted(String code);
}
