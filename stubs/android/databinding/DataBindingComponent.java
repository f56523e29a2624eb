// Stand-in for the data binding runtime's DataBindingComponent (empty, as in the real runtime).
package android.databinding;

public interface DataBindingComponent {
}
