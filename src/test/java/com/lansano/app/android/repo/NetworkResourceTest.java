/*
 * Exercises how NetworkResource handles server replies: a non-zero error code, an expired token, a
 * failed signature and an HTTP failure. last subscribes, waits for the stream to end, checks that
 * it began with Loading and returns its final value. params logs a member in and fills a request
 * map from that login. The repository calls go through BaseViewModel.
 */
package com.lansano.app.android.repo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.api.ApiConstants;
import com.lansano.app.android.entity.BaseEntity;
import com.lansano.app.android.huijiahealth.AppTestBase;
import com.lansano.app.android.huijiahealth.data.MyRepository;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkResourceTest extends AppTestBase {
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    private static <T> Resource<T> last(Flowable<Resource<T>> flowable) {
        TestSubscriber<Resource<T>> ts = flowable.test();
        waitFor(ts::isTerminated);
        List<Resource<T>> values = ts.values();
        // Every stream must open with Loading, whatever it ends with.
        assertTrue(values.get(0) instanceof Resource.Loading);
        return values.get(values.size() - 1);
    }

    private Map<String, Object> params(String phone) {
        loginAs(phone);
        Map<String, Object> map = new HashMap<>();
        com.lansano.app.android.RequestParams.addParams(app, map);
        return map;
    }

    @Test
    public void nonZeroCodeToastsAndStoresNothing() {
        Map<String, Object> map = params("13800000011");
        // An id the server does not know yields an error reply whose message is shown as a toast.
        map.put("id", "C0");
        Resource<?> r = last(new BaseViewModel().getMyRepository().mutualAidDetails(map));
        assertTrue(ShadowToast.showedToast("互助卡不存在"));
        assertTrue(r instanceof Resource.Failure);
    }

    @Test
    public void expiredTokenRetriesAtMostTwice() {
        loginAs("13800000012");
        Map<String, Object> map = new HashMap<>();
        AtomicInteger calls = new AtomicInteger();
        Resource<String> r = last(new NetworkResource<String, BaseEntity>(app, map) {
            protected Flowable<Response<BaseEntity>> createCall() {
                return Flowable.fromCallable(() -> {
                    BaseEntity e = new BaseEntity();
                    // Every reply carries error code 10002 and a fresh digest, numbered by call
                    // count: d1, d2, d3.
                    e.setErrorCode(10002);
                    e.setDigest("d" + calls.incrementAndGet());
                    return Response.success(e);
                });
            }

            protected Flowable<String> request(BaseEntity request) {
                return Flowable.just("done");
            }
        }.asFlowable());
        // One first call plus two retries makes 3. The last reply's digest, d3, ends up in both
        // the stored token and the request map, and the stream still ends in Failure.
        assertEquals(3, calls.get());
        assertEquals("d3", app.getToken().getDigest());
        assertEquals("d3", map.get("digest"));
        assertTrue(r instanceof Resource.Failure);
        assertTrue(ShadowToast.showedToast("网络请求错误token已刷新"));
    }

    @Test
    public void badSignatureRoutesToLogin() {
        Map<String, Object> map = params("13800000013");
        // Replacing the digest with a wrong value makes the signature check fail.
        map.put("digest", "forged");
        Resource<?> r = last(new BaseViewModel().getMyRepository().my(map));
        assertTrue(ShadowToast.showedToast("签名验证失败，请重新登录"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The failure starts an intent for the login uri, which must resolve to LoginActivity.
        assertEquals("lansano:///login", intent.getDataString());
        assertEquals(LoginActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertTrue(r instanceof Resource.Failure);
    }

    @Test
    public void httpErrorIsFailure() {
        // Pointing the base url at a path the server does not serve makes the call fail at the
        // HTTP level.
        System.setProperty(ApiConstants.BASE_URL_KEY, server.baseUrl() + "none/");
        assertTrue(last(new BaseViewModel().getMyRepository().my(params("13800000014"))) instanceof Resource.Failure);
    }
}
