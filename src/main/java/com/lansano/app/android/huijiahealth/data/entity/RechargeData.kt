/*
 * Gson models for the recharge screen: amount options, the person or batch being recharged, text
 * blocks, a remark whose key entries pair a title with a url, and the coupons on offer. Coupon is
 * Parcelable and writes giftId, title and giftMoney in that order.
 */
package com.lansano.app.android.huijiahealth.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** realName and idNumber come for a single recharge, userCount and title for a batch one. */
data class RechargeData(
    @SerializedName("money_list") val moneyList: List<Money>,
    @SerializedName("real_name") val realName: String?,
    @SerializedName("id_number") val idNumber: String?,
    @SerializedName("user_count") val userCount: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("recommend") val recommend: String,
    @SerializedName("promise") val promise: String,
    @SerializedName("remark") val remark: Remark,
    @SerializedName("coupons") val coupons: ArrayList<Coupon>
)

data class Money(
    @SerializedName("title") val title: String,
    @SerializedName("money") val money: String
)

data class Remark(
    @SerializedName("content") val content: String,
    @SerializedName("key") val key: List<Key>
)

data class Key(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
)

/**
 * gift_money stays a string, like the other amounts in these models.
 */
data class Coupon(
    @SerializedName("gift_id") val giftId: String,
    @SerializedName("title") val title: String,
    @SerializedName("gift_money") val giftMoney: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null read throws through !!.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(giftId)
        dest.writeString(title)
        dest.writeString(giftMoney)
    }

    override fun describeContents() = 0

    /**
     * As a companion named CREATOR, it is the static field that Parcelable looks up.
     */
    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(source: Parcel) = Coupon(source)

        override fun newArray(size: Int) = arrayOfNulls<Coupon>(size)
    }
}
