/*
 * Plain stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads, not
 * served here). The FrameLayout at the root of a native ad layout; it takes the asset views the
 * app registers and the ad it is given but keeps none of them, since no ad loads, and otherwise
 * lays out as a FrameLayout.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setNativeAd(NativeAd ad) {
    }
}
