/*
 * Adapts an Alipay order string to an RxJava Function: given a PayTask, it calls payV2 with the
 * stored order and returns the SDK's result map.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import com.alipay.sdk.app.PayTask;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * 用订单信息调起支付宝支付，返回支付结果
 */
public final class PayOrderMapper implements Function<PayTask, Map<String, String>> {
    private final String orderInfo;

    public PayOrderMapper(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public Map<String, String> apply(PayTask payTask) {
        return payTask.payV2(orderInfo, true);
    }
}
