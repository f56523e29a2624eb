package com.lansano.app.android.huijiahealth.data.entity

import com.c.c.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * Two instances are equal when their data matches, whatever BaseEntity holds.
 */
data class MutualAidDetails(

        @c_2(a = "data")
        val data: MutualAidDetailsData
) : BaseEntity()
