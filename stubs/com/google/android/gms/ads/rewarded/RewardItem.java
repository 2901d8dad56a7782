/*
 * Plain stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads, not
 * served here). The reward a rewarded ad grants; the app reads nothing from it.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
