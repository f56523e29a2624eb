/*
 * Gives a PayActivity's couponId as a mutable property object bound to one activity, with get and
 * set routed through PayActivity's static accessors.
 */
package com.lansano.app.android.huijiahealth.ui.pay;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 3)
final class CouponIdProperty extends MutablePropertyReference0 {
    CouponIdProperty(PayActivity payActivity) {
        super(payActivity);
    }

    // Name, signature and owner match CouponIdAltProperty, so Kotlin's reference equality treats
    // both as the same property on the same activity.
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
        // Values must be String or null, or the cast throws.
        PayActivity.setCouponId((PayActivity)this.receiver, (String)value);
    }
}
