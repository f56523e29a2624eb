/*
 * Covers the news web page reached from home's second tab, its back handling, its share sheet and
 * the WeChat callback entry. openNews walks from home to the list fragment, clicks one row and
 * builds the web activity from the recorded intent. The share test opens the dialog, finds it by
 * tag and reads started intents. Installed packages are simulated through the shadow package
 * manager, so which share targets hand over the page depends on what the test installs.
 */
package com.lansano.app.android.huijiahealth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.huijiahealth.wxapi.WXEntryActivity;
import com.lansano.app.android.widgets.NoScrollViewPager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebShareTest extends AppTestBase {

    private WebViewActivity openNews() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.pageNavigationView)).getChildAt(1).performClick();
        NoScrollViewPager pager = home.findViewById(R.id.homeViewPager);
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem yields the fragment for page 1, which gives access to the list inside
        // it.
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.myRecycler);
        // Rows bind after loading, and the row at position 2 is the one that opens news/1.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(server.baseUrl() + "news/1", intent.getStringExtra("url"));
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static void back(Activity activity) {
        // A full back press is a down event followed by an up event; sending both reaches the
        // activity's back handling as a real key would.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
    }

    private static Intent nextShare(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && !Intent.ACTION_SEND.equals(next.getAction())) ;
        return next;
    }

    private static DialogFragment openShare(WebViewActivity page) {
        page.findViewById(R.id.webTextShare).performClick();
        // Showing a dialog fragment is committed on the main looper, so the looper is idled before
        // the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("share");
    }

    @Test
    public void newsRowOpensItsPageAndBackGoesThroughHistoryToTheList() {
        WebViewActivity page = openNews();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webContainer)).getChildAt(0);
        String url = server.baseUrl() + "news/1";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The user agent must end with /forApp.
        assertTrue(web.getSettings().getUserAgentString().endsWith("/forApp"));

        // Shadow history starts empty, so two entries are pushed. The first back press goes back
        // to news/1; the second, with no history left, finishes the activity.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "news/2");
        back(page);
        assertEquals(url, web.getUrl());
        assertFalse(page.isFinishing());
        back(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareAsksToInstallTheAppOrHandsThePageToIt() {
        WebViewActivity page = openNews();
        DialogFragment share = openShare(page);
        int[] ids = {R.id.shareTextWeChat, R.id.shareTextPyq, R.id.shareTextQq, R.id.shareTextQzone};
        // Reset so shownToastCount counts only this loop's toasts, one per click.
        ShadowToast.reset();
        for (int i = 0; i < 4; i++) {
            share.getView().findViewById(ids[i]).performClick();
            assertEquals(i + 1, ShadowToast.shownToastCount());
            // With nothing installed, the first two targets ask for WeChat and the next two ask
            // for QQ.
            assertEquals(i < 2 ? "请先安装微信" : "请先安装QQ", ShadowToast.getTextOfLatestToast());
        }
        share.getView().findViewById(R.id.shareTextWb).performClick();
        // This target starts no send intent when nothing is installed.
        assertNull(nextShare(page));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once the WeChat package exists, the shareTextPyq target sends the page url as text,
        // addressed to that package.
        shadowOf(page.getPackageManager()).installPackage(weChat);
        openShare(page).getView().findViewById(R.id.shareTextPyq).performClick();
        Intent sent = nextShare(page);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals(server.baseUrl() + "news/1", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void weChatCallbackIsHandledAndTheEntryFinishes() {
        // The bundle, token key and weixin content carrying the app id together form the message
        // MMessageActV2 sends to this app.
        Bundle bundle = new Bundle();
        new SendMessageToWX.Resp().toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + BuildConfig.WX_APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // send only records a start intent. The entry is built from that intent and created, and
        // it must finish at once with RESULT_OK.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
    }
}
