/*
 * Replacement for com.loopeer.shadow.ShadowView (the loopeer shadow library, not served here).
 * A FrameLayout that the row layouts wrap around a card; the app calls nothing on it, so it lays
 * out its children as a FrameLayout does and takes the constructor that inflation uses. The
 * library's drawn shadow is not reproduced.
 */
package com.loopeer.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
