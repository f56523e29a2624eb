/*
 * Response wrapper: Gson places the JSON "data" object into UploadImageData, beside BaseEntity.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class UploadImage(
    @SerializedName("data")
    val data: UploadImageData
) : BaseEntity()
