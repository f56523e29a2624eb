/*
 * Gson maps the "data" object into UpgradeableData; BaseEntity supplies the remaining fields.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName
import com.lansano.app.android.entity.BaseEntity

data class Upgradeable(
    @SerializedName("data")
    val data: UpgradeableData
) : BaseEntity()
