// Stand-in for the data-binding runtime's DataBindingComponent: the app has no binding adapters,
// so the component is always null and only its type is needed.
package android.databinding;

public interface DataBindingComponent {
}
