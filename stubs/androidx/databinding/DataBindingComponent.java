/*
 * Stands in for androidx.databinding.DataBindingComponent (databinding-runtime, not served here).
 * The type of the component handed to every binding. A normal build generates it as an empty
 * interface when the app has no instance binding adapters, as is the case in this app.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
