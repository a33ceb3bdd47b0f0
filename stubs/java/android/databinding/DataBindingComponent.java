/*
 * Stand-in for android.databinding.DataBindingComponent, which the data binding generator writes
 * into the app with a getter per instance binding adapter. The app's bindings use no instance
 * adapter, so it has no members; they only pass it on.
 */
package android.databinding;

public interface DataBindingComponent {
}
