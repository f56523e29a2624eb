/*
 * Binds the coupon layout's root and its single RecyclerView. bind checks the root's tag, and the
 * constructor gathers both views into a two-slot array through mapBindings, stores them and queues
 * a rebind with invalidateAll. With no variables or observed fields, a rebind only clears the
 * dirty flag under the object's lock.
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

import com.lansano.app.android.huijiahealth.R;

public class CouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The value -1 keeps the binding pending until the constructor sets it to 1 and the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // The only mapped id fills slot 1, because slot 0 always holds the root.
        viewsWithIds.put(2131230813, 1);
    }

    public CouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
            super(bindingComponent, view, 0);
            // The count 2 is the root plus the recycler view.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds);
            this.recyclerView = (RecyclerView)bindings[1];
            this.rootLayout = (ConstraintLayout)bindings[0];
            // With the root's tag now null, giving the same view to bind again throws.
            this.rootLayout.setTag((Object)null);
            this.setRootTag(view);
            // Marks the binding dirty and schedules the first executeBindings, which runs later
            // and not inside the constructor.
            this.invalidateAll();
          }

          @Override
          public void invalidateAll() {
            synchronized(this) {
              this.dirtyFlags = 1L;
            }

            this.requestRebind();
          }

          @Override
          public boolean hasPendingBindings() {
            synchronized(this) {
              // True from construction or invalidateAll until executeBindings runs.
              return this.dirtyFlags != 0L;
            }
          }

          @Override
          protected void executeBindings() {
            synchronized(this) {
              // The read and the reset happen inside one synchronized block, so they act as one
              // step with respect to invalidateAll.
              long dirty = this.dirtyFlags;
              this.dirtyFlags = 0L;
            }
          }

          @NonNull
          public static CouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
          }

          @NonNull
          public static CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
            // The cast holds because inflating activity_coupon through DataBindingUtil yields this
            // binding class.
            return (CouponBinding)DataBindingUtil.inflate(inflater, R.layout.activity_coupon, root, attachToRoot, component)
      ;
          }

          @NonNull
          public static CouponBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
          }

          @NonNull
          public static CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
            // Inflated without a parent, then bound directly.
            return bind(inflater.inflate(R.layout.activity_coupon, null, false), component);
          }

          @NonNull
          public static CouponBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
          }

          @NonNull
          public static CouponBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
            // Example: a view whose tag is null or belongs to another layout throws a
            // RuntimeException that names that tag.
            if (!"layout/activity_coupon_0".equals(view.getTag())) {
              Object[] args = new Object[]{view.getTag()};
              throw new RuntimeException(String.format("view tag isn\'t correct on view:%s", args));
            } else {
              return new CouponBinding(component, view);
            }
          }

          @Override
          protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Nothing is observed, so no field change requests a rebind.
            return false;
          }

          @Override
          public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for any id while storing nothing.
            return true;
          }
}
