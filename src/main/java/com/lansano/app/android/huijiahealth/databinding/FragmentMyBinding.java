/*
 * Binding for fragment_my, with no variables and fields for the refresh layout and its list. bind
 * checks the root tag. The constructor maps three views by id and clears the root's layout tag,
 * then tags the root with this binding and schedules a rebind.
 */
package com.lansano.app.android.huijiahealth.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lansano.app.android.huijiahealth.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_my's list and its refresh layout, with no variables.
 */
public class FragmentMyBinding extends NoVariableBinding {
    /**
     * Maps view ids to slots in the array mapBindings returns: myRefresh to 1, myRecycler to 2;
     * slot 0 is the tagged root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final SmartRefreshLayout myRefresh;
    @NonNull
    public final RecyclerView myRecycler;

    static {
        viewIds.put(R.id.myRefresh, 1);
        viewIds.put(R.id.myRecycler, 2);
    }

    public FragmentMyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, viewIds);
        ((View) bindings[0]).setTag(null);
        // These casts throw ClassCastException if the layout's views change type.
        this.myRefresh = (SmartRefreshLayout) bindings[1];
        this.myRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }
}
