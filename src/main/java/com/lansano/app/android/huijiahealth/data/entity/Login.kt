/*
 * Holds a response body, mapping its JSON "data" key into LoginData via Gson.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Login(
        @SerializedName("data")
        val data: LoginData
) : BaseEntity()
