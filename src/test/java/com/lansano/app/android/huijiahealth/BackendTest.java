/*
 * Runs MyViewModel against the test backend to check how the My page is parsed and how an expired
 * token is refreshed.
 */
package com.lansano.app.android.huijiahealth;

import static org.junit.Assert.*;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.entity.Token;
import com.lansano.app.android.huijiahealth.data.entity.Disease;
import com.lansano.app.android.huijiahealth.data.entity.My;
import com.lansano.app.android.huijiahealth.data.entity.MyData;
import com.lansano.app.android.huijiahealth.ui.home.MyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackendTest extends AppTestBase {

    /**
     * Uses a fresh view model for each call and runs the main looper until its LiveData holds a
     * value, since replies arrive off the main thread.
     */
    private static My loadMy() {
        MyViewModel vm = new MyViewModel();
        vm.loadMy();
        waitFor(() -> vm.getMy().getValue() != null);
        return vm.getMy().getValue();
    }

    @Test
    public void myPageIsParsedFromTheServer() {
        loginAs("13800000001");
        MyData data = loadMy().getData();
        assertEquals("138****0001", data.getUser().getMobile());
        // The face field is expected as an absolute url built on the test server's base url.
        assertEquals(server.baseUrl() + "img/face.png", data.getUser().getFace());
        Disease card = data.getCard().getDiseaseMutualAid().getList().get(0);
        assertEquals("张伟", card.getUsername());
        assertEquals("20.00", card.getBalance());
        assertEquals("百万医疗互助", data.getCard().getMillionsMutualAid().getSubject());
    }

    @Test
    public void expiredTokenIsRefreshedAndRetried() {
        Token token = loginAs("13800000002");
        String digest = token.getDigest(), nonce = token.getNonceStr();
        // The server now rejects this token. The load must still succeed, which needs a token
        // refresh and a retry.
        server.expireToken("13800000002");
        assertEquals("138****0002", loadMy().getData().getUser().getMobile());
        Token fresh = ((BaseApplication) RuntimeEnvironment.getApplication()).getToken();
        assertNotEquals(digest, fresh.getDigest());
        assertNotEquals(nonce, fresh.getNonceStr());
        // expire is in seconds, hence the millisecond clock is divided by 1000.
        assertTrue(Long.parseLong(fresh.getExpire()) > System.currentTimeMillis() / 1000);
        String refreshed = fresh.getDigest();
        // Loads once more with the refreshed token in place.
        loadMy();
        assertEquals(refreshed, fresh.getDigest());
    }
}
