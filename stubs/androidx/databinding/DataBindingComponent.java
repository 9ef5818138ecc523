// Stand-in for data binding's runtime (androidx.databinding:databinding-runtime, not served here): the component a
// binding may be given; the bindings of this app use none.
package androidx.databinding;

public interface DataBindingComponent {
}
