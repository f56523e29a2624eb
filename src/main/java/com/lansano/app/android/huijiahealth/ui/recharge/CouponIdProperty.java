/*
 * Turns a RechargeActivity's couponId into a mutable Kotlin property object bound to one activity.
 * Reading and writing go through RechargeActivity's static getCouponId and setCouponId.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 3)
final class CouponIdProperty extends MutablePropertyReference0 {
    CouponIdProperty(RechargeActivity rechargeActivity) {
        super(rechargeActivity);
    }

    @Override
    public String getName() {
        return "couponId";
    }

    @Override
    public String getSignature() {
        return "getCouponId()Ljava/lang/String;";
    }

    @Override
    public KDeclarationContainer getOwner() {
        // Owner is RechargeActivity, so this reference never equals the pay package's couponId
        // references, even though it has the same name and signature.
        return Reflection.getOrCreateKotlinClass(RechargeActivity.class);
    }

    @Override
    @Nullable
    public Object get() {
        return RechargeActivity.getCouponId((RechargeActivity)this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        // A non-String value throws ClassCastException, and null is passed on unchanged.
        RechargeActivity.setCouponId((RechargeActivity)this.receiver, (String)value);
    }
}
