/*
 * Starts the app under Robolectric with the test backend from AppTestBase and checks the startup
 * wiring: the network component, the router, the share keys, logging and the refresh layout's
 * header and footer.
 */
package com.lansano.app.android.huijiahealth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void startKeepsComponentRoutesLoginSetsShareKeysAndLogsThroughLogger() {
        Application app = RuntimeEnvironment.getApplication();
        // The dependency component must hand back the same Application instance that Robolectric
        // created.
        assertEquals(app, HuiJiaHealthApp.getBaseNetworkComponent().getApplication());

        com.meiyou.router.Router.getInstance().open("lansano:///login");
        // The router only starts an intent; resolving it through the package manager shows which
        // activity the route reaches.
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(),
                app.getPackageManager().resolveActivity(route, 0).activityInfo.name);

        // The first entry of each platform config must be the app id from BuildConfig.
        assertEquals(BuildConfig.QQ_APP_ID, PlatformConfig.getPlatform(SHARE_MEDIA.QZONE)[0]);
        assertEquals(BuildConfig.WEIBO_APP_ID, PlatformConfig.getPlatform(SHARE_MEDIA.SINA)[0]);

        // allMatch alone would also pass with no trees planted, so the next lines check that a
        // message really reaches the log.
        assertTrue(Timber.forest().stream().allMatch(t -> t.getClass().getSimpleName().equals("LogTree")));
        Timber.i("app started");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.tag.startsWith("TAG") && l.msg.contains("app started")));
    }

    @Test
    public void everyRefreshLayoutGetsTheAppHeaderAndFooter() {
        Application app = RuntimeEnvironment.getApplication();
        ViewGroup refresh = LayoutInflater.from(app).inflate(R.layout.fragment_my, null).findViewById(R.id.myRefresh);
        // The header is the first child and the footer the third child of the inflated refresh
        // layout.
        BezierCircleHeader header = (BezierCircleHeader) refresh.getChildAt(0);
        ClassicsFooter footer = (ClassicsFooter) refresh.getChildAt(2);
        assertEquals(app.getResources().getColor(R.color.grey_200), ((ColorDrawable) header.getBackground()).getColor());
        // 20 sp in pixels is 20 times scaledDensity, and the tolerance absorbs float rounding.
        assertEquals(20 * app.getResources().getDisplayMetrics().scaledDensity, footer.getTextSize(), 0.01);
    }
}
