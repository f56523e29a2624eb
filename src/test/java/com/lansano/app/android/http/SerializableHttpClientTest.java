/*
 * Checks that PersistentCookieJar stores cookies so that a new jar on the same context gets them
 * back.
 */
package com.lansano.app.android.http;

import static org.junit.Assert.*;

import android.content.Context;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SerializableHttpClientTest {

    @Test
    public void persistentCookiesComeBackEqualInTheNextJarWithTheirFlags() {
        Context context = RuntimeEnvironment.getApplication();
        // An expiry one hour ahead keeps the persistent cookies live when they are loaded again.
        long expires = System.currentTimeMillis() + 3_600_000;
        Cookie hostOnly = new Cookie.Builder().name("sid").value("a1").expiresAt(expires)
                .hostOnlyDomain("api.example.com").path("/").secure().httpOnly().build();
        Cookie domain = new Cookie.Builder().name("lang").value("zh").expiresAt(expires)
                .domain("example.com").path("/").build();
        // Without expiresAt this is a session cookie, and it must not come back.
        Cookie session = new Cookie.Builder().name("tmp").value("x").domain("example.com").build();
        HttpUrl url = HttpUrl.get("https://api.example.com/api/find");
        // Saving and loading use two separate jars, so the loaded cookies can only come from
        // storage.
        new PersistentCookieJar().attach(context).saveFromResponse(url, Arrays.asList(hostOnly, domain, session));

        List<Cookie> restored = new PersistentCookieJar().attach(context).loadForRequest(url);
        // Cookie equality also compares the host-only, secure and httpOnly flags, and comparing
        // sets makes the check independent of order.
        assertEquals(new HashSet<>(Arrays.asList(hostOnly, domain)), new HashSet<>(restored));
    }
}
