/*
 * Response wrapper whose UpgradeData is read by Gson from the "data" key.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Upgrade(
    @SerializedName("data")
    val data: UpgradeData
) : BaseEntity()
