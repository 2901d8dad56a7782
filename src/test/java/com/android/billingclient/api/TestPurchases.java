/*
 * Test code alone makes the billing stand-in paid: the next purchase flow reports a completed
 * purchase instead of the store's unpaid answer.
 */
package com.android.billingclient.api;

public final class TestPurchases {

    private TestPurchases() {
    }

    public static void payNextFlow() {
        synchronized (BillingClient.class) {
            BillingClient.nextFlowPaid = true;
        }
    }
}
