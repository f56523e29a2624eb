package com.lansano.app.android.entity

/**
 * 登录凭证，请求参数由 RequestParams.addParams 从中取出
 */
data class Token(var memberCode: String,
                 var nonceStr: String,
                 var expire: String,
                 var digest: String,
                 var clientId: String)
