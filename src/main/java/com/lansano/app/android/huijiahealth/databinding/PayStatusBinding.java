/*
 * Binds the payment status layout, exposing a status TextView and an action Button. The id table
 * assigns slot 1 to the text and slot 2 to the button. The constructor has mapBindings fill three
 * slots, with the root in slot 0, casts them into fields, clears the root's tag and marks the
 * binding dirty. Because nothing is bound, executeBindings only resets the flag that
 * hasPendingBindings reports. Every creation path, whether through DataBindingUtil or a direct
 * inflate, ends with a root carrying this layout's tag or with an exception.
 */
package com.lansano.app.android.huijiahealth.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;

public class PayStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Two entries, for slots 1 and 2, plus the root at slot 0 make the array size of three used in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits set at first, so a fresh binding reports pending work until executeBindings clears
     * it.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(2131230965, 1);
        viewIds.put(2131230964, 2);
    }

    public PayStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of three must stay one above the highest slot, 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag stops this root from being bound a second time through bind, since the
        // check would find null.
        this.rootLayout.setTag(null);
        // The button reads slot 2 and the text reads slot 1, so swapping the numbers in the static
        // block breaks these casts.
        this.actionButton = (Button) bindings[2];
        this.statusText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is set, because no variable needs a separate flag.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings zeroes the flag, and again after each
        // invalidateAll.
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
        // Takes and zeroes the flag in one locked step that pairs with invalidateAll.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static PayStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation for the pay status layout to DataBindingUtil,
        // with the component passed through.
        return DataBindingUtil.<PayStatusBinding>inflate(inflater, R.layout.activity_pay_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and no attachment give a detached tree, which is then validated by bind.
        return bind(inflater.inflate(R.layout.activity_pay_status, null, false), bindingComponent);
    }
    @NonNull
    public static PayStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, passing the root of the pay layout fails here because its tag names that
        // other layout.
        if (!"layout/activity_pay_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayStatusBinding(bindingComponent, view);
    }
}
