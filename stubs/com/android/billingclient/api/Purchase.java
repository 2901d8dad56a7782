/*
 * Plain stand-in for com.android.billingclient.api.Purchase (Google Play Billing). A purchase as
 * the store's JSON text (orderId, packageName, productId, purchaseTime, purchaseState,
 * purchaseToken, acknowledged); the app reads only that text, so the signature it is made with is
 * not kept. Only a test can make the stand-in BillingClient report one.
 */
package com.android.billingclient.api;

public class Purchase {

    private final String originalJson;

    public Purchase(String jsonPurchaseInfo, String signature) {
        this.originalJson = jsonPurchaseInfo;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
