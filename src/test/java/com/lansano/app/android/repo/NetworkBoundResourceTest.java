/*
 * Checks NetworkBoundResource with an in-memory list standing in as its database. The anonymous
 * subclass saves replies into db, calls the my endpoint and reads back the first saved member's
 * mobile, or empty when nothing is saved. run subscribes, waits for termination and requires
 * exactly two values, Loading followed by one more. Online, the reply is saved and read back;
 * offline, nothing is saved and the database read gives empty.
 */
package com.lansano.app.android.repo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.RequestParams;
import com.lansano.app.android.huijiahealth.AppTestBase;
import com.lansano.app.android.huijiahealth.HuiJiaHealthApp;
import com.lansano.app.android.huijiahealth.data.entity.My;
import com.lansano.app.android.huijiahealth.data.remote.WebService;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkBoundResourceTest extends AppTestBase {
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    private final List<My> db = new ArrayList<>();
    private final Map<String, Object> params = new HashMap<>();

    private List<Resource<String>> run() {
        // The service comes from the app's own Retrofit, so it targets the backend this test class
        // runs against.
        WebService web = HuiJiaHealthApp.getBaseNetworkComponent().getRetrofit().create(WebService.class);
        TestSubscriber<Resource<String>> ts = new NetworkBoundResource<String, My>(app, params) {
            protected void saveCallResult(My request) {
                db.add(request);
            }

            protected Flowable<Response<My>> createCall() {
                return web.my(params);
            }

            protected Flowable<String> loadFromDb() {
                // Returns the mobile of the first saved reply, which arrives already masked.
                return Flowable.fromCallable(() -> db.isEmpty() ? "empty" : db.get(0).getData().getUser().getMobile());
            }
        }.asFlowable().test();
        waitFor(ts::isTerminated);
        assertEquals(2, ts.valueCount());
        assertEquals(Resource.Loading.class, ts.values().get(0).getClass());
        return ts.values();
    }

    @Test
    public void onlineSavesTheRefreshedCallsReplyAndEmitsFromDb() {
        loginAs("13800000021");
        // The token is expired first, so a success here shows that run still gets a fresh reply
        // past an expired token.
        server.expireToken("13800000021");
        // Fills params from the app's login state as it stands after loginAs.
        RequestParams.addParams(app, params);
        assertEquals("138****0021", ((Resource.Success<String>) run().get(1)).getData());
        assertEquals(1, db.size());
    }

    @Test
    public void offlineEmitsFromDbOnly() {
        loginAs("13800000022");
        RequestParams.addParams(app, params);
        // An active network reported as disconnected makes the resource read only from the
        // database.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("empty", ((Resource.Success<String>) run().get(1)).getData());
        assertEquals(0, db.size());
    }
}
