/*
 * Binds the mutual aid details layout, exposing its guidelines, key and value text views, radio
 * buttons, divider, avatar image and submit button as fields. The static block gives twenty-five
 * view ids slots 1 to 25. mapBindings then fills a twenty-six-slot array with the root at slot 0.
 * The constructor casts slots into fields by number, not in the order the fields are declared.
 * With no variables, invalidateAll and executeBindings only set and clear the pending flag, and
 * every inflate and bind path passes through one tag check on the root.
 */
package com.lansano.app.android.huijiahealth.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;

public class MutualAidDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each slot number here is the index that one field reads in the constructor. Changing a
     * number without changing the matching cast hands that field a different view.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final Button submitButton;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView detailValueOne;
    @NonNull
    public final TextView balanceKey;
    @NonNull
    public final TextView detailValueTwo;
    @NonNull
    public final TextView effectiveDateKey;
    @NonNull
    public final TextView detailValueThree;
    @NonNull
    public final TextView freezeKey;
    @NonNull
    public final TextView detailValueFour;
    @NonNull
    public final TextView idCardKey;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView detailValueFive;
    @NonNull
    public final TextView joinTimeKey;
    @NonNull
    public final TextView detailValueSix;
    @NonNull
    public final TextView nameKey;
    @NonNull
    public final TextView detailValueSeven;
    @NonNull
    public final TextView detailValueEight;
    @NonNull
    public final TextView statusKey;
    @NonNull
    public final TextView detailValueNine;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Minus one marks the binding as pending from the moment it exists, before invalidateAll
     * narrows it to bit 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.aidDetailsStart, 1);
        viewIds.put(R.id.aidDetailsEnd, 2);
        viewIds.put(R.id.aidDetailsTextNameKey, 3);
        viewIds.put(2131230776, 4);
        viewIds.put(R.id.aidDetailsTextIDCardKey, 5);
        viewIds.put(2131230771, 6);
        viewIds.put(R.id.aidDetailsTextStatusKey, 7);
        viewIds.put(2131230779, 8);
        viewIds.put(R.id.aidDetailsTextJoinTimeKey, 9);
        viewIds.put(2131230774, 10);
        viewIds.put(R.id.aidDetailsTextEffectiveDateKey, 11);
        viewIds.put(2131230767, 12);
        viewIds.put(R.id.aidDetailsDivider, 13);
        viewIds.put(R.id.aidDetailsTextInfo, 14);
        viewIds.put(R.id.aidDetailsTextBalanceKey, 15);
        viewIds.put(2131230765, 16);
        viewIds.put(2131230760, 17);
        viewIds.put(2131230761, 18);
        viewIds.put(2131230763, 19);
        viewIds.put(2131230762, 20);
        viewIds.put(R.id.aidDetailsTextFreezeKey, 21);
        viewIds.put(2131230769, 22);
        viewIds.put(2131230781, 23);
        viewIds.put(2131230778, 24);
        viewIds.put(2131230757, 25);
    }

    public MutualAidDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twenty-six is one more than the highest slot in viewIds, 25, because slot 0 holds the
        // root.
        Object[] bindings = mapBindings(bindingComponent, root, 26, includes, viewIds);
        // Fields pair with slots by number, not by declaration order. For example, detailValueOne
        // reads slot 16 while detailValueSix reads slot 4, and firstRadio, secondRadio and
        // thirdRadio take slots 18, 20 and 19.
        this.submitButton = (Button) bindings[25];
        this.divider = (View) bindings[13];
        this.endGuideline = (Guideline) bindings[2];
        this.avatarImage = (ImageView) bindings[17];
        this.firstRadio = (RadioButton) bindings[18];
        this.secondRadio = (RadioButton) bindings[20];
        this.thirdRadio = (RadioButton) bindings[19];
        // The guidelines sit at slots 1 and 2 and are captured like any other view, even though a
        // guideline draws nothing.
        this.startGuideline = (Guideline) bindings[1];
        this.detailValueOne = (TextView) bindings[16];
        this.balanceKey = (TextView) bindings[15];
        this.detailValueTwo = (TextView) bindings[12];
        this.effectiveDateKey = (TextView) bindings[11];
        this.detailValueThree = (TextView) bindings[22];
        this.freezeKey = (TextView) bindings[21];
        this.detailValueFour = (TextView) bindings[6];
        this.idCardKey = (TextView) bindings[5];
        this.infoText = (TextView) bindings[14];
        this.detailValueFive = (TextView) bindings[10];
        this.joinTimeKey = (TextView) bindings[9];
        this.detailValueSix = (TextView) bindings[4];
        this.nameKey = (TextView) bindings[3];
        this.detailValueSeven = (TextView) bindings[24];
        this.detailValueEight = (TextView) bindings[8];
        this.statusKey = (TextView) bindings[7];
        this.detailValueNine = (TextView) bindings[23];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Once the root's tag is cleared, passing this root to bind again finds a null tag, and
        // bind throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag this binding uses. requestRebind then arranges for
        // executeBindings to run.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction through the first executeBindings pass, because the flag
        // starts at minus one and invalidateAll sets it to one.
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
        // Clears the flag under the lock. No bound expressions exist, so text or checked state
        // that callers set on the fields is left untouched.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static MutualAidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MutualAidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters, and a null root gives neither.
        return DataBindingUtil.<MutualAidDetailsBinding>inflate(inflater, R.layout.activity_mutual_aid_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MutualAidDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MutualAidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This path skips DataBindingUtil and relies on bind for the tag check on the freshly
        // inflated root.
        return bind(inflater.inflate(R.layout.activity_mutual_aid_details, null, false), bindingComponent);
    }
    @NonNull
    public static MutualAidDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MutualAidDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout fails the string comparison, and the exception names the
        // tag it carried.
        if (!"layout/activity_mutual_aid_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MutualAidDetailsBinding(bindingComponent, view);
    }
}
