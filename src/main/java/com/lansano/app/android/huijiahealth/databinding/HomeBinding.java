/*
 * Binds the home layout's view pager and bottom tab view and holds an optional HomeViewModel. bind
 * checks the root's tag, the constructor fills a three-slot array through mapBindings, and
 * invalidateAll queues a rebind. setVariable sends variable id 1 to setViewModel and rejects every
 * other id. The view model is only stored: setting it does not mark the binding dirty, and
 * executeBindings reads nothing from it.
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

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.home.HomeViewModel;
import com.lansano.app.android.widgets.NoScrollViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class HomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final NoScrollViewPager viewPager;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final PageNavigationView pageNavigationView;
    @Nullable
    private HomeViewModel viewModel;
    /**
     * Starts with all bits set, and invalidateAll later narrows it to the value 2.
     */
    private long dirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        viewsWithIds.put(2131230863, 1);
        viewsWithIds.put(2131230953, 2);
    }

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Three slots: the root at 0, the pager at 1 and the navigation view at 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds);
        this.viewPager = (NoScrollViewPager)bindings[1];
        this.rootLayout = (ConstraintLayout)bindings[0];
        // A null tag on the root means a second bind on this view fails the tag check.
        this.rootLayout.setTag((Object)null);
        this.pageNavigationView = (PageNavigationView)bindings[2];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value, 2 here, keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Example: id 1 with a HomeViewModel or null stores it and returns true. Id 1 with a value
        // of any other type throws ClassCastException. Any other id returns false and leaves the
        // model unchanged.
        switch(variableId) {
            case 1:
                this.setViewModel((HomeViewModel)variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * This only assigns the field and requests no rebind, so the bound views are not refreshed by
     * this call.
     */
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset to 0 so that hasPendingBindings reports false until the next invalidateAll.
            long dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (HomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The null parent with attachToRoot false leaves the view detached when bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_home, (ViewGroup)null, false), component);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/activity_home_0".equals(view.getTag())) {
            // A null tag appears as "null" in the message.
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new HomeBinding(component, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }
}
