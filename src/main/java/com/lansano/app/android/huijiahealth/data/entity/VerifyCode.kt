/*
 * Gson reads the "data" key into VerifyCodeData; other fields come from BaseEntity.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class VerifyCode(
    @SerializedName("data")
    val data: VerifyCodeData
) : BaseEntity()
