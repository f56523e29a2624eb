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
final class RechargeAdapterProperty extends aq {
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
        return bg.b(RechargeRecordActivity.class);
    }

    @Override
    @e_2
    public Object d() {
        // Reads through the checked accessor, so an unset adapter gets the same null check as the
        // activity's own reads.
        return RechargeRecordActivity.access$getAdapter$p((RechargeRecordActivity)super.a);
    }

    @Override
    public void a(@e_2 Object value) {
        // The cast admits only j or null; null clears the field.
        RechargeRecordActivity.access$setAdapter$p((RechargeRecordActivity)super.a, (j)value);
    }

    RechargeAdapterProperty(RechargeRecordActivity activity) {
        super(activity);
    }
}
