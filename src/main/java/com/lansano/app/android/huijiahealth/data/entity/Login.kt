package com.lansano.app.android.huijiahealth.data.entity

import com.c.c.a.c_2
import com.lansano.app.android.entity.BaseEntity

/**
 * data is non-null; equality and copy() ignore anything inherited from BaseEntity.
 */
data class Login(
        @c_2(a = "data")
        val data: LoginData
) : BaseEntity()
