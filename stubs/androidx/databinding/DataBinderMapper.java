// Stand-in for data binding's runtime (androidx.databinding:databinding-runtime, not served here): makes the binding
// of a layout from its inflated root. The app's generated androidx.databinding.DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
