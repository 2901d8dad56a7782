/*
 * Plain stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, not
 * served here). Told when a full-screen ad is shown, fails to show or is dismissed; no ad loads
 * here, so nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
