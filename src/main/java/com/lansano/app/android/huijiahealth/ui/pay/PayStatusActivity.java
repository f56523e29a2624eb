package com.lansano.app.android.huijiahealth.ui.pay;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;

import java.util.HashMap;

import kotlin.Metadata;

/**
 * 充值状态显示页面
 */
@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 1, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0014J\u0012\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0014\u00a8\u0006\n"}, d2 = {"Lcom/lansano/app/android/huijiahealth/ui/pay/PayStatusActivity;", "Lcom/lansano/app/android/huijiahealth/ui/BaseActivity;", "Lcom/lansano/app/android/huijiahealth/databinding/ActivityPayStatusBinding;", "()V", "getLayoutId", "", "onCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "app_anzhiRelease"})
public final class PayStatusActivity extends com.lansano.app.android.huijiahealth.ui.BaseActivity<com.lansano.app.android.huijiahealth.databinding.PayStatusBinding> {
    private java.util.HashMap _$_findViewCache;
    
    @java.lang.Override()
    protected void onCreated(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        TextView textTitle = (TextView) _$_findCachedViewById(R.id.textTitle);
        CharSequence text = "充值成功";
        textTitle.setText(text);
        TextView payStatusText = (TextView) _$_findCachedViewById(R.id.payStatusText);
        payStatusText.setText(text);
        ((Button) _$_findCachedViewById(R.id.payStatusButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayStatusActivity.this, HomeActivity.class);
                intent.putExtra("action", "refresh");
                startActivity(intent);
                finish();
            }
        });
    }
    
    @java.lang.Override()
    protected int getLayoutId() {
        return R.layout.activity_pay_status;
    }
    
    public PayStatusActivity() {
        super();
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
