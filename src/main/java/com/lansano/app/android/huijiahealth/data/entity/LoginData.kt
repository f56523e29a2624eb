/*
 * Gson models for login, verification-code and image-upload replies; only verifyCode is nullable.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("member_code") val memberCode: String
)

data class VerifyCodeData(
    @SerializedName("verify_code") val verifyCode: String?
)

data class UploadImageData(
    @SerializedName("url") val url: String
)
