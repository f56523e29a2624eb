/*
 * Checks that RequestParams.addParams writes the application's token fields and a device_type of
 * "1" into a request map.
 */
package com.lansano.app.android;

import static org.junit.Assert.assertEquals;

import com.lansano.app.android.entity.Token;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

    @Test
    public void addParamsPacksTheTokenOverOldValues() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken(new Token("M1", "n1", "e1", "d1", "c1"));
        // expire starts as old to show that the token's value overwrites it, while the unrelated
        // page entry must survive.
        Map<String, Object> map = new HashMap<>(Map.of("expire", "old", "page", 2));
        RequestParams.addParams(app, map);
        assertEquals(Map.of("member_code", "M1", "nonceStr", "n1", "expire", "e1", "digest", "d1", "clientId", "c1",
                "device_type", "1", "page", 2), map);
    }
}
