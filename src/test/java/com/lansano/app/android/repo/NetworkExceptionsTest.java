/*
 * Feeds each kind of request failure to NetworkExceptions.getNetWorkError and reads the toast it
 * shows. shown resets the toast record first, so a null result means that failure showed no toast
 * at all.
 */
package com.lansano.app.android.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkExceptionsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private String shown(Throwable t) {
        ShadowToast.reset();
        NetworkExceptions.Companion.getNetWorkError(t, app);
        return ShadowToast.getTextOfLatestToast();
    }

    private static HttpException http(int code) {
        // The error body carries the status code, so the checks can tell which response a toast
        // came from.
        return new HttpException(Response.error(code, ResponseBody.create(null, "body " + code)));
    }

    @Test
    public void eachErrorShowsItsMessage() {
        assertEquals("网络连接超时，请稍后重试", shown(new SocketTimeoutException()));
        assertEquals("数据解析出错", shown(new MalformedJsonException("x")));
        assertEquals("数据解析出错", shown(new JsonParseException("x")));
        // For 401, 404 and 422 the toast is the raw error body; 503 and 500 get fixed messages.
        for (int code : new int[]{401, 404, 422}) assertEquals("body " + code, shown(http(code)));
        assertEquals("请求过于频繁，请稍后再试", shown(http(503)));
        assertEquals("服务器出错，请稍后重试", shown(http(500)));
        // A plain IOException shows nothing while a network is active. With no active network, the
        // same exception reports the network as unavailable.
        assertNull(shown(new IOException()));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("网络不可用，请检查网络设置", shown(new IOException()));
    }
}
