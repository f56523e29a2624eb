/*
 * Binds the login screen layout to typed fields, so callers can reach its buttons, edit fields,
 * text views and the VerificationCodeView without view lookups. A static table gives each captured
 * view id a slot number. The constructor has mapBindings fill a thirteen-slot array and casts each
 * slot into its field. It then marks the binding dirty, but with no variables or bound
 * expressions, the cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * the pending flag. Instances come from the inflate overloads or from bind, which rejects a root
 * that lacks this layout's tag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.widgets.VerificationCodeView;

public class LoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is not
     * listed because the root goes there, so twelve entries plus the root give the size of
     * thirteen used in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final ImageView logoImage;
    @Nullable
    public final View topView;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final VerificationCodeView verificationCodeView;
    @NonNull
    public final View shadeView;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll first runs;
     * zero means nothing is left to bind.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(2131230993, 1);
        viewIds.put(R.id.textBack, 2);
        viewIds.put(R.id.imageLogo, 3);
        viewIds.put(R.id.viewShade, 4);
        viewIds.put(2131230831, 5);
        viewIds.put(2131230830, 6);
        viewIds.put(2131231106, 7);
        viewIds.put(2131231207, 8);
        viewIds.put(2131230832, 9);
        viewIds.put(2131231119, 10);
        viewIds.put(2131230793, 11);
        viewIds.put(2131231129, 12);
    }

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below depends on the slot numbers set in the static block. If a number changes
        // there without the matching change here, the field gets the wrong view or the cast throws
        // ClassCastException; for example, slot 11 must stay the Button.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIds);
        this.loginButton = (Button) bindings[11];
        this.passwordEdit = (EditText) bindings[6];
        this.accountEdit = (EditText) bindings[5];
        this.codeEdit = (EditText) bindings[9];
        this.logoImage = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag from the root once mapping is done. A second call to bind on this
        // same root then sees a tag that no longer matches and throws.
        this.rootLayout.setTag(null);
        this.topView = (View) bindings[1];
        this.backText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[7];
        this.hintText = (TextView) bindings[10];
        this.agreementText = (TextView) bindings[12];
        this.verificationCodeView = (VerificationCodeView) bindings[8];
        this.shadeView = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 0 is enough because this binding has no variables with flags of
            // their own; requestRebind then schedules executeBindings.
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
        // Reads and zeroes the flag under the same lock as invalidateAll. A concurrent
        // invalidation therefore either lands before the clear or leaves the flag set for the next
        // pass. Afterwards, hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the inflated root
        // must still carry this layout's tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the constant string, so a null tag fails cleanly here, as does the
        // tag of any other layout; the exception message includes the tag that was found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
