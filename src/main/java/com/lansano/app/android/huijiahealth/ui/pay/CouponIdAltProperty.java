/*
 * Wraps a PayActivity's couponId as a bound, mutable Kotlin property object. Reads and writes pass
 * through PayActivity's static getCouponId and setCouponId for the activity given at construction.
 */
package com.lansano.app.android.huijiahealth.ui.pay;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 3)
final class CouponIdAltProperty extends MutablePropertyReference0 {
    // The activity becomes the bound receiver that get and set cast back.
    CouponIdAltProperty(PayActivity payActivity) {
        super(payActivity);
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
        return Reflection.getOrCreateKotlinClass(PayActivity.class);
    }

    @Override
    @Nullable
    public Object get() {
        return PayActivity.getCouponId((PayActivity)this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        // Null passes through, but any value that is not a String fails the cast with
        // ClassCastException.
        PayActivity.setCouponId((PayActivity)this.receiver, (String)value);
    }
}
