/*
 * Gson fills this response wrapper's SignInData from the JSON "data" key.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class SignIn(
    @SerializedName("data")
    val data: SignInData
) : BaseEntity()
