package com.lansano.app.android.huijiahealth.data.entity

import com.c.c.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Wraps a single non-null RecordData; BaseEntity fields stay outside equality.
 */
data class RecordBean(
        @c_2(a = "data")
        val data: RecordData
) : BaseEntity()
