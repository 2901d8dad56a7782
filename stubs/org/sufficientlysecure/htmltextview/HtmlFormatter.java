/*
 * Replacement for org.sufficientlysecure.htmltextview.HtmlFormatter (html-textview, not served
 * here). Turns the builder's HTML into a Spanned with the framework's android.text.Html (legacy
 * mode, the builder's image getter for <img>), dropping the trailing line breaks and spaces that
 * block tags leave at the end. Null HTML gives an empty text.
 */
package org.sufficientlysecure.htmltextview;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class HtmlFormatter {

    private HtmlFormatter() {
    }

    public static Spanned formatHtml(HtmlFormatterBuilder builder) {
        String html = builder.getHtml() == null ? "" : builder.getHtml();
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, builder.getImageGetter(), null);
        int end = spanned.length();
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        if (end == spanned.length()) {
            return spanned;
        }
        return new SpannableStringBuilder(spanned, 0, end);
    }
}
