package com.lansano.app.android.exception

/**
 * 签名验证失败（errorCode 10001）
 */
class SignatureException : RuntimeException("签名验证失败")
