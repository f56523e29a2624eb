/*
 * Runs the member-upgrade payment screen. onCreated parses the members from the user_list JSON
 * extra and lists them. It then has the recharge view model load batch-recharge data for pid. From
 * that data, the first money entry times the member count becomes the total, and the coupon count
 * is shown. The pay button sends pid, pay type, payMoney, coupon id and the raw member list to
 * upgrade. The resulting order's WeChat or Alipay data starts the matching payment. A coupon
 * chosen in CouponActivity returns through onActivityResult and lowers payMoney.
 */
package com.lansano.app.android.huijiahealth.ui.pay;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lansano.app.android.ToastUtils;
import com.lansano.app.android.huijiahealth.BuildConfig;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Coupon;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeUser;
import com.lansano.app.android.huijiahealth.databinding.PayBinding;
import com.lansano.app.android.huijiahealth.text.AppUtils;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.coupon.CouponActivity;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeActivity;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeViewModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.RecyclerViewAdapterKt;
import com.wuhenzhizao.adapter.extension.ItemsKt;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;
import com.wuhenzhizao.adapter.listener.OnBindListener;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级支付：列出要加入的成员和应付金额，可选优惠券与支付方式，提交升级后调起微信或支付宝支付
 */
public final class PayActivity extends BaseActivity<PayBinding> {
    private RechargeViewModel viewModel;
    /**
     * Last list published by the view model; it stays null until then, and the picker shows null
     * as empty.
     */
    private ArrayList<Coupon> coupons;
    /**
     * Gift id of the chosen coupon, or null when none is chosen; null is sent as an empty string.
     */
    private String couponId;
    private String pid;
    /**
     * Raw JSON kept unchanged so it can be sent to upgrade; it is also parsed once to build the
     * list.
     */
    private String userList;
    /**
     * Multiplies the per-person money when the total is computed.
     */
    private int userCount;
    /**
     * 未扣优惠券的总额，payMoney 为实付金额
     */
    private int totalMoney;
    /**
     * Amount shown and sent to upgrade; it stays "0" until the money list arrives.
     */
    private String payMoney = "0";
    /**
     * Stays WeChat until the radio group reports payAlipay as checked.
     */
    private String payType = AppUtils.WECHAT_PAY;
    /**
     * Created by the pay button on the WeChat path before upgrade is requested, so it exists when
     * that order's WeChat data comes back.
     */
    private IWXAPI wxApi;

    /**
     * Package-level read access to couponId.
     */
    static String getCouponId(PayActivity activity) {
        return activity.couponId;
    }

