/*
 * Replacement for org.sufficientlysecure.htmltextview.HtmlTextView (html-textview, not served
 * here). A TextView that shows HTML; the callers format the HTML themselves with HtmlFormatter and
 * hand the Spanned to setText, so this is AppCompat's TextView with the constructors that layouts
 * and code use.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
