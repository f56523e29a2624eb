package com.lansano.app.android.api;

/**
 * Holds only constants; the private constructor keeps INSTANCE the sole object.
 */
public final class ApiConstants {
    /**
     * Both timeouts are 60 * 1000 = 60000, one minute if read as milliseconds.
     */
    public static final int HTTP_CONNECT_TIMEOUT = 60 * 1000;
    public static final int HTTP_READ_TIMEOUT = 60 * 1000;
    public static final ApiConstants INSTANCE = new ApiConstants();

    private ApiConstants() {
    }
}
