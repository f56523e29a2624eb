/*
 * Drives HomeActivity under Robolectric against the test backend, covering guest and member flows
 * through the bottom tabs, the Find feed, daily sign-in, the My page rows and the back key. The
 * helpers click views, pop started intents, wait for RecyclerView rows to exist and fake drags.
 * waitFor and idle run the main looper so that replies from io threads get delivered. Tabs are
 * reached by index: 0 is the start page, 1 holds FindFragment and 2 holds MyFragment, which guests
 * cannot open.
 */
package com.lansano.app.android.huijiahealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.data.entity.*;
import com.lansano.app.android.huijiahealth.ui.home.FindFragment;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.home.MyFragment;
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity;
import com.lansano.app.android.huijiahealth.ui.mutualaid.MutualAidDetailsActivity;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeActivity;
import com.lansano.app.android.huijiahealth.ui.settings.SettingsActivity;
import com.lansano.app.android.huijiahealth.ui.signin.SignInDialogFragment;
import com.lansano.app.android.huijiahealth.ui.upgrade.UpgradeActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebviewFragment;
import com.lansano.app.android.widgets.NoScrollViewPager;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {
    private static final String PHONE = "13800000001";
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /**
     * setup drives the activity through create, start and resume, so its fragments exist when it
     * returns.
     */
    private void start() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    /**
     * Clicks the child once and returns it; wrapping it in click clicks it a second time after the
     * started-activity queue is cleared.
     */
    private View tab(int i) {
        View t = ((ViewGroup) home.findViewById(R.id.pageNavigationView)).getChildAt(i);
        t.performClick();
        return t;
    }

    private int page() {
        return ((NoScrollViewPager) home.findViewById(R.id.homeViewPager)).getCurrentItem();
    }

    /**
     * Advances the main looper's clock by 100 ms, running the tasks that fall due in that span.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Searches only the activity's own support fragments, and returns null when none is of the
     * class.
     */
    private <T extends Fragment> T fragment(Class<T> c) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    private Intent click(View v, Class<?> c) {
        // Clearing first means only activities started by this click are inspected.
        shadowOf(home).clearNextStartedActivities();
        v.performClick();
        Intent i;
        do i = shadowOf(home).getNextStartedActivity(); while (i.getComponent() == null); // skips the router's login redirects
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.myRecycler);
    }

    private static int count(Fragment f) {
        RecyclerView.Adapter<?> a = list(f).getAdapter();
        // Before the adapter is set the count is 0, which keeps waitFor polling.
        return a == null ? 0 : a.getItemCount();
    }

    private static View row(Fragment f, int i) {
        // Scrolling brings the row into the layout, since only laid-out positions have a view
        // holder.
        list(f).scrollToPosition(i);
        idle();
        waitFor(() -> list(f).findViewHolderForAdapterPosition(i) != null); // a late answer may rebuild the list
        return list(f).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp and x of 100. A drag from 400 to 100 moves up,
        // which the feed uses to load more; a drag from 100 to 400 pulls down to refresh.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, to, 0));
        idle();
    }

    private void back() {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void guestIsSentToLoginFromMyAndSignInUntilLoggedIn() {
        start();
        // A guest tapping My is sent to LoginActivity, and the pager stays on the start page.
        click(tab(2), LoginActivity.class);
        assertEquals(0, page());
        tab(1);
        // From the Find page the My tab still leads to login, and the pager stays on page 1.
        click(tab(2), LoginActivity.class);
        click(tab(2), LoginActivity.class);
        assertEquals(1, page());
        FindFragment find = fragment(FindFragment.class);
        // The Find feed loads seven rows even for a guest, and its sign-in button also leads to
        // login.
        waitFor(() -> count(find) == 7);
        click(row(find, 0).findViewById(R.id.findTextSignIn), LoginActivity.class);

        loginAs(PHONE);
        // Redelivering HomeActivity with the LOGIN action resets the pager to page 0 and lets the
        // My tab open.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra(HomeActivity.ACTION, HomeActivity.LOGIN));
        idle();
        assertEquals(0, page());
        tab(2);
        assertEquals(2, page());
        MyFragment my = fragment(MyFragment.class);
        waitFor(() -> count(my) == 7);
    }

    @Test
    public void memberFindFeedRefreshesLoadsMoreAndEnds() {
        loginAs(PHONE);
        start();
        tab(1);
        FindFragment find = fragment(FindFragment.class);
        waitFor(() -> count(find) == 7);
        RecyclerViewAdapter<Object> items = find.getAdapter();
        // The feed starts with the sign-in row and a subject row, and row 2 is a news item.
        assertTrue(items.getItem(0) instanceof SignInfo);
        assertTrue(items.getItem(1) instanceof Subject);
        ViewGroup refresh = find.getView().findViewById(R.id.myRefresh);
        // The footer is the refresh layout's last child and stays hidden on the first page.
        TextView footer = (TextView) refresh.getChildAt(refresh.getChildCount() - 1);
        assertEquals(View.GONE, footer.getVisibility());

        // Scrolling to the last row first lets the upward drag load more. This adds two rows, and
        // the footer then reports that there is no more data.
        row(find, 6);
        drag(refresh, 400, 100);
        waitFor(() -> count(find) == 9);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("没有更多数据了", footer.getText().toString());

        // Back at the top, a downward drag refreshes the feed, which drops back to the first
        // page's seven rows and hides the footer.
        row(find, 0);
        drag(refresh, 100, 400);
        waitFor(() -> count(find) == 7);
        assertEquals(View.GONE, footer.getVisibility());

        News news = (News) items.getItem(2);
        // Clicking a news row opens WebViewActivity with that item's url.
        assertEquals(news.getUrl(), click(row(find, 2), WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void memberSignInMovesStepAndShowsDialog() {
        loginAs(PHONE);
        start();
        tab(1);
        FindFragment find = fragment(FindFragment.class);
        waitFor(() -> count(find) == 7);
        TextView signIn = row(find, 0).findViewById(R.id.findTextSignIn);
        assertEquals("签到", signIn.getText().toString());
        signIn.performClick();
        // The dialog is looked up in the framework FragmentManager, not the support one, under the
        // dialog's TAG.
        waitFor(() -> home.getFragmentManager().findFragmentByTag(SignInDialogFragment.Companion.getTAG()) != null);
        // After one sign-in the row's step is 1, and once the looper has run the button text is
        // empty.
        assertEquals(1, ((SignInfo) find.getAdapter().getItem(0)).getStep());
        idle();
        assertEquals("", ((TextView) row(find, 0).findViewById(R.id.findTextSignIn)).getText().toString());
        assertTrue(signInMessage().startsWith("签到成功"));

        // The server moves this member to the next day. A pull-down refresh then shows step 2, and
        // a second click claims the reward, giving step 3.
        server.nextDay(PHONE);
        drag(find.getView().findViewById(R.id.myRefresh), 100, 400);
        waitFor(() -> ((SignInfo) find.getAdapter().getItem(0)).getStep() == 2);
        row(find, 0).findViewById(R.id.findTextSignIn).performClick();
        waitFor(() -> signInMessage().startsWith("领取成功"));
        assertEquals(3, ((SignInfo) find.getAdapter().getItem(0)).getStep());
    }

    private String signInMessage() {
        // Inside waitFor, a dialog that is not there yet makes getView throw NullPointerException
        // here, which counts as not holding yet.
        View dialog = ((SignInDialogFragment) home.getFragmentManager().findFragmentByTag(SignInDialogFragment.Companion.getTAG())).getView();
        return ((TextView) dialog.findViewById(R.id.signInText)).getText().toString();
    }

    @Test
    public void memberMyPageRowsLinksAndRefresh() {
        loginAs(PHONE);
        // The balance level is set before the activity starts, so the first load already uses it.
        server.setBalanceLevel(PHONE, "lack");
        start();
        tab(2);
        MyFragment my = fragment(MyFragment.class);
        waitFor(() -> count(my) == 7);
        Class<?>[] kinds = {HeadAd.class, User.class, BodyAd.class, DiseaseMutualAidSubject.class, DiseaseMutualAidList.class,
                MillionsMutualAidSubject.class, MillionsMutualAidList.class};
        // The seven rows come in this fixed order of item classes.
        for (int i = 0; i < 7; i++) assertEquals(kinds[i], my.getAdapter().getItem(i).getClass());
        Disease card = ((DiseaseMutualAidList) my.getAdapter().getItem(4)).getDiseaseMutualAid();

        click(row(my, 0), UpgradeActivity.class);
        Intent settings = click(row(my, 1).findViewById(R.id.textSettings), SettingsActivity.class);
        // Settings receives the masked phone number and the server's name for this member.
        assertEquals("138****0001", settings.getStringExtra("phone_number"));
        assertEquals(server.name(PHONE), settings.getStringExtra("username"));
        assertEquals(server.baseUrl() + "page/lvyi", click(row(my, 2), WebViewActivity.class).getStringExtra("url"));
        // The disease subject's recharge link starts a batch recharge with pid 1; the millions
        // subject further down uses pid 2.
        Intent batch = click(row(my, 3).findViewById(R.id.itemSubjectTextRecharge), RechargeActivity.class);
        assertEquals("1", batch.getStringExtra("pid"));
        assertEquals("recharge_batch", batch.getStringExtra("recharge_type"));
        View disease = row(my, 4);
        assertEquals(server.baseUrl() + "page/lvyi", click(disease.findViewById(R.id.imageLvyi), WebViewActivity.class).getStringExtra("url"));
        Intent recharge = click(disease.findViewById(R.id.textGoRecharge), RechargeActivity.class);
        assertEquals(card.getId(), recharge.getStringExtra("id"));
        assertEquals("0", recharge.getStringExtra("join_lvyi"));
        assertEquals("recharge", recharge.getStringExtra("recharge_type"));
        assertEquals(card.getId(), click(disease.findViewById(R.id.textMutualAidDetails), MutualAidDetailsActivity.class).getStringExtra("id"));
        click(disease.findViewById(R.id.buttonRecharge), UpgradeActivity.class);
        assertEquals("2", click(row(my, 5).findViewById(R.id.itemSubjectTextRecharge), RechargeActivity.class).getStringExtra("pid"));
        assertEquals(View.GONE, row(my, 6).findViewById(R.id.textGoRecharge).getVisibility());

        // After the level switches and the pager leaves the My tab, a REFRESH intent brings the
        // pager straight back to page 2 and reloads the page.
        server.setBalanceLevel(PHONE, "hzb-enough");
        tab(0);
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra(HomeActivity.ACTION, HomeActivity.REFRESH));
        assertEquals(2, page());
        // Waits for a new card object at row 4, so the check reads the reloaded data, in which the
        // go-recharge link is hidden.
        waitFor(() -> my.getAdapter().getItem(4) != card && count(my) == 7);
        assertEquals(View.GONE, row(my, 4).findViewById(R.id.textGoRecharge).getVisibility());

        // With the cards replaced by a single new one, the page has four rows, and tapping that
        // card's imageLvyi starts no activity.
        server.removeCards(PHONE);
        server.addCard(PHONE, "2", "李娜");
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra(HomeActivity.ACTION, HomeActivity.REFRESH));
        waitFor(() -> count(my) == 4);
        View joined = row(my, 3).findViewById(R.id.imageLvyi);
        shadowOf(home).clearNextStartedActivities();
        joined.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void memberWithoutCardsSeesJoinPlaceholder() {
        loginAs(PHONE);
        server.removeCards(PHONE);
        start();
        tab(2);
        MyFragment my = fragment(MyFragment.class);
        waitFor(() -> count(my) == 3);
        // With no cards, the list holds only the user row, BodyAd and a join placeholder; the
        // HeadAd row is absent as well.
        assertTrue(my.getAdapter().getItem(0) instanceof User);
        assertTrue(my.getAdapter().getItem(1) instanceof BodyAd);
        Intent join = click(row(my, 2).findViewById(R.id.myEmptyJoinNow), WebViewActivity.class);
        assertEquals(server.baseUrl() + "page/join", join.getStringExtra("url"));
    }

    @Test
    public void backGoesBackInPageThenNeedsTwoPressesWithinTwoSeconds() throws Exception {
        loginAs(PHONE);
        start();
        idle();
        // HomeActivity hosts a WebviewFragment whose view is the WebView itself, so the fragment's
        // view is cast directly.
        WebView web = (WebView) fragment(WebviewFragment.class).getView();
        // Two history entries make canGoBack true, so the first back press goes back in the page
        // instead of reaching the exit logic.
        shadowOf(web).pushEntryToHistory(server.baseUrl());
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "news/1");
        ShadowToast.reset();
        back();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        // With no page history left, the first press only shows the exit toast.
        back();
        assertEquals("再按一次退出慧家健康", ShadowToast.getTextOfLatestToast());
        // Sleeping past two seconds in real time lets the previous press expire, so the next press
        // counts as a first press again.
        Thread.sleep(2100);
        ShadowToast.reset();
        back();
        assertFalse(home.isFinishing());
        assertEquals("再按一次退出慧家健康", ShadowToast.getTextOfLatestToast());
        // A second press within the window finishes the activity.
        back();
        assertTrue(home.isFinishing());
    }
}
