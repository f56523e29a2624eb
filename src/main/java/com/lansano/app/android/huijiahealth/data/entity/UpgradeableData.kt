/*
 * Gson models for the upgradeable reply: a title, the users by name and ID card number, and a
 * remark with face and picture URLs, text, key strings and a project url. Unlike Remark elsewhere,
 * key here is a list of plain strings.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName

data class UpgradeableData(
    @SerializedName("title") val title: String,
    @SerializedName("user_list") val userList: List<UpgradeUser>,
    @SerializedName("remark") val remark: UpgradeRemark
)

data class UpgradeUser(
    @SerializedName("username") val username: String,
    @SerializedName("id_card_no") val idCardNo: String
)

data class UpgradeRemark(
    @SerializedName("face") val face: String,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
    @SerializedName("key") val key: List<String>,
    @SerializedName("pic_url") val picUrl: String,
    @SerializedName("project_url") val projectUrl: String
)
