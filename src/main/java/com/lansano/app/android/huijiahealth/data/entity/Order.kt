/*
 * Wraps a response body, with Gson mapping its "data" key onto OrderData.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Order(
        @SerializedName("data")
        val data: OrderData
) : BaseEntity()
