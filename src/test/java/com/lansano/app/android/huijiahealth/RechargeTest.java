/*
 * Robolectric tests of the recharge screen. One path runs from the my tab through a failed and
 * then a successful Alipay payment to the pay status screen and back to a refreshed my tab. A
 * batch recharge applies the member count and a coupon to the order. A zero amount and a missing
 * WeChat install are refused. PayTask's test result status decides the Alipay outcome and is reset
 * after each test. next, myList and open handle waiting for started activities, locating the my
 * list and waiting for the recharge data to load.
 */
package com.lansano.app.android.huijiahealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lansano.app.android.huijiahealth.ui.coupon.CouponActivity;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.home.MyFragment;
import com.lansano.app.android.huijiahealth.ui.pay.PayStatusActivity;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends AppTestBase {
    private static final String PHONE = "13800000001";

    @After
    public void unpaid() {
        // Resetting the status keeps a payment result set by one test from leaking into the next.
        PayTask.setTestResultStatus(null);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits until some activity has been started, then pops it and checks it is the expected
     * screen before returning its intent.
     */
    static Intent next(Activity a, Class<?> target) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView myList(HomeActivity home) {
        // Returns null when no MyFragment is attached yet.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) return f.getView().findViewById(R.id.myRecycler);
        return null;
    }

    private RechargeActivity open(Intent intent) {
        RechargeActivity r = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        // The recharge button becomes visible only once the screen's data has loaded.
        waitFor(() -> r.findViewById(R.id.rechargeButton).getVisibility() == View.VISIBLE);
        return r;
    }

    @Test
    public void rechargeFromMyTabPaysByAlipayAndReturnsToRefreshedMyTab() {
        loginAs(PHONE);
        server.setBalanceLevel(PHONE, "lack");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView my = myList(home.get());
        // With the balance level set to lack, the my list shows a go-recharge link once its data
        // is in.
        waitFor(() -> my.findViewById(R.id.textGoRecharge) != null);
        my.findViewById(R.id.textGoRecharge).performClick();
        RechargeActivity r = open(next(home.get(), RechargeActivity.class));
        assertEquals("姓名：张伟", text(r, R.id.rechargeTextName));
        assertEquals(View.GONE, r.findViewById(R.id.rechargeTextTitle).getVisibility());
        assertEquals("2张可用", text(r, R.id.rechargeTextCouponCount));
        RecyclerView grid = r.findViewById(R.id.rechargeRadioRecycler);
        // The grid holds three amounts plus "other". The first amount, 10, starts checked, and
        // picking the third switches the selection and the button to 50.
        waitFor(() -> grid.getChildCount() == 4);
        assertEquals("其他", ((RadioButton) grid.getChildAt(3)).getText().toString());
        assertTrue(((RadioButton) grid.getChildAt(0)).isChecked());
        assertEquals("10元", text(r, R.id.rechargeTextPayMoney));
        grid.getChildAt(2).performClick();
        waitFor(() -> ((RadioButton) grid.getChildAt(2)).isChecked() && !((RadioButton) grid.getChildAt(0)).isChecked());
        // WeChat is the preselected payment method.
        assertEquals("微信支付50元", text(r, R.id.rechargeButton));

        Spanned clause = (Spanned) ((TextView) r.findViewById(R.id.rechargeTextClause)).getText();
        // The second clickable span in the clause text opens the agreement page under the server's
        // base URL.
        clause.getSpans(0, clause.length(), ClickableSpan.class)[1].onClick(r.findViewById(R.id.rechargeTextClause));
        assertEquals(server.baseUrl() + "page/agreement", next(r, WebViewActivity.class).getStringExtra("url"));

        r.findViewById(R.id.rechargeAlipay).performClick();
        assertEquals("支付宝支付50元", text(r, R.id.rechargeButton));
        r.findViewById(R.id.rechargeButton).performClick();
        // With no test result status set, the Alipay attempt fails with a toast. Setting the
        // status then lets the second press reach PayStatusActivity.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.setTestResultStatus("9000");
        r.findViewById(R.id.rechargeButton).performClick();
        PayStatusActivity status = Robolectric.buildActivity(PayStatusActivity.class, next(r, PayStatusActivity.class)).setup().get();
        // Each press of the button records an order (in the batch test one press gives one order),
        // so index 1 is the second, paid attempt.
        Map<String, String> order = server.orders().get(1);
        // No coupon was chosen, so gift_id is empty.
        assertEquals("recharge|alipay|50|", order.get("type") + "|" + order.get("pay_type") + "|" + order.get("money") + "|" + order.get("gift_id"));

        assertEquals("充值成功", text(status, R.id.payStatusText));
        status.findViewById(R.id.payStatusButton).performClick();
        Intent back = next(status, HomeActivity.class);
        // The balance level is changed before the intent is delivered, so the refresh that follows
        // shows the new balance while home stays on the third page.
        server.setBalanceLevel(PHONE, "hzb-enough");
        home.newIntent(back);
        assertEquals(2, ((ViewPager) home.get().findViewById(R.id.homeViewPager)).getCurrentItem());
        waitFor(() -> ((TextView) my.findViewById(R.id.textBalance)).getText().toString().equals("余额：50.00"));
    }

    @Test
    public void batchAppliesUserCountAndCouponToTheOrder() {
        loginAs(PHONE);
        // A second card makes this a recharge for two members, so the per-member amount is
        // doubled: the default 10 shows as 20, and 30 typed in shows as 60.
        server.addCard(PHONE, "1", "王芳");
        RechargeActivity r = open(new Intent().putExtra("pid", "1").putExtra("recharge_type", "recharge_batch"));
        assertEquals(View.GONE, r.findViewById(R.id.rechargeTextName).getVisibility());
        assertEquals("为2位互助成员充值", text(r, R.id.rechargeTextTitle));
        assertEquals("20元|微信支付20元", text(r, R.id.rechargeTextPayMoney) + "|" + text(r, R.id.rechargeButton));
        ((EditText) r.findViewById(R.id.rechargeEditMoney)).setText("30");
        assertEquals("60元", text(r, R.id.rechargeTextPayMoney));

        r.findViewById(R.id.rechargeTextCoupon).performClick();
        CouponActivity c = Robolectric.buildActivity(CouponActivity.class, next(r, CouponActivity.class)).setup().get();
        RecyclerView coupons = c.findViewById(R.id.couponRecycler);
        waitFor(() -> coupons.getChildCount() == 2);
        coupons.getChildAt(1).performClick();
        assertTrue(c.isFinishing());
        // The two activities are built separately, so the coupon screen's result is handed back to
        // the recharge screen by hand.
        shadowOf(r).receiveResult(shadowOf(r).getNextStartedActivityForResult().intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("已优惠10元", text(r, R.id.rechargeTextCouponCount));
        r.findViewById(R.id.rechargeAlipay).performClick();
        // The chosen coupon takes 10 off: 60 − 10 = 50.
        assertEquals("支付宝支付50元", text(r, R.id.rechargeButton));
        r.findViewById(R.id.rechargeButton).performClick();
        waitFor(() -> server.orders().size() == 1);
        Map<String, String> order = server.orders().get(0);
        // The order records 25 per member (50 split over 2) as money and 50.00 as the total.
        assertEquals("recharge_batch|25|50.00", order.get("type") + "|" + order.get("money") + "|" + order.get("total"));
        assertTrue(order.get("gift_id").startsWith("G"));
    }

    @Test
    public void zeroAmountAndMissingWeChatAreRefused() {
        loginAs(PHONE);
        RechargeActivity r = open(new Intent().putExtra("pid", "2").putExtra("recharge_type", "recharge_batch"));
        ((EditText) r.findViewById(R.id.rechargeEditMoney)).setText("0");
        r.findViewById(R.id.rechargeButton).performClick();
        // An amount of 0 counts as no amount chosen.
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.rechargeEditMoney)).setText("20");
        r.findViewById(R.id.rechargeButton).performClick();
        // A valid amount still cannot be paid with WeChat, the default method, because WeChat is
        // missing, and neither refusal creates an order.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders().isEmpty());
    }
}
