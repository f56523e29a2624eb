/*
 * Binds the join layout's progress view, refresh layout, list and button. bind checks the root's
 * tag. The constructor then has mapBindings place the root and four tagged children into a
 * five-slot array, copies them into fields and queues a rebind. No variables or observed fields
 * exist, so executeBindings only resets the dirty flag, under the lock it shares with
 * invalidateAll and hasPendingBindings.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.app.android.huijiahealth.R;

public class JoinLvyiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The only child marked nullable; it is read from slot 1, keyed by R.id.joinLvyiProgress.
     */
    @Nullable
    public final View joinLvyiProgress;
    /**
     * The value -1 sets every bit, so a fresh binding reports pending work.
     */
    private long dirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // Slots 1 to 4 are the progress view, refresh layout, recycler view and button, matching
        // the casts in the constructor.
        viewsWithIds.put(R.id.joinLvyiProgress, 1);
        viewsWithIds.put(2131230904, 2);
        viewsWithIds.put(2131230903, 3);
        viewsWithIds.put(2131230900, 4);
    }

    public JoinLvyiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
            super(bindingComponent, view, 0);
            // Five slots: the root at 0 plus the four mapped ids.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds);
            this.button = (Button)bindings[4];
            this.joinLvyiProgress = (View)bindings[1];
            this.recyclerView = (RecyclerView)bindings[3];
            this.refreshLayout = (SmartRefreshLayout)bindings[2];
            this.rootLayout = (ConstraintLayout)bindings[0];
            // With the root's tag cleared, binding the same view again fails the tag check in
            // bind.
            this.rootLayout.setTag((Object)null);
            this.setRootTag(view);
            // Sets the flag to 1 and schedules executeBindings to run later.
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
              // Nonzero from construction or invalidateAll until executeBindings clears it.
              return this.dirtyFlags != 0L;
            }
          }

          @Override
          protected void executeBindings() {
            synchronized(this) {
              long dirty = this.dirtyFlags;
              // Clearing under the lock makes hasPendingBindings report false until another
              // invalidateAll.
              this.dirtyFlags = 0L;
            }
          }

          @NonNull
          public static JoinLvyiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
          }

          @NonNull
          public static JoinLvyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
            // DataBindingUtil builds the binding from the layout's tag, and activity_join_lvyi
            // leads to this class, so the cast holds.
            return (JoinLvyiBinding)DataBindingUtil.inflate(inflater, R.layout.activity_join_lvyi, root, attachToRoot, component);
          }

          @NonNull
          public static JoinLvyiBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
          }

          @NonNull
          public static JoinLvyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
            // No parent and no attach, then the tag-checked bind path.
            return bind(inflater.inflate(R.layout.activity_join_lvyi, null, false), component);
          }

          @NonNull
          public static JoinLvyiBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
          }

          @NonNull
          public static JoinLvyiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
            // Example: a view inflated from activity_coupon carries the tag
            // "layout/activity_coupon_0", so it fails here and throws a RuntimeException that
            // shows that tag.
            if (!"layout/activity_join_lvyi_0".equals(view.getTag())) {
              Object[] args = new Object[]{view.getTag()};
              throw new RuntimeException(String.format("view tag isn\'t correct on view:%s", args));
            } else {
              return new JoinLvyiBinding(component, view);
            }
          }

          @Override
          protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Nothing is observed, so no field change triggers a rebind.
            return false;
          }

          @Override
          public boolean setVariable(int variableId, @Nullable Object variable) {
            // Every id counts as handled, and the value is discarded.
            return true;
          }
}
