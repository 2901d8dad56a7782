/*
 * Stands in for androidx.viewbinding.ViewBinding (the viewbinding library, not served here).
 * A binding object that holds the views of one inflated layout and hands out its root.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
