package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName

/** Carries wxpay or alipay, after the pay type of the order. */
data class OrderData(
    @SerializedName("wxpay") val wxpay: WeChatPay?,
    @SerializedName("alipay") val alipay: String?
)

/** Same payment data as OrderData, for an upgrade or an added member. */
data class UpgradeData(
    @SerializedName("wxpay") val wxpay: WeChatPay?,
    @SerializedName("alipay") val alipay: String?
)

/** Keys as WeChat's own pay parameters. */
data class WeChatPay(
    @SerializedName("appid") val appId: String,
    @SerializedName("partnerid") val partnerId: String,
    @SerializedName("prepayid") val prepayId: String,
    @SerializedName("noncestr") val nonceStr: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("package") val packageValue: String,
    @SerializedName("sign") val sign: String
)
