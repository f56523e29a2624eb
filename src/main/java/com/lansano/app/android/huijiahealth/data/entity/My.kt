package com.lansano.app.android.huijiahealth.data.entity

import com.c.c.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * copy() carries only data across; BaseEntity state is not part of it.
 */
data class My(
        @c_2(a = "data")
        val data: MyData
) : BaseEntity()
