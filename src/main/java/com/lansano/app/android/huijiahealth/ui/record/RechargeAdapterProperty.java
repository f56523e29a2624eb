/*
 * Exposes the activity's adapter field as a Kotlin mutable property reference bound to one
 * activity, which is passed to the superclass as the receiver. Reads and writes go through the
 * activity's static accessors, so reading before an adapter is assigned throws an
 * uninitialized-property exception instead of returning null.
 */
package com.lansano.app.android.huijiahealth.ui.record;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

@Metadata(
        k = 3,
        mv = {1, 1, 10},
        bv = {1, 0, 2}
)
final class RechargeAdapterProperty extends MutablePropertyReference0 {
    @Override
    public String getName() {
        return "adapter";
    }

    @Override
    public String getSignature() {
        return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RechargeRecordActivity.class);
    }

    @Override
    @Nullable
    public Object get() {
        return RechargeRecordActivity.access$getAdapter$p((RechargeRecordActivity)this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        // Any non-null value that is not a RecyclerViewAdapter fails this cast with a
        // ClassCastException.
        RechargeRecordActivity.access$setAdapter$p((RechargeRecordActivity)this.receiver, (RecyclerViewAdapter)value);
    }

    RechargeAdapterProperty(RechargeRecordActivity activity) {
        super(activity);
    }
}
