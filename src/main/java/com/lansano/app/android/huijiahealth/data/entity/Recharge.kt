package com.lansano.app.android.huijiahealth.data.entity

import com.c.c.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * hashCode comes from data only, so differing BaseEntity state collides.
 */
data class Recharge(
        @c_2(a = "data")
        val data: RechargeData
) : BaseEntity()
