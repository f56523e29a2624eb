/*
 * Base for response entities: Gson fills these shared fields from the JSON keys named in
 * SerializedName, and each keeps its 0 or empty default when its key is absent.
 */
package com.lansano.app.android.entity

import com.google.gson.annotations.SerializedName

/**
 * 接口返回的公共字段：错误码、错误信息，以及服务端下发的新 token 字段
 */
open class BaseEntity {
    @SerializedName("errorCode")
    var errorCode: Int = 0
    @SerializedName("error")
    var error: String = ""
    @SerializedName("expire")
    var expire: String = ""
    @SerializedName("digest")
    var digest: String = ""
    @SerializedName("clientId")
    var clientId: String = ""
    @SerializedName("nonceStr")
    var nonceStr: String = ""
}
