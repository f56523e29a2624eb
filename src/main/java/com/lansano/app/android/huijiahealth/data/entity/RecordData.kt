/*
 * Gson models for a page of records, each with week and add times, name, subject and money as
 * strings, plus a has_more flag.
 */
package com.lansano.app.android.huijiahealth.data.entity

import com.google.gson.annotations.SerializedName

data class RecordData(
    @SerializedName("list") val list: List<Record>,
    @SerializedName("has_more") val hasMore: Int
)

data class Record(
    @SerializedName("week_time") val weekTime: String,
    @SerializedName("add_time") val addTime: String,
    @SerializedName("name") val name: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("money") val money: String
)
