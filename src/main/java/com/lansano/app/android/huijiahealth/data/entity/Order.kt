package com.lansano.app.android.huijiahealth.data.entity

import com.c.c.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * data is a non-null val; equals compares it alone, not BaseEntity.
 */
data class Order(
        @c_2(a = "data")
        val data: OrderData
) : BaseEntity()
