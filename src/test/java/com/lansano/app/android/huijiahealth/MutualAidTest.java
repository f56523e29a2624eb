/*
 * Robolectric tests of a member's mutual aid details screen, reached from the third home tab.
 * details() provides that entry for every test. The tests check how each balance level is shown,
 * the explanation dialog, the extras of the recharge intent, and record lists that load page by
 * page. Refresh and load-more are simulated with synthetic drags. texts joins several fields into
 * one string so a single assertion compares them together, and row scrolls a list until the wanted
 * item is bound.
 */
package com.lansano.app.android.huijiahealth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.mutualaid.ExplanationDialogFragment;
import com.lansano.app.android.huijiahealth.ui.mutualaid.MutualAidDetailsActivity;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeActivity;
import com.lansano.app.android.huijiahealth.ui.record.RechargeRecordActivity;
import com.lansano.app.android.huijiahealth.ui.record.TransactionRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MutualAidTest extends AppTestBase {

    /** Logs the member in, opens the my tab and taps "details" on the member's disease card. */
    private MutualAidDetailsActivity details(String phone) {
        loginAs(phone);
        // The package's launch intent starts HomeActivity the same way the launcher would.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lansano.app.android.huijiahealth")).setup().get();
        ((PageNavigationView) home.findViewById(R.id.pageNavigationView)).getChildAt(2).performClick();
        // The card's details link appears only after the my tab's data has arrived, hence the
        // polling.
        waitFor(() -> home.findViewById(R.id.textMutualAidDetails) != null);
        home.findViewById(R.id.textMutualAidDetails).performClick();
        MutualAidDetailsActivity d = Robolectric.buildActivity(MutualAidDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // A non-empty name shows that the details request has completed.
        waitFor(() -> texts(d.getWindow().getDecorView(), R.id.aidDetailsTextName).length() > 0);
        return d;
    }

    /** The texts of the views with these ids under root, joined by spaces. */
    private static String texts(View root, int... ids) {
        StringBuilder b = new StringBuilder();
        // A space is added only once the builder already holds text, so an empty first text leaves
        // no separator in front of the next one.
        for (int id : ids) b.append(b.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        return b.toString();
    }

    @Test
    public void detailsShowTheBalanceLevelOfEachMember() {
        // Member i signs in with a phone ending in digit i and gets the level and expected balance
        // at the same index. For example, member 2 is set to lack and should show 5.00.
        String[] levels = {"hzb-enough", "hzb-normal", "lack"}, balances = {"50.00", "20.00", "5.00"};
        int[] radios = {R.id.aidDetailsRadioEnough, R.id.aidDetailsRadioNormal, R.id.aidDetailsRadioLack};
        for (int i = 0; i < 3; i++) {
            server.setBalanceLevel("1380000000" + i, levels[i]);
            View d = details("1380000000" + i).getWindow().getDecorView();
            // Name, masked ID card ending in i, status, balance and a frozen amount of 3.00, in
            // that order.
            assertEquals("张伟 3301**********000" + i + " 保障中 " + balances[i] + " 3.00", texts(d, R.id.aidDetailsTextName,
                    R.id.aidDetailsTextIDCard, R.id.aidDetailsTextStatus, R.id.aidDetailsTextBalance, R.id.aidDetailsTextFreeze));
            assertTrue(texts(d, R.id.aidDetailsTextJoinTime, R.id.aidDetailsTextEffectiveDate).matches("\\d{4}-\\d\\d-\\d\\d \\d{4}-\\d\\d-\\d\\d"));
            // Only the radio at the member's own index may be checked.
            for (int r = 0; r < 3; r++) assertEquals(r == i, ((RadioButton) d.findViewById(radios[r])).isChecked());
        }
    }

    @Test
    public void explanationDialogShowsTheRemarkAndRechargeCarriesTheCard() {
        MutualAidDetailsActivity d = details("13800000001");
        d.findViewById(R.id.aidDetailsExplanation).performClick();
        // Idling the main looper lets the dialog fragment transaction commit before it is looked
        // up; the same is needed after dismissal below.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) d.getFragmentManager().findFragmentByTag(ExplanationDialogFragment.getTAG())).getView();
        assertEquals("余额说明", texts(dialog, R.id.explanationTextTitle));
        // The explanation image loads asynchronously.
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.explanationImage)).getDrawable() != null);
        dialog.findViewById(R.id.explanationTextGotIt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(d.getFragmentManager().findFragmentByTag(ExplanationDialogFragment.getTAG()));

        d.findViewById(R.id.aidDetailsButtonRecharge).performClick();
        Intent r = shadowOf(d).getNextStartedActivity();
        // The recharge intent must carry pid 1, the card id from the details screen's own intent,
        // join_lvyi 0 and the recharge type. All are joined into one string and compared in a
        // single assertion.
        assertEquals(RechargeActivity.class.getName() + " 1 " + d.getIntent().getStringExtra("id") + " 0 recharge", r.getComponent().getClassName() + " "
                + r.getStringExtra("pid") + " " + r.getStringExtra("id") + " " + r.getStringExtra("join_lvyi") + " " + r.getStringExtra("recharge_type"));
    }

    /** Drags the list from y0 to y1: down at the top refreshes, up at the end loads more. */
    private static void drag(SmartRefreshLayout layout, float y0, float y1) {
        // Down at y0, a move halfway, a move to y1, then up; every event uses x = 100 and zero
        // times. Going from 400 to 50 drags upward and loads more, while 50 to 400 drags downward
        // and refreshes.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, y0}, {MotionEvent.ACTION_MOVE, (y0 + y1) / 2}, {MotionEvent.ACTION_MOVE, y1}, {MotionEvent.ACTION_UP, y1}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) e[0], 100, e[1], 0));
        }
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling binds the holder later, so the test waits for it before returning the row's
        // view.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recordListsLoadPageByPageToTheEnd() {
        MutualAidDetailsActivity d = details("13800000001");
        // Each case gives the link to click, the record screen, its title, the total record count,
        // and the expected first and last record rows. Item 0 holds the subject header, so 11
        // items means the header plus a first page of ten records, and 12 records end as 13 items.
        Object[][] cases = {{R.id.aidDetailsTextRecharge, RechargeRecordActivity.class, "充值记录", 12, "微信充值 重疾互助 +10.00元", "支付宝充值 重疾互助 +30.00元"},
                {R.id.aidDetailsTextTransaction, TransactionRecordActivity.class, "交易记录", 13, "互助分摊 第13期互助金 -0.30元", "互助分摊 第1期互助金 -0.30元"}};
        int[] fields = {R.id.recordTextName, R.id.recordTextDesc, R.id.recordTextMoney};
        for (Object[] c : cases) {
            d.findViewById((int) c[0]).performClick();
            Intent intent = shadowOf(d).getNextStartedActivity();
            Activity records = Robolectric.buildActivity((Class<? extends Activity>) c[1], intent).setup().get();
            RecyclerView list = records.findViewById(R.id.recordRecycler);
            SmartRefreshLayout refresh = records.findViewById(R.id.recordRefresh);
            // The footer is the refresh layout's last child.
            TextView footer = (TextView) refresh.getChildAt(refresh.getChildCount() - 1);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
            assertEquals(c[2] + " " + c[2], ((TextView) records.findViewById(R.id.textTitle)).getText() + " " + texts(row(list, 0), R.id.recordSubjectText));
            assertEquals(c[4], texts(row(list, 1), fields));
            assertTrue(texts(row(list, 1), R.id.recordTextDate).matches(".+ \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
            // Scrolling to the last item of the first page puts the list at its end, so the upward
            // drag loads more.
            row(list, 10);
            drag(refresh, 400, 50);
            waitFor(() -> list.getAdapter().getItemCount() == (int) c[3] + 1);
            // Because the header takes position 0, the last record sits at the position equal to
            // the record count.
            assertEquals(c[5], texts(row(list, (int) c[3]), fields));
            assertEquals(View.VISIBLE + " 没有更多数据了", footer.getVisibility() + " " + footer.getText());
            row(list, 0);
            // Scrolling back to the top first makes the downward drag a refresh, which returns the
            // list to its first page and hides the footer.
            drag(refresh, 50, 400);
            waitFor(() -> list.getAdapter().getItemCount() == 11);
            assertEquals(View.GONE, footer.getVisibility());
        }
    }

    @Test
    public void failedLoadMoreEndsTheFooterAndGivesItsPageBack() {
        MutualAidDetailsActivity d = details("13800000001");
        d.findViewById(R.id.aidDetailsTextRecharge).performClick();
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recordRecycler);
        SmartRefreshLayout refresh = records.findViewById(R.id.recordRefresh);
        TextView footer = (TextView) refresh.getChildAt(refresh.getChildCount() - 1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // With the member's cards removed, the next page request is expected to fail.
        server.removeCards("13800000001");
        row(list, 10);
        drag(refresh, 400, 50);
        // The footer is shown at once on the drag, and is hidden again when the failed load ends.
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitFor(() -> footer.getVisibility() == View.GONE);
        // After the failure the page counter is back at 1, so the failed page will be requested
        // again.
        assertEquals(1, RechargeRecordActivity.access$getCurrentPage$p(records));
    }
}
