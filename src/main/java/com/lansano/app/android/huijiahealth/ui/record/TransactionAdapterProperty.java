/*
 * Gives a Kotlin mutable property reference to the adapter property of one
 * TransactionRecordActivity, the receiver passed to the superclass. Name, signature and owner
 * describe that property for reflection, while get and set delegate to the activity's static
 * adapter accessors.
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
final class TransactionAdapterProperty extends MutablePropertyReference0 {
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
        // The owner is the activity's Kotlin class, so the getter signature above is resolved
        // against that class.
        return Reflection.getOrCreateKotlinClass(TransactionRecordActivity.class);
    }

    @Override
    @Nullable
    public Object get() {
        return TransactionRecordActivity.access$getAdapter$p((TransactionRecordActivity)this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        // Any non-null value that is not a RecyclerViewAdapter fails this cast before the activity
        // is touched.
        TransactionRecordActivity.access$setAdapter$p((TransactionRecordActivity)this.receiver, (RecyclerViewAdapter)value);
    }

    TransactionAdapterProperty(TransactionRecordActivity activity) {
        super(activity);
    }
}
