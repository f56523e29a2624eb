/*
 * Robolectric tests of signing in and of keeping a session across restarts. The first test follows
 * a guest from the third tab to LoginActivity. It refreshes the captcha, requests an SMS code and
 * watches the countdown, fails once with a wrong SMS code, then logs in and sends the result back
 * to the running HomeActivity. Other tests cover a token restored from storage at the next start
 * and a token refreshed only in memory. They also check input validation toasts, an SMS request
 * made before the captcha is ready, and a forged stored token that routes to the login screen.
 * Asynchronous results are polled with waitFor, and the screens are driven through the small
 * helpers at the end of the class.
 */
package com.lansano.app.android.huijiahealth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.entity.Token;
import com.lansano.app.android.huijiahealth.data.entity.User;
import com.lansano.app.android.huijiahealth.data.local.TokenDao;
import com.lansano.app.android.huijiahealth.ui.home.FindFragment;
import com.lansano.app.android.huijiahealth.ui.home.FindViewModel;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.home.MyFragment;
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity;
import com.lansano.app.android.widgets.NoScrollViewPager;
import com.lansano.app.android.widgets.VerificationCodeView;

import android.arch.lifecycle.ViewModelProviders;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {
    private static final String PHONE = "13800000001";

    @Test
    public void guestLogsInFromMyTabAndHomeRestartsLoggedIn() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Index 2 is the third tab. For a guest, tapping it starts LoginActivity instead of only
        // switching the page.
        tab(home.get(), 2).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        VerificationCodeView captcha = login.findViewById(R.id.verificationCode);
        // The first captcha loads asynchronously. Waiting for it before the observer is attached
        // keeps that initial load out of the fetch count.
        waitFor(() -> captcha.getVerCode() != null);
        AtomicInteger fetched = new AtomicInteger();
        // observeForever needs no lifecycle owner, so every value delivered from here on is
        // counted. The click below should then cause exactly one more fetch.
        login.viewModel.getVerifyCode().observeForever(c -> fetched.incrementAndGet());
        captcha.performClick();
        waitFor(() -> fetched.get() == 1);
        type(login, R.id.editCode, "1234");
        // Tapping the change link must both clear the typed captcha and fetch a second code, which
        // the next two checks confirm.
        login.findViewById(R.id.textChange).performClick();
        assertEquals("", text(login, R.id.editCode));
        waitFor(() -> fetched.get() == 2);
        assertTrue(captcha.getVerCode().matches("\\d{4}"));

        type(login, R.id.editPhone, PHONE);
        type(login, R.id.editCode, captcha.getVerCode());
        TextView sms = login.findViewById(R.id.textSMSCode);
        sms.performClick();
        // The button is disabled right after the click, before any reply arrives, which keeps a
        // second tap from sending another request.
        assertFalse(sms.isEnabled());
        // the countdown ticks each second from 60 (a slow machine may show a later tick first)
        waitFor(() -> sms.getText().toString().matches("(60|59|58)秒后重新获取"));
        waitFor(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));

        List<LoadStatus> statuses = new ArrayList<>();
        login.viewModel.getLoadStatus().observeForever(statuses::add);
        // This picks a six-digit code that is sure to differ from the one the server holds: if
        // that code is 000000 it types 111111, otherwise 000000.
        type(login, R.id.editSMSCode, server.smsCode(PHONE).equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.buttonLogin).performClick();
        waitFor(() -> statuses.contains(LoadStatus.COMPLETED));
        // The exact list requires one LOADING, then FAILURE, then COMPLETED, with no other status
        // in between.
        assertEquals(List.of(LoadStatus.LOADING, LoadStatus.FAILURE, LoadStatus.COMPLETED), statuses);
        assertTrue(ShadowToast.showedToast("短信验证码错误"));
        // The loop drains every queued start, so the later getNextStartedActivity call sees only
        // what the successful login starts.
        for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) assertNull(i.getComponent()); // only the router's login redirects

        type(login, R.id.editSMSCode, server.smsCode(PHONE));
        login.findViewById(R.id.buttonLogin).performClick();
        View progress = login.findViewById(R.id.progress);
        // The progress view is shown synchronously on the click and hidden once the login request
        // has finished.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // The ACTION extra tells the already running HomeActivity that it is being reopened after
        // a login.
        assertEquals("login", back.getStringExtra(HomeActivity.ACTION));
        Token token = app().getToken();
        assertTrue(token.getMemberCode().startsWith("HJ"));
        // The token is written to the database asynchronously. blockingFirst(null) yields null
        // while nothing is stored, so the check keeps polling until the stored token equals the
        // in-memory one.
        waitFor(() -> token.equals(new TokenDao(app()).findToken().blockingFirst(null)));

        NoScrollViewPager pager = home.get().findViewById(R.id.homeViewPager);
        PagerAdapter before = pager.getAdapter();
        // Delivering the intent to the existing home activity must replace the pager's adapter
        // with a new instance and return to the first page.
        home.newIntent(back);
        assertNotSame(before, pager.getAdapter());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void storedTokenIsReadBackAtNextStart() {
        Token stored = loginAs(PHONE);
        // Clearing the in-memory token makes the next start read it back from storage, as a fresh
        // process would.
        app().token = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(stored, app().getToken());
        tab(home, 2).performClick();
        // Now logged in, the third tab only switches the page and starts no login screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        NoScrollViewPager pager = home.findViewById(R.id.homeViewPager);
        assertEquals(2, pager.getCurrentItem());
        myShowsUser(home);
        FindFragment find = (FindFragment) pager.getAdapter().instantiateItem(pager, 1);
        // The find page's view model must also see the restored session as logged in.
        assertFalse(ViewModelProviders.of(find).get(FindViewModel.class).isNotLogin());
    }

    @Test
    public void tokenRefreshedInMemoryStillWorksAtNextStart() {
        String digest = loginAs(PHONE).getDigest();
        // The server now treats the stored token as expired. The tab click below then triggers a
        // request, after which the in-memory digest should change.
        server.expireToken(PHONE);
        tab(Robolectric.buildActivity(HomeActivity.class).setup().get(), 2).performClick();
        waitFor(() -> !digest.equals(app().getToken().getDigest()));
        // The refreshed digest is kept only in memory; storage still holds the old one.
        assertEquals(digest, new TokenDao(app()).findToken().blockingFirst().getDigest());
        app().token = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(home, 2).performClick();
        myShowsUser(home);
        // The restart reads that old stored token back. The user is still shown and nothing is
        // started from the application context, so there is no redirect to login.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Polls until the my page's adapter holds a User whose username matches server.name for the
     * phone. It checks the first User item it finds and keeps waiting while there is none.
     */
    private void myShowsUser(HomeActivity home) {
        NoScrollViewPager pager = home.findViewById(R.id.homeViewPager);
        MyFragment my = (MyFragment) pager.getAdapter().instantiateItem(pager, 2);
        waitFor(() -> {
            for (int i = 0; i < my.adapter.getItemCount(); i++)
                if (my.adapter.getItem(i) instanceof User) return ((User) my.adapter.getItem(i)).getUsername().equals(server.name(PHONE));
            return false;
        });
    }

    @Test
    public void inputChecksToastAndSendNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row leaves one more field valid, so the toast names the next failing check in turn:
        // an empty phone, a ten-digit phone, no captcha, a three-character captcha, no SMS code,
        // and a four-digit SMS code.
        check(login, R.id.textSMSCode, "", "", "", "请输入手机号");
        check(login, R.id.textSMSCode, "1380000000", "", "", "请输入正确的手机号");
        check(login, R.id.textSMSCode, PHONE, "", "", "请输入图形验证码");
        check(login, R.id.textSMSCode, PHONE, "123", "", "请输入正确的图形验证码");
        check(login, R.id.buttonLogin, PHONE, "1234", "", "请输入验证码");
        check(login, R.id.buttonLogin, PHONE, "1234", "1234", "请输入正确的验证码");
        // After all these refusals nothing was sent: the SMS button is still enabled, no progress
        // is shown, nothing was started, and the server holds no SMS code for the phone.
        assertTrue(login.findViewById(R.id.textSMSCode).isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.progress).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.smsCode(PHONE));
        login.findViewById(R.id.textBack).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeAskedBeforeTheCaptchaAndACaptchaWithoutCodeKeepTheScreen() {
        // Only create() runs here, so the SMS code is requested before the captcha has loaded, and
        // the screen answers with the captcha error toast.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).create();
        LoginActivity login = controller.get();
        type(login, R.id.editPhone, PHONE);
        type(login, R.id.editCode, "1234");
        login.findViewById(R.id.textSMSCode).performClick();
        waitFor(() -> ShadowToast.showedToast("图形验证码错误"));
        controller.start().resume();
        VerificationCodeView captcha = login.findViewById(R.id.verificationCode);
        waitFor(() -> captcha.getVerCode() != null);
        // An empty code posted by the view model must reach the view as empty, and the screen
        // stays as it is.
        login.viewModel.getVerifyCode().setValue("");
        assertEquals("", captcha.getVerCode());
    }

    @Test
    public void forgedTokenRoutesToLogin() {
        Token forged = loginAs(PHONE);
        // Only the digest is altered before the token is stored, so the server's signature check
        // on the next request is what fails.
        forged.setDigest("forged");
        new TokenDao(app()).insert(forged);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(home, 2).performClick();
        waitFor(() -> ShadowToast.showedToast("签名验证失败，请重新登录"));
        // The redirect is an implicit intent started from the application context. Its data URI
        // resolves through the manifest to LoginActivity, and that activity must build from it.
        Intent route = shadowOf(app()).getNextStartedActivity();
        assertEquals(Uri.parse("lansano:///login"), route.getData());
        assertEquals(LoginActivity.class.getName(), app().getPackageManager().resolveActivity(route, 0).activityInfo.name);
        assertNotNull(Robolectric.buildActivity(LoginActivity.class, route).setup().get().viewModel);
    }

    private static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * The navigation view's children are the tab items in order, so index 0 is the first tab.
     */
    private static View tab(HomeActivity home, int index) {
        return ((PageNavigationView) home.findViewById(R.id.pageNavigationView)).getChildAt(index);
    }

    private static void type(LoginActivity login, int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /**
     * All three fields are set on every call, so values from an earlier check never carry over.
     * Only the latest toast is compared.
     */
    private static void check(LoginActivity login, int button, String phone, String code, String sms, String toast) {
        type(login, R.id.editPhone, phone);
        type(login, R.id.editCode, code);
        type(login, R.id.editSMSCode, sms);
        login.findViewById(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
