/*
 * Binds each recharge amount in RechargeActivity's list as a radio button and keeps a single
 * choice. The chosen index lives in a shared IntRef. Each bind checks a button only when its
 * position equals that index. A click stores the position, rebinds the whole list, recomputes the
 * activity's rechargeMoney from the amount and member count, and updates the pay text and button.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Money;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;
import com.wuhenzhizao.adapter.listener.OnBindListener;

import kotlin.jvm.internal.Ref;

import java.util.List;

/**
 * 充值金额单选：只勾选 checkedPosition 处的金额，点选后按人数更新应付金额
 */
final class RadioBindingCallback implements OnBindListener<RecyclerViewHolder> {
    private final RechargeActivity activity;
    /**
     * Shared by reference with its creator, so a click here changes the index that every later
     * bind reads.
     */
    private final Ref.IntRef checkedPosition;

    RadioBindingCallback(RechargeActivity activity, Ref.IntRef checkedPosition) {
        this.activity = activity;
        this.checkedPosition = checkedPosition;
    }

    @Override
    public void onBind(RecyclerViewHolder holder, final int position, List<?> payloads) {
        final Money money = activity.adapter.getItem(position);
        RadioButton radio = holder.getView(R.id.itemRechargeRadio);
        radio.setText(money.getTitle());
        radio.setChecked(position == checkedPosition.element);
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedPosition.element = position;
                // A full refresh rebinds every row, which unchecks the previously chosen one.
                activity.adapter.notifyDataSetChanged();
                // Example: money "50" and userCount 2 give rechargeMoney "100"; a money string
                // that is not an integer throws.
                activity.rechargeMoney = String.valueOf(Integer.parseInt(money.getMoney()) * activity.userCount);
                ((TextView) activity._$_findCachedViewById(R.id.rechargeTextPayMoney)).setText(activity.getString(R.string.format_money, activity.rechargeMoney));
                ((Button) activity._$_findCachedViewById(R.id.rechargeButton)).setText(activity.formatPayMoney());
            }
        });
    }
}
