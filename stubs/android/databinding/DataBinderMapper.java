// Stand-in for the data binding runtime's DataBinderMapper: maps a layout id to its binding class.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
