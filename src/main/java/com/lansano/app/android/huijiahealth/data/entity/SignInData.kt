package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Serializable so the sign-in dialog can take it as an argument. */
data class SignInData(
    @SerializedName("message") val message: String
) : Serializable