    static void setCouponId(PayActivity activity, String couponId) {
        activity.couponId = couponId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // ViewModelProviders returns the same RechargeViewModel for this activity across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        ((TextView) _$_findCachedViewById(R.id.textTitle)).setText("支付");
        pid = getIntent().getStringExtra("pid");
        userList = getIntent().getStringExtra("user_list");
        // user_list must hold a JSON array of members; a missing extra parses to null and
        // users.size() then throws.
        List<UpgradeUser> users = viewModel.getGson().fromJson(userList, new TypeToken<List<UpgradeUser>>() {}.getType());
        userCount = users.size();
        final RecyclerViewAdapter<UpgradeUser> adapter = new RecyclerViewAdapter<>(this);
        // Maps UpgradeUser to the platform two-line item, so each holder has text1 and text2.
        RecyclerViewAdapterKt.match(adapter, Reflection.getOrCreateKotlinClass(UpgradeUser.class), android.R.layout.simple_list_item_2);
        adapter.setOnBindListener((OnBindListener<RecyclerViewHolder>) (holder, position, payloads) -> {
            UpgradeUser user = adapter.getItem(position);
            ((TextView) holder.getView(android.R.id.text1)).setText(AppUtils.getTextSpan(this, getString(R.string.real_name_format, user.getUsername()), user.getUsername()));
            ((TextView) holder.getView(android.R.id.text2)).setText(AppUtils.getTextSpan(this, getString(R.string.id_number_format, user.getIdCardNo()), user.getIdCardNo()));
        });
        getBinding().payRecycler.setLayoutManager(new LinearLayoutManager(this));
        ItemsKt.putItems(RecyclerViewAdapterKt.attach(adapter, getBinding().payRecycler), users);
        viewModel.getLoadStatus().observe(this, status -> {
            switch (LoadStatusMap.$SwitchMap$com$lansano$app$android$entity$LoadStatus[status.ordinal()]) {
                case 1:
                    _$_findCachedViewById(R.id.payProgress).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    _$_findCachedViewById(R.id.payProgress).setVisibility(View.GONE);
                    break;
                case 3:
                    getBinding().payButton.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    finish();
                    break;
            }
        });
        // Batch type with an empty own id; the view model sends these along with the common
        // request params.
        viewModel.loadData(RechargeActivity.RECHARGE_BATCH, pid, "");
        // 应付金额：首个金额乘以成员数
        viewModel.getMoneyList().observe(this, list -> {
            // Example: a first entry of "100" and 3 members give totalMoney 300 and payMoney
            // "300"; an empty list gives 0. A money string that is not an integer throws
            // NumberFormatException.
            totalMoney = Integer.parseInt(list.isEmpty() ? "0" : list.get(0).getMoney()) * userCount;
            payMoney = String.valueOf(totalMoney);
            showMoney();
        });
        viewModel.getCoupons().observe(this, list -> {
            // Kept for the coupon picker, while the text shows only the count.
            coupons = list;
            ((TextView) _$_findCachedViewById(R.id.payTextCoupon)).setText(getString(R.string.coupon_count, list.size()));
        });
        // Starts the picker with request code 0; its result code 2 comes back to onActivityResult.
        _$_findCachedViewById(R.id.payTextCoupon).setOnClickListener(v -> CouponActivity.Companion.launch(this, coupons));
        ((RadioGroup) _$_findCachedViewById(R.id.payRadioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than payAlipay counts as WeChat.
            payType = checkedId == R.id.payAlipay ? AppUtils.ALI_PAY : AppUtils.WECHAT_PAY;
            // Refreshes the button label with the new payment method name.
            showMoney();
        });
        viewModel.getWeChatPay().observe(this, pay -> {
            // A null value is skipped, so only the method the server filled in starts a payment.
            if (pay != null) {
                RechargeActivity.weChatPay(wxApi, BuildConfig.WX_APP_ID, pay);
            }
        });
        viewModel.getAliPayOrder().observe(this, order -> {
            if (order != null) {
                RechargeActivity.aliPay(this, order);
            }
        });
        getBinding().payButton.setOnClickListener(v -> {
            if (AppUtils.WECHAT_PAY.equals(payType)) {
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.show(this, "请先安装微信");
                    return;
                }
                wxApi = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID);
                // 570425345 为支持支付的最低微信 API 版本
                if (wxApi.getWXAppSupportAPI() < 570425345) {
                    ToastUtils.show(this, "您的微信不支持支付，请升级");
                    return;
                }
            }
            // Alipay skips the WeChat checks and comes straight here. upgrade then places the
            // order, whose data reaches the two payment observers above.
            viewModel.upgrade(pid, payType, payMoney, couponId != null ? couponId : "", userList);
        });
    }

    /**
     * Writes payMoney into both the amount text and the button label, so it must run after
     * payMoney or payType changes.
     */
    private void showMoney() {
        ((TextView) _$_findCachedViewById(R.id.payTextMoney)).setText(getString(R.string.format_money, payMoney));
        getBinding().payButton.setText(getString(R.string.pay_format, AppUtils.WECHAT_PAY.equals(payType) ? "微信" : "支付宝", payMoney));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果码 2：选中了优惠券，实付金额为总额减去优惠
        if (resultCode == 2 && data != null) {
            // Reads the key CouponActivity writes, which is the value of its COUPONS constant.
            Coupon coupon = data.getParcelableExtra("coupons");
            couponId = coupon.getGiftId();
            // Example: totalMoney 300 and a gift of "50" give payMoney "250". The base is always
            // totalMoney, so choosing another coupon replaces the discount rather than adding to
            // it.
            payMoney = String.valueOf(totalMoney - Integer.parseInt(coupon.getGiftMoney()));
            ((TextView) _$_findCachedViewById(R.id.payTextCoupon)).setText(getString(R.string.format_Offer, coupon.getGiftMoney()));
            showMoney();
        }
    }
}
