// Stand-in for the data binding runtime's DataBindingUtil: inflates or finds a layout's root and hands it
// to the app's DataBinderMapperImpl, which builds the layout's binding.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper mapper;

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("android.databinding.DataBinderMapperImpl").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return mapper;
    }

    public static DataBindingComponent getDefaultComponent() {
        // Always null, as this stub lacks the library's setDefaultComponent.
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The library binds every child a merge layout adds; this stub binds only the last.
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) view = parent.getChildAt(parent.getChildCount() - 1);
        return bind(view, layoutId, component);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) return (T) tag;
        String name = String.valueOf(tag);
        if (!name.startsWith("layout/")) throw new IllegalArgumentException("View is not a binding layout: " + tag);
        // The library gets the layout id from its mapper; this stub looks the name up in
        // resources.
        name = name.substring(7, name.lastIndexOf('_'));
        return bind(root, root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName()), component);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId, DataBindingComponent component) {
        return (T) mapper().getDataBinder(component, root, layoutId);
    }
}
