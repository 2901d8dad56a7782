/*
 * Plain stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads, not served here). An
 * ad error, made with a code, a message and the domain that raised it; the app reads none of them,
 * so none is kept.
 */
package com.google.android.gms.ads;

public class AdError {

    public AdError(int code, String message, String domain) {
    }
}
