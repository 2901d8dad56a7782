/*
 * Plain stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served here).
 * A request for an ad; it carries nothing here. ERROR_CODE_NO_FILL is the code every load ends
 * with.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
