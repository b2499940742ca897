/*
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by any
 * registry). The app declares no binding adapters, so its component has nothing to hand out.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
