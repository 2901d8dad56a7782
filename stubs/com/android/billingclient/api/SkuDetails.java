/*
 * Plain stand-in for com.android.billingclient.api.SkuDetails (Google Play Billing). A product's
 * details as a JSON text; the stand-in BillingClient makes one per requested id, with placeholder
 * price text, since no store answers here.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }
}
