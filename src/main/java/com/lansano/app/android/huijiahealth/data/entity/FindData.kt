/*
 * Gson models for the find page: a list of news items with a has_more flag, and sign-in card data
 * with a sign_show flag.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName

data class FindData(
    @SerializedName("news_list") val newsList: List<News>,
    @SerializedName("has_more") val hasMore: Int,
    @SerializedName("sign_show") val signShow: Int,
    @SerializedName("sign_info") val signInfo: SignInfo
)

/**
 * step is the one var here, so it can be changed after parsing while the other fields stay fixed.
 */
data class SignInfo(
    @SerializedName("pic_url") val picUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
    @SerializedName("has") val has: Int,
    @SerializedName("release") val release: Int,
    @SerializedName("step") var step: Int
)

data class News(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("list_pic") val listPic: String
)

/** A list heading row; not read from JSON. */
data class Subject(val subject: String)
