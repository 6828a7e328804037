/*
 * Stand-in for the payment kit's listener com.mellalix.payment.kit.EmiPlanner (not served), told of choices in EmiPlanAdapter.
 */
package com.mellalix.payment.kit;

import data.EmiPlan;

public interface EmiPlanner {
    void selectPlan(EmiPlan plan, int position);
}
