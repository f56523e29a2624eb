package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName

/** Carries wxpay or alipay, after the pay type of the order. */
data class OrderData(
    @SerializedName("wxpay") val wxpay: WeChatPay?,
    @SerializedName("alipay") val alipay: String?
)

/** The answer to an upgrade or an added member; the order and its payment data follow from createOrder. */
class UpgradeData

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
