/*
 * Binding for activity_upgrade, with neither variables nor view fields. bind verifies the layout
 * tag before construction. The constructor maps one view and removes its layout tag, then links
 * the root to this binding with setRootTag, and invalidateAll requests the first binding pass.
 */
package com.lansano.app.android.huijiahealth.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds only the root of activity_upgrade; the screen reaches its views by id.
 */
public class ActivityUpgradeBinding extends NoVariableBinding {
    public ActivityUpgradeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here with a RuntimeException, before the constructor
        // runs.
        if (!"layout/activity_upgrade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpgradeBinding(bindingComponent, view);
    }
}
