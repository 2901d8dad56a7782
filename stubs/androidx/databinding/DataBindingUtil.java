/*
 * Stands in for androidx.databinding.DataBindingUtil (databinding-runtime, not served here).
 * Inflates a layout and builds its binding through the mapper
 * androidx.databinding.DataBinderMapperImpl, which hands the root view to the app's mapper.
 * No default component is ever set, so getDefaultComponent returns null.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /**
     * Inflates without attaching, adds the root to the parent when asked, and binds it; the
     * layouts here are single-rooted, so this matches attaching during inflation.
     */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(bindingComponent, root, layoutId);
    }

    /**
     * Returns the binding the mapper builds for a root view inflated from layoutId, or null when
     * no mapper knows that layout.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
