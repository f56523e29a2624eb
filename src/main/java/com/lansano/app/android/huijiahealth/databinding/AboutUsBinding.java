/*
 * Typed view holder for the about-us layout. bind checks the root view's tag, then the constructor
 * has mapBindings collect the root and the tagged child views into an array and copies them into
 * fields. invalidateAll then queues a rebind. The binding has no variables or observed fields, so
 * each rebind only clears the dirty flag, and the synchronized blocks keep that flag consistent
 * across threads.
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
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;

public class AboutUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @Nullable
    public final View settingsNavBar;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textVersion;
    @NonNull
    public final TextView textFirst;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor narrows the flag to 1.
     */
    private long dirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        viewsWithIds.put(R.id.settingsNavBar, 1);
        viewsWithIds.put(R.id.textVersion, 2);
        viewsWithIds.put(2131231126, 3);
        viewsWithIds.put(2131231107, 4);
        viewsWithIds.put(2131231108, 5);
    }

    public AboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
            super(bindingComponent, view, 0);
            // The count 6 covers the root at slot 0 plus slots 1 to 5 from viewsWithIds.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds);
            this.rootLayout = (ConstraintLayout)bindings[0];
            // After the root's tag is cleared, passing this same view to bind again fails the tag
            // check and throws.
            this.rootLayout.setTag((Object)null);
            this.settingsNavBar = (View)bindings[1];
            this.textSecond = (TextView)bindings[4];
            this.textThird = (TextView)bindings[5];
            this.textVersion = (TextView)bindings[2];
            this.textFirst = (TextView)bindings[3];
            this.setRootTag(view);
            this.invalidateAll();
          }

          @Override
          public void invalidateAll() {
            synchronized(this) {
              this.dirtyFlags = 1L;
            }

            // requestRebind schedules executeBindings to run later instead of running it now.
            this.requestRebind();
          }

          @Override
          public boolean hasPendingBindings() {
            synchronized(this) {
              return this.dirtyFlags != 0L;
            }
          }

          @Override
          protected void executeBindings() {
            synchronized(this) {
              // Resetting to 0 makes hasPendingBindings report false until the next invalidateAll.
              long dirty = this.dirtyFlags;
              this.dirtyFlags = 0L;
            }
          }

          @NonNull
          public static AboutUsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
          }

          @NonNull
          public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
            // The layout id decides which binding DataBindingUtil creates, which is why the cast
            // to AboutUsBinding holds.
            return (AboutUsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about_us, root, attachToRoot, component);
          }

          @NonNull
          public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
          }

          @NonNull
          public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
            // Inflates with no parent and attachToRoot false, then binds the view directly through
            // the tag-checked bind.
            return bind(inflater.inflate(R.layout.activity_about_us, null, false), component);
          }

          @NonNull
          public static AboutUsBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
          }

          @NonNull
          public static AboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
            // Example: a view inflated from another layout, or a root that is already bound and
            // whose tag is now null, fails this test and throws with the actual tag in the
            // message.
            if (!"layout/activity_about_us_0".equals(view.getTag())) {
              Object[] args = new Object[]{view.getTag()};
              throw new RuntimeException(String.format("view tag isn't correct on view:%s", args));
            } else {
              return new AboutUsBinding(component, view);
            }
          }

          @Override
          protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so a field change never triggers a rebind.
            return false;
          }

          @Override
          public boolean setVariable(int variableId, @Nullable Object variable) {
            // Reports every id as handled even though nothing is stored.
            return true;
          }
}
