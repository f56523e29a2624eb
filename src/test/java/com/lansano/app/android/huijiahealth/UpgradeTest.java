/*
 * Tests the upgrade screen for a logged-in member who has a second card holder added on the
 * server, so the list shows two people. Setup waits until the list has loaded with select-all and
 * the first row checked. One test checks that select-all and the rows stay in sync, that an empty
 * selection is refused and where the other buttons lead. The other pays for both people through a
 * test Alipay status and reads the resulting order from the server. The after hook clears that
 * status so it cannot leak into other tests.
 */
package com.lansano.app.android.huijiahealth;

import static com.lansano.app.android.huijiahealth.RechargeTest.next;
import static com.lansano.app.android.huijiahealth.RechargeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.lansano.app.android.huijiahealth.ui.pay.PayActivity;
import com.lansano.app.android.huijiahealth.ui.pay.PayStatusActivity;
import com.lansano.app.android.huijiahealth.ui.upgrade.UpgradeActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends AppTestBase {
    private static final String PHONE = "13800000002";
    private UpgradeActivity u;
    private CheckBox all;

    @Before
    public void open() {
        loginAs(PHONE);
        // Adds a second card holder so that two members qualify for the upgrade.
        server.addCard(PHONE, "1", "王芳");
        u = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        all = u.findViewById(R.id.upgradeCheckBoxSelectAll);
        // Loading is asynchronous, and both tests assume they start with select-all and the first
        // row checked.
        waitFor(() -> all.isChecked() && firstRow() != null && firstRow().isChecked());
    }

    @After
    public void unpaid() {
        // PayTask's test status is set through a static call, so it is cleared after each test.
        PayTask.setTestResultStatus(null);
    }

    private CheckBox firstRow() {
        // Returns null while the recycler has no laid-out row yet; the wait in open() tolerates
        // that.
        View item = ((RecyclerView) u.findViewById(R.id.upgradeTextRecycler)).getChildAt(0);
        return item == null ? null : item.findViewById(R.id.upgradeCheckBox);
    }

    @Test
    public void selectAllFollowsRowsAndEmptySelectionIsRefused() {
        assertEquals("升级百万医疗互助|百万医疗互助|符合升级条件的成员共2人", text(u, R.id.textTitle) + "|" + text(u, R.id.upgradeTextTitle) + "|" + text(u, R.id.upgradeTextMemberCount));
        RecyclerView list = u.findViewById(R.id.upgradeTextRecycler);
        // Scrolling the outer view far down makes the recycler bind its last row, so both rows
        // exist as children before they are clicked.
        u.findViewById(R.id.upgradeScroll).scrollBy(0, 10000);
        waitFor(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null && list.getChildCount() == 2);
        // Unchecking one row must clear select-all, and checking it again must set select-all
        // back.
        firstRow().performClick();
        assertFalse(all.isChecked());
        firstRow().performClick();
        assertTrue(all.isChecked());
        // Clicking a checked select-all unchecks every row; the update is asynchronous, hence the
        // wait.
        all.performClick();
        waitFor(() -> !firstRow().isChecked());
        u.findViewById(R.id.upgradeButtonUpgrade).performClick();
        assertEquals("请选择要加入的互助人", ShadowToast.getTextOfLatestToast());
        // With nothing selected, the upgrade is refused by a toast and no activity starts.
        assertNull(shadowOf(u).getNextStartedActivity());

        u.findViewById(R.id.upgradeImage).performClick();
        // The banner image opens the project page in a web view, at a url built from the server's
        // base url.
        assertEquals(server.baseUrl() + "page/project", next(u, WebViewActivity.class).getStringExtra("url"));
        u.findViewById(R.id.upgradeButtonNotUpgrade).performClick();
        assertTrue(u.isFinishing());
    }

    @Test
    public void upgradeOfTwoUsersCreatesTheOrderAndPays() {
        u.findViewById(R.id.upgradeButtonUpgrade).performClick();
        PayActivity p = Robolectric.buildActivity(PayActivity.class, next(u, PayActivity.class)).setup().get();
        waitFor(() -> p.findViewById(R.id.payButton).getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) p.findViewById(R.id.payRecycler)).getAdapter().getItemCount());
        // The total for both members is 60, stored on the order as 60.00 below.
        assertEquals("60元", text(p, R.id.payTextMoney));
        p.findViewById(R.id.payAlipay).performClick();
        // The status is set before the pay button is pressed, so the Alipay call reports success
        // and the flow reaches the status screen.
        PayTask.setTestResultStatus("9000");
        p.findViewById(R.id.payButton).performClick();
        next(p, PayStatusActivity.class);
        Map<String, String> order = server.orders().get(0);
        // The order records its type, pid, pay channel and a total with two decimals.
        assertEquals("upgrade|2|alipay|60.00", order.get("type") + "|" + order.get("pid") + "|" + order.get("pay_type") + "|" + order.get("total"));
        assertTrue(order.get("user_list").contains("张伟") && order.get("user_list").contains("王芳"));
    }
}
