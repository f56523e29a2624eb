package com.lansano.app.android.exception

/**
 * token 过期，服务端已下发新 token（errorCode 10002）
 */
class TokenRefreshException : RuntimeException("token已刷新")
