/*
 * Plain stand-in for com.android.billingclient.api.BillingClient (Google Play Billing; the
 * billing service can't be reached here). It answers unpaid:
 *  - startConnection succeeds (OK) and the client is ready until endConnection.
 *  - querySkuDetailsAsync answers OK with one SkuDetails per requested id, the price being
 *    placeholder text.
 *  - launchBillingFlow starts the "flow" (OK) and then tells the purchases listener
 *    USER_CANCELED with no purchases.
 * Only test code can change the last point: nextFlowPaid is package-private and nothing outside
 * the tests sets it; the next flow then reports OK with one Purchase for the product. Every answer
 * is posted on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    /** Product types. */
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Response codes of BillingResult. */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
    }

    /** Set by test code alone (in this package, under src/test) to make the next flow paid. */
    static boolean nextFlowPaid;
    private static int purchaseCount;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Uses up the tests' switch: 0 for an unpaid flow, else the number of the new purchase. */
    private static synchronized int takePaidPurchaseNumber() {
        if (!nextFlowPaid) {
            return 0;
        }
        nextFlowPaid = false;
        return ++purchaseCount;
    }

    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult result;
        final List<SkuDetails> details;
        if (!ready) {
            result = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
            details = null;
        } else if (params.getSkuType() == null || params.getSkuType().isEmpty()) {
            result = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
            details = null;
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            details = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                details.add(skuDetailsFor(sku, params.getSkuType()));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(result, details);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        final SkuDetails skuDetails = params.getSkuDetails();
        if (skuDetails == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SKU details can't be null.");
        }
        final String packageName = activity.getPackageName();
        final int number = takePaidPurchaseNumber();
        post(new Runnable() {
            @Override
            public void run() {
                if (number > 0) {
                    purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                            Collections.singletonList(purchaseFor(skuDetails.getSku(), packageName, number)));
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(
                            new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled."), null);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static SkuDetails skuDetailsFor(String sku, String type) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", type);
            json.put("price", "Price placeholder");
            json.put("title", sku);
            json.put("description", "");
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase purchaseFor(String sku, String packageName, int number) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "LOCAL.ORDER." + number);
            json.put("packageName", packageName);
            json.put("productId", sku);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", "local-purchase-token-" + UUID.randomUUID());
            json.put("acknowledged", false);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
