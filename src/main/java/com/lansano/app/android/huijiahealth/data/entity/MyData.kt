/*
 * Gson models for the "my" page: head and body adverts with a show flag, the user, and a card. The
 * card has two optional mutual-aid groups, each a subject and a list of Disease entries. The four
 * row classes at the end wrap either a group's subject or one of its entries, so each kind of row
 * has its own type.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName

data class MyData(
    @SerializedName("head_ad") val headAd: HeadAd,
    @SerializedName("user") val user: User,
    @SerializedName("body_ad") val bodyAd: BodyAd,
    @SerializedName("card") val card: Card
)

data class HeadAd(
    @SerializedName("show") val show: Int,
    @SerializedName("url") val url: String,
    @SerializedName("pic_url") val picUrl: String
)

data class BodyAd(
    @SerializedName("show") val show: Int,
    @SerializedName("url") val url: String,
    @SerializedName("pic_url") val picUrl: String
)

data class User(
    @SerializedName("face") val face: String,
    @SerializedName("username") val username: String,
    @SerializedName("mobile") val mobile: String
)

/**
 * addUrl and both groups are nullable; a card may carry either group, both or neither.
 */
data class Card(
    @SerializedName("is_add") val isAdd: Int,
    @SerializedName("add_url") val addUrl: String?,
    @SerializedName("disease_mutual_aid") val diseaseMutualAid: MutualAid?,
    @SerializedName("millions_mutual_aid") val millionsMutualAid: MutualAid?
)

data class MutualAid(
    @SerializedName("subject") val subject: String,
    @SerializedName("list") val list: List<Disease>
)

/**
 * Money and status arrive as strings; level is the only Int field.
 */
data class Disease(
    @SerializedName("id") val id: String,
    @SerializedName("pid") val pid: String,
    @SerializedName("username") val username: String,
    @SerializedName("join_lvyi") val joinLvyi: String,
    @SerializedName("lvyi_url") val lvyiUrl: String,
    @SerializedName("status_txt") val statusTxt: String,
    @SerializedName("tips") val tips: String,
    @SerializedName("balance") val balance: String,
    @SerializedName("level") val level: Int,
    @SerializedName("level_tips") val levelTips: String
)

// List rows of the "my" page; not read from JSON.
data class DiseaseMutualAidSubject(val subject: String)

/**
 * One Disease entry from the disease group as a row; MillionsMutualAidList does the same for the
 * millions group.
 */
data class DiseaseMutualAidList(val diseaseMutualAid: Disease)

data class MillionsMutualAidSubject(val subject: String)

data class MillionsMutualAidList(val millionsMutualAid: Disease)
