/*
 * Plain stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
 * (Google Mobile Ads, not served here). The app only declares fields of this type and never loads
 * one, so it is the type alone.
 */
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAd {
}
