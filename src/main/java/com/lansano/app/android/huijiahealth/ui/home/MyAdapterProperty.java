package com.lansano.app.android.huijiahealth.ui.home;

import com.g.a.j;

import d.i.b.aq;
import d.i.b.bg;

/**
 * Property object for MyFragment's adapter field: d reads it and a writes it, both through the
 * fragment's accessors.
 */
final class MyAdapterProperty extends aq {
    @Override
    public void a(Object value)
    {
        MyFragment.access$setAdapter$p((MyFragment) this.a, (j) value);
    }

    @Override
    public Object d()
    {
        return MyFragment.access$getAdapter$p((MyFragment)this.a);
    }

    MyAdapterProperty(MyFragment receiver) {
        super(receiver);
    }

    @Override
    public String a() {
        return "adapter";
    }

    @Override
    public String b() {
        return "getAdapter()Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;";
    }

    @Override
    public d.m.e_2 c() {
        return bg.b(MyFragment.class);
    }
}
