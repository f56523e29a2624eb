package com.lansano.app.android.huijiahealth;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.api.ApiConstants;
import com.lansano.app.android.entity.Token;
import com.lansano.app.android.huijiahealth.data.local.TokenDao;

import java.util.Map;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Starts the replacement backend on a free loopback port and points the app's base-URL setting at it. */
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(ApiConstants.BASE_URL_KEY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static RuntimeException last;

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            last = e;
            return false;
        }
    }

    /** Gives the app a logged-in member's token and stores it, as LoginResultConsumer and SaveTokenRunnable do after a login. */
    protected Token loginAs(String phone) {
        Map<String, Object> t = server.token(phone);
        Token token = new Token((String) t.get("member_code"), (String) t.get("nonceStr"), (String) t.get("expire"),
                (String) t.get("digest"), (String) t.get("clientId"));
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken(token);
        TokenDao dao = new TokenDao(RuntimeEnvironment.getApplication());
        dao.insert(token);
        dao.close();
        return token;
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive from io threads). A condition that throws
     * (a view not laid out yet, a list being rebuilt) counts as not holding yet.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out", last);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
