package com.lansano.app.android.huijiahealth.ui.record;

import com.g.a.j;

import d.i.b.aq;
import d.i.b.bg;
import d.w;

import org.c.a.e_2;

@w(
        a = 3,
        b = {1, 1, 10},
        c = {1, 0, 2}
)
final class TransactionAdapterProperty extends aq {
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
        // The owner class is TransactionRecordActivity, while the name and signature strings are
        // identical to the recharge property's.
        return bg.b(TransactionRecordActivity.class);
    }

    @Override
    @e_2
    public Object d() {
        return TransactionRecordActivity.access$getAdapter$p((TransactionRecordActivity)super.a);
    }

    @Override
    public void a(@e_2 Object value) {
        // The cast admits only j or null, like the recharge property.
        TransactionRecordActivity.access$setAdapter$p((TransactionRecordActivity)super.a, (j)value);
    }

    TransactionAdapterProperty(TransactionRecordActivity activity) {
        super(activity);
    }
}
