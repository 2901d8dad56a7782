/*
 * Replacement for org.sufficientlysecure.htmltextview.HtmlTextView (html-textview, not served
 * here). A TextView that shows HTML; the callers format the HTML themselves with HtmlFormatter and
 * hand the Spanned to setText, so this is AppCompat's TextView with the constructor that layouts
 * inflate it with.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
