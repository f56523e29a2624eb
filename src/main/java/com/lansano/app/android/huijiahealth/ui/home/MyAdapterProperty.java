/*
 * Exposes a MyFragment's adapter as a Kotlin mutable property reference bound to a single
 * receiver. get and set forward to the fragment's getAdapter and setAdapter, and the name,
 * signature and owner report the property to Kotlin reflection. Each access casts the receiver to
 * MyFragment.
 */
package com.lansano.app.android.huijiahealth.ui.home;

import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class MyAdapterProperty extends MutablePropertyReference0 {
    @Override
    public void set(Object value)
    {
        ((MyFragment) this.receiver).setAdapter((RecyclerViewAdapter) value);
    }

    @Override
    public Object get()
    {
        return ((MyFragment) this.receiver).getAdapter();
    }

    MyAdapterProperty(MyFragment receiver) {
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
        return Reflection.getOrCreateKotlinClass(MyFragment.class);
    }
}
