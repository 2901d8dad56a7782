/*
 * Plain stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads, not served
 * here). The FrameLayout where a native ad's media would show; no ad loads, so it stays empty.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
