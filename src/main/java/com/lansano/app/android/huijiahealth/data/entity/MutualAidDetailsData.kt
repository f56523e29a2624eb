/*
 * Gson model for one mutual-aid membership's details, with money values kept as strings and an
 * optional balance remark; BalanceRemark is also Parcelable.
 */
package com.lansano.app.android.huijiahealth.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MutualAidDetailsData(
    @SerializedName("pid") val pid: String,
    @SerializedName("username") val username: String,
    @SerializedName("id_card_no") val idCardNo: String,
    @SerializedName("status_txt") val statusTxt: String,
    @SerializedName("add_date") val addDate: String,
    @SerializedName("effect_date") val effectDate: String,
    @SerializedName("balance") val balance: String,
    @SerializedName("balance_txt") val balanceTxt: String,
    @SerializedName("freeze_money") val freezeMoney: String,
    @SerializedName("balance_remark") val balanceRemark: BalanceRemark?
)

data class BalanceRemark(
    @SerializedName("title") val title: String,
    @SerializedName("pic_url") val picUrl: String
) : Parcelable {
    /**
     * Reads title then picUrl, the order writeToParcel writes them; !! throws if either was null.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(picUrl)
    }

    override fun describeContents() = 0

    /**
     * Because it is named CREATOR, the companion becomes the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<BalanceRemark> {
        override fun createFromParcel(source: Parcel) = BalanceRemark(source)

        override fun newArray(size: Int) = arrayOfNulls<BalanceRemark>(size)
    }
}
