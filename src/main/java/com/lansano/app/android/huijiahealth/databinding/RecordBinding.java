/*
 * Binds the record screen's layout and exposes its RecyclerView. bind checks the root's tag before
 * building. The constructor maps views through the viewIds table, clears the root's tag and stores
 * the list. It then tags the root with this binding and calls invalidateAll, so a first rebind is
 * pending.
 */
package com.lansano.app.android.huijiahealth.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lansano.app.android.huijiahealth.R;

/**
 * Binds the record layout's root and its list, with no variables.
 */
public class RecordBinding extends NoVariableBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final RecyclerView recordRecycler;

    static {
        // The constructor reads the list from index 1 of the mapped array; index 0 holds the root.
        viewIds.put(R.id.recordRecycler, 1);
    }

    public RecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Two slots: one for the root and one for the single id in viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIds);
        ((View) bindings[0]).setTag(null);
        this.recordRecycler = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws, so only a view inflated from this layout is
        // accepted.
        if (!"layout/activity_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordBinding(bindingComponent, view);
    }
}
