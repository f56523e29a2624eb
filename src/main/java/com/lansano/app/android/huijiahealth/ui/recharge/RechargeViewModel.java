/*
 * Loads recharge-page data and places orders, publishing each result through EventLiveData fields
 * that screens observe. loadData sends the common params plus type, pid and own id. Each response
 * publishes a loading status, or a completed status followed by failure or the page fields and
 * SUCCESS. upgrade sends the payment params with the member list and calls createOrder only on
 * success. createOrder publishes the order's WeChat and Alipay data. Upgrade or order responses
 * that are not Success publish nothing.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import android.text.Spannable;
import android.text.TextUtils;

import com.lansano.app.android.RequestParams;
import com.lansano.app.android.ToastUtils;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Coupon;
import com.lansano.app.android.huijiahealth.data.entity.Money;
import com.lansano.app.android.huijiahealth.data.entity.Order;
import com.lansano.app.android.huijiahealth.data.entity.OrderData;
import com.lansano.app.android.huijiahealth.data.entity.Recharge;
import com.lansano.app.android.huijiahealth.data.entity.RechargeData;
import com.lansano.app.android.huijiahealth.data.entity.Remark;
import com.lansano.app.android.huijiahealth.data.entity.Upgrade;
import com.lansano.app.android.huijiahealth.data.entity.WeChatPay;
import com.lansano.app.android.huijiahealth.text.AppUtils;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.EventLiveData;
import com.lansano.app.android.repo.Resource;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值页数据加载与下单；升级支付（PayActivity）也用它下单
 */
public final class RechargeViewModel extends BaseViewModel {
    /**
     * For one response the sequence is either LOADING, or COMPLETED followed by FAILURE or
     * SUCCESS.
     */
    private final EventLiveData<LoadStatus> loadStatus = new EventLiveData<>();
    private final EventLiveData<List<Money>> moneyList = new EventLiveData<>();
    /**
     * Set, together with idNumber, only when the type equals RechargeActivity.RECHARGE.
     */
    private final EventLiveData<String> realName = new EventLiveData<>();
    private final EventLiveData<String> idNumber = new EventLiveData<>();
    /**
     * Set, together with title, only for types other than RECHARGE.
     */
    private final EventLiveData<Integer> userCount = new EventLiveData<>();
    private final EventLiveData<Spannable> title = new EventLiveData<>();
    private final EventLiveData<String> recommend = new EventLiveData<>();
    private final EventLiveData<String> promise = new EventLiveData<>();
    private final EventLiveData<Remark> remark = new EventLiveData<>();
    /**
     * An ArrayList, which is the type CouponActivity.launch takes.
     */
    private final EventLiveData<ArrayList<Coupon>> coupons = new EventLiveData<>();
    private final EventLiveData<WeChatPay> weChatPay = new EventLiveData<>();
    private final EventLiveData<String> aliPayOrder = new EventLiveData<>();

    public final EventLiveData<LoadStatus> getLoadStatus() {
        return loadStatus;
    }

    public final EventLiveData<List<Money>> getMoneyList() {
        return moneyList;
    }

    public final EventLiveData<String> getRealName() {
        return realName;
    }

    public final EventLiveData<String> getIdNumber() {
        return idNumber;
    }

    public final EventLiveData<Integer> getUserCount() {
        return userCount;
    }

    public final EventLiveData<Spannable> getTitle() {
        return title;
    }

    public final EventLiveData<String> getRecommend() {
        return recommend;
    }

    public final EventLiveData<String> getPromise() {
        return promise;
    }

    public final EventLiveData<Remark> getRemark() {
        return remark;
    }

    public final EventLiveData<ArrayList<Coupon>> getCoupons() {
        return coupons;
    }

    public final EventLiveData<WeChatPay> getWeChatPay() {
        return weChatPay;
    }

    public final EventLiveData<String> getAliPayOrder() {
        return aliPayOrder;
    }

