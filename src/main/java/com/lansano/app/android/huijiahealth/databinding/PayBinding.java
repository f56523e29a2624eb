/*
 * Binds the payment layout, exposing a pay button, a divider view and a RecyclerView. A
 * three-entry id table gives these views slots 1 to 3. The constructor lets mapBindings fill a
 * four-slot array with the root in slot 0, then casts the slots into fields. The dirty flag only
 * records whether a rebind is pending, since executeBindings has no expressions to apply. Creation
 * goes through inflate or bind, and bind enforces this layout's root tag.
 */
package com.lansano.app.android.huijiahealth.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansano.app.android.huijiahealth.R;

public class PayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The divider takes slot 1, the RecyclerView slot 2 and the button slot 3, matching the casts
     * in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final Button payButton;
    @Nullable
    public final View divider;
    @NonNull
    public final RecyclerView payRecycler;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Minus one keeps hasPendingBindings true from construction until the first executeBindings
     * pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(2131230961, 1);
        viewIds.put(R.id.payRecycler, 2);
        viewIds.put(2131230959, 3);
    }

    public PayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: three mapped ids plus the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        // The root's tag is cleared before the child fields are assigned. The order among these
        // assignments has no effect, because mapBindings has already filled every slot.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payButton = (Button) bindings[3];
        this.divider = (View) bindings[1];
        this.payRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Narrows the flag to bit 0 under the lock, then asks for a rebind, which later runs
        // executeBindings.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap to zero under the lock means an invalidateAll racing with this pass either
            // lands before it or leaves the flag set for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the pay layout into root, attaching it only when attachToRoot
        // is true, and returns a binding of this type.
        return DataBindingUtil.<PayBinding>inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, so the result is a standalone tree that bind then
        // checks by tag.
        return bind(inflater.inflate(R.layout.activity_pay, null, false), bindingComponent);
    }
    @NonNull
    public static PayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is missing or belongs to another layout, such as the pay
        // status layout.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayBinding(bindingComponent, view);
    }
}
