/*
 * Shared dirty-flag bookkeeping for bindings whose layouts declare no variables. invalidateAll
 * sets one flag and asks for a rebind, and executeBindings clears the flags, so hasPendingBindings
 * turns false once the framework has run that rebind.
 */
package com.lansano.app.android.huijiahealth.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base of the bindings whose layouts declare no variables: a rebind only clears the dirty flag.
 */
public abstract class NoVariableBinding extends ViewDataBinding {
    /**
     * -1 sets every bit, so a new binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    protected NoVariableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which fits onFieldChange reporting no change.
        super(bindingComponent, root, 0);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
