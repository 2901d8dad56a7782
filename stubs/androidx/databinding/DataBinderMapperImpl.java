/*
 * Stands in for the class androidx.databinding.DataBinderMapperImpl that a data binding build
 * generates into the app. DataBindingUtil asks it for bindings; it merges the app's own mapper,
 * app.alvovel.DataBinderMapperImpl, with the mappers that one depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.alvovel.DataBinderMapperImpl());
    }
}
