/*
 * Plain stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play
 * Billing). Told how BillingClient.startConnection went.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
