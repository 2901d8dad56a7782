/*
 * Plain stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served here).
 * The error a failed ad load reports; NO_FILL is the one every load here ends with.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    static final LoadAdError NO_FILL =
            new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
