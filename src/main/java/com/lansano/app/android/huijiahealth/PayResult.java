/*
 * Holds the resultStatus entry of a raw payment-result map, read once at construction; a map
 * without that key leaves it null.
 */
package com.lansano.app.android.huijiahealth;

import java.util.Map;

/**
 * 支付宝支付结果，resultStatus 为 "9000" 时支付成功
 */
public final class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