    /**
     * 单人充值（recharge）带实名与身份证号，其他类型带人数与标题
     */
    public final void loadData(final String rechargeType, String pid, String myPid) {
        // LinkedHashMap keeps insertion order: common params first, then type, pid and id.
        Map<String, Object> params = new LinkedHashMap<>();
        RequestParams.addParams(getApp(), params);
        params.put(AppUtils.TYPE, rechargeType);
        params.put(AppUtils.PID, pid);
        // myPid may be empty, as in the call from PayActivity.
        params.put(AppUtils.ID, myPid);
        getMyRepository().recharge(params).subscribe(new Consumer<Resource<Recharge>>() {
            @Override
            public void accept(Resource<Recharge> t) {
                if (t instanceof Resource.Loading) {
                    loadStatus.setValue(LoadStatus.LOADING);
                    return;
                }
                // COMPLETED is set for every non-loading result before the outcome is known, so
                // observers can hide progress on both success and failure.
                loadStatus.setValue(LoadStatus.COMPLETED);
                // Any resource that is not Success counts as failure and leaves the page fields as
                // they were.
                if (!(t instanceof Resource.Success)) {
                    loadStatus.setValue(LoadStatus.FAILURE);
                    return;
                }
                // Success carries the response wrapper, and its getData holds the page data.
                RechargeData data = ((Resource.Success<Recharge>) t).getData().getData();
                // TextUtils.equals handles null, so a null type takes the else branch.
                if (TextUtils.equals(rechargeType, RechargeActivity.RECHARGE)) {
                    realName.setValue(data.getRealName());
                    idNumber.setValue(data.getIdNumber());
                } else {
                    userCount.setValue(data.getUserCount());
                    // 标题中的人数高亮
                    title.setValue(ToastUtils.buildColorSpan(data.getTitle(), String.valueOf(data.getUserCount()),
                            AppUtils.getResourceColor(getApp(), R.color.deep_orange_400)));
                }
                // The page fields are published before SUCCESS, so observers reacting to SUCCESS
                // already have them.
                moneyList.setValue(data.getMoneyList());
                recommend.setValue(data.getRecommend());
                promise.setValue(data.getPromise());
                remark.setValue(data.getRemark());
                coupons.setValue(data.getCoupons());
                loadStatus.setValue(LoadStatus.SUCCESS);
            }
        });
    }

    /**
     * Builds the params shared by upgrade and createOrder: the common request fields, then pid,
     * pay type, money and gift id, in that order.
     */
    private Map<String, Object> payParams(String pid, String payType, String money, String couponId) {
        Map<String, Object> params = new LinkedHashMap<>();
        RequestParams.addParams(getApp(), params);
        params.put(AppUtils.PID, pid);
        params.put(AppUtils.PAY_TYPE, payType);
        params.put(AppUtils.MONEY, money);
        // Stored as given; PayActivity passes an empty string when no coupon is chosen.
        params.put(AppUtils.GIFT_ID, couponId);
        return params;
    }

    /**
     * 下单成功后按支付方式发出微信支付参数或支付宝订单串（另一个为 null）
     */
    public final void createOrder(String pid, String payType, String money, String rechargeType, String joinLvyi,
                                  String myPid, String couponId) {
        Map<String, Object> params = payParams(pid, payType, money, couponId);
        // Type, join flag and own id go in after the shared payment fields.
        params.put(AppUtils.TYPE, rechargeType);
        params.put(RechargeActivity.JOIN_LVYI, joinLvyi);
        params.put(AppUtils.ID, myPid);
        getMyRepository().createOrder(params).subscribe(new Consumer<Resource<Order>>() {
            @Override
            public void accept(Resource<Order> t) {
                // Loading and error resources are ignored, so a failed order publishes no payment
                // data.
                if (t instanceof Resource.Success) {
                    OrderData data = ((Resource.Success<Order>) t).getData().getData();
                    weChatPay.setValue(data.getWxpay());
                    aliPayOrder.setValue(data.getAlipay());
                }
            }
        });
    }

    /**
     * 为选中的成员提交升级，成功后按总额下单（type "upgrade"）
     */
    public final void upgrade(final String pid, final String payType, final String money, final String couponId, String userList) {
        Map<String, Object> params = payParams(pid, payType, money, couponId);
        // The member list is sent as the raw string PayActivity received in its user_list extra.
        params.put("user_list", userList);
        getMyRepository().upgrade(params).subscribe(new Consumer<Resource<Upgrade>>() {
            @Override
            public void accept(Resource<Upgrade> t) {
                if (t instanceof Resource.Success) {
                    // The order reuses the same pid, pay type, money and coupon, with an empty
                    // join flag and own id. Its result then reaches PayActivity's payment
                    // observers.
                    createOrder(pid, payType, money, "upgrade", "", "", couponId);
                }
            }
        });
    }
}
