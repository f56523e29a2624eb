/*
 * Exposes a FindFragment's adapter as a Kotlin mutable property reference bound to one receiver.
 * get and set forward to the fragment's getAdapter and setAdapter, while the name, JVM signature
 * and owner class describe the property to Kotlin reflection. Every access casts the receiver to
 * FindFragment.
 */
package com.lansano.app.android.huijiahealth.ui.home;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class FindAdapterProperty extends MutablePropertyReference0 {
    @Override
    public void set(Object value)
    {
        ((FindFragment) this.receiver).setAdapter((RecyclerViewAdapter) value);
    }

    @Override
    public Object get()
    {
        return ((FindFragment) this.receiver).getAdapter();
    }

    FindAdapterProperty(FindFragment receiver) {
        super(receiver);
    }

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
        return Reflection.getOrCreateKotlinClass(FindFragment.class);
    }
}
