/*
 * Plain stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads, not served here).
 * Told by AdLoader that a load failed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
