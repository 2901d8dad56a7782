/*
 * Stands in for androidx.databinding.DataBinderMapper (databinding-runtime, not served here).
 * A mapper turns an inflated root view and its layout id into the binding made for that layout;
 * app.alvovel.DataBinderMapperImpl is one. collectDependencies names further mappers to ask.
 */
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
