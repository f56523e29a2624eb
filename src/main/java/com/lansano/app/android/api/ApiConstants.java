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
    /**
     * The backend's base URL is a setting: the system property api.base.url, else the local server.
     */
    public static final String BASE_URL_KEY = "api.base.url";

    public static String baseUrl() {
        return System.getProperty(BASE_URL_KEY, "http://127.0.0.1:8080/");
    }

    private ApiConstants() {
    }
}
