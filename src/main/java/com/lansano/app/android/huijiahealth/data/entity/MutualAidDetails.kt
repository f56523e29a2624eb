/*
 * Wraps a response whose "data" object Gson turns into a MutualAidDetailsData payload.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class MutualAidDetails(

        @SerializedName("data")
        val data: MutualAidDetailsData
) : BaseEntity()
