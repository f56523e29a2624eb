/*
 * Key names and fixed values for request parameters, plus addParams, which copies the five token
 * fields from BaseApplication into the caller's map and adds the device type. The map is changed
 * in place, and any entries already under these keys are overwritten.
 */
package com.lansano.app.android;

import com.lansano.app.android.entity.Token;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

/**
 * 打包请求参数常量
 */

public final class RequestParams {
    @NotNull
    public static final String CLIENT_ID = "clientId";
    @NotNull
    public static final String NONCE_STR = "nonceStr";
    @NotNull
    public static final String EXPIRE = "expire";
    @NotNull
    public static final String DEVICE_TYPE_KEY = "device_type";
    @NotNull
    public static final String DIGEST = "digest";
    @NotNull
    public static final String MEMBER_CODE = "member_code";
    /**
     * Same scheme BaseApplication.onCreate registers with the router.
     */
    @NotNull
    public static final String ROUTER_SCHEME = "lansano";
    @NotNull
    public static final String DEVICE_TYPE_VALUE = "1";

    /**
     * 打包请求参数
     */
    public static final void addParams(@NotNull BaseApplication app, @NotNull Map<String, Object> map) {
        // Requires isTokenInitialized to be true; otherwise token is null and getExpire throws
        // before any entry is written.
        Token token = app.getToken();
        map.put(EXPIRE, token.getExpire());
        map.put(DIGEST, token.getDigest());
        map.put(CLIENT_ID, token.getClientId());
        map.put(NONCE_STR, token.getNonceStr());
        map.put(MEMBER_CODE, token.getMemberCode());
        // Device type is sent as the string "1", not as a number.
        map.put(DEVICE_TYPE_KEY, DEVICE_TYPE_VALUE);
    }

}
