/*
 * Drives the settings screens end to end under Robolectric. Each flow logs a member in, launches
 * home from the package's launcher intent, and follows the recorded intents by hand, building each
 * next activity from the intent the previous one started. Nickname, avatar and logout results are
 * checked both on screen and in the server's record for the same phone, so the UI and the backend
 * must agree. The home controller is kept in a field so the logout test can hand a new intent to
 * that same running activity.
 */
package com.lansano.app.android.huijiahealth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity;
import com.lansano.app.android.huijiahealth.ui.settings.SettingsActivity;
import com.lansano.app.android.huijiahealth.ui.settings.UpdateNameActivity;

import java.io.ByteArrayInputStream;
import java.net.URL;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {
    /**
     * Fixed member phone. settings() expects it masked to its first three and last four digits, so
     * 13800000001 shows as 138****0001.
     */
    private static final String PHONE = "13800000001";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by launchHome. logOutForgetsTheMember delivers the exit intent to this same controller;
     * any later launchHome replaces it.
     */
    private ActivityController<HomeActivity> home;

    private HomeActivity launchHome() {
        // Uses the real launcher intent so home starts as it would from the launcher. setup runs
        // create, start and resume before the activity is returned.
        home = Robolectric.buildActivity(HomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        return home.get();
    }

    /**
     * Child index 2 of the bottom navigation is the tab that needs a login; both
     * assertMyTabAsksLogin and settings() depend on that position.
     */
    private static void tapMyTab(HomeActivity h) {
        ((PageNavigationView) h.findViewById(R.id.pageNavigationView)).getChildAt(2).performClick();
    }

    private static void assertMyTabAsksLogin(HomeActivity h) {
        tapMyTab(h);
        // Robolectric records started intents instead of launching them, so the login redirect is
        // read back from the shadow's queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs in, opens the my tab and taps its settings link. */
    private SettingsActivity settings() {
        loginAs(PHONE);
        HomeActivity h = launchHome();
        tapMyTab(h);
        // The tab's content appears asynchronously, so the settings link is polled for before it
        // is clicked.
        waitFor(() -> h.findViewById(R.id.textSettings) != null);
        h.findViewById(R.id.textSettings).performClick();
        // Built from the intent the click recorded, so settings receives exactly the extras home
        // sent.
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, shadowOf(h).getNextStartedActivity()).setup().get();
        assertEquals("138****0001", text(s, R.id.settingsTextPhone));
        return s;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void nicknameChangeIsStoredAndShown() {
        SettingsActivity s = settings();
        // The default nickname ends with the last four digits of PHONE, 0001 here.
        assertEquals("用户0001", text(s, R.id.settingsTextName));
        s.findViewById(R.id.settingsTextName).performClick();
        Intent edit = shadowOf(s).getNextStartedActivity();
        UpdateNameActivity u = Robolectric.buildActivity(UpdateNameActivity.class, edit).setup().get();
        ((EditText) u.findViewById(R.id.updateNameEdt)).setText(" 小明 ");
        u.findViewById(R.id.updateNameTextSave).performClick();
        // The progress view must already be visible while the save is in flight, before the editor
        // finishes.
        assertEquals(View.VISIBLE, u.findViewById(R.id.updateNameProgress).getVisibility());
        waitFor(u::isFinishing);
        assertEquals("已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", server.name(PHONE));
        // Robolectric does not deliver activity results by itself, so the editor's result is
        // passed back to settings by hand before the name is read again.
        shadowOf(s).receiveResult(edit, shadowOf(u).getResultCode(), shadowOf(u).getResultIntent());
        assertEquals("小明", text(s, R.id.settingsTextName));
    }

    @Test
    public void nameIsTrimmedToSixteenUnitsAndMustNotBeEmpty() {
        // Built directly with a username extra and no login, because only the editor's local input
        // rules are under test.
        UpdateNameActivity u = Robolectric.buildActivity(UpdateNameActivity.class,
                new Intent(app, UpdateNameActivity.class).putExtra("username", "用户0001")).setup().get();
        EditText edit = u.findViewById(R.id.updateNameEdt);
        // The counter counts UTF-16 units: two Chinese characters plus four digits give 8 of 16.
        assertEquals("8/16", text(u, R.id.updateNameTextCount));
        edit.getText().append("abcdefghij");
        // After the 8 existing units there is room for only 8 of the ten appended letters, so the
        // last two are cut: abcdefgh.
        assertEquals("用户0001abcdefgh", edit.getText().toString());
        assertEquals("16/16", text(u, R.id.updateNameTextCount));
        edit.getText().append("字");
        // Once the field is full, any further character is rejected, even a single unit.
        assertEquals("用户0001abcdefgh", edit.getText().toString());
        u.findViewById(R.id.updateNameImageClean).performClick();
        assertEquals("0/16", text(u, R.id.updateNameTextCount));
        // Empty and whitespace-only names get the same refusal toast and the editor stays open.
        // The toast record is reset each round so a stale toast cannot satisfy the check.
        for (String name : new String[]{"", "   "}) {
            edit.setText(name);
            ShadowToast.reset();
            u.findViewById(R.id.updateNameTextSave).performClick();
            assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
            assertFalse(u.isFinishing());
        }
    }

    @Test
    public void pickedAvatarIsUploadedAndStored() throws Exception {
        SettingsActivity s = settings();
        s.findViewById(R.id.settingsImageFace).performClick();
        Intent pick = shadowOf(s).getNextStartedActivity();
        // Tapping the avatar asks the system for content; the picked result is faked below.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Arbitrary bytes that must reach the server unchanged; the last assertion compares them
        // byte for byte.
        byte[] image = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F', 'I', 'F'};
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registering the stream lets the app read the picked uri through the content resolver.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The upload is asynchronous. Its success toast marks the end, after which the progress
        // view must be hidden again.
        waitFor(() -> "已修改".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, s.findViewById(R.id.settingsProgress).getVisibility());
        String face = server.face(PHONE);
        // The stored face is a url under the server's upload path. It is fetched back to show that
        // the upload kept the bytes.
        assertTrue(face.startsWith(server.baseUrl() + "upload/"));
        assertArrayEquals(image, new URL(face).openStream().readAllBytes());
    }

    @Test
    public void logOutForgetsTheMember() {
        SettingsActivity s = settings();
        s.findViewById(R.id.settingsButtonExit).performClick();
        assertTrue(s.isFinishing());
        // Logout finishes settings and starts home with the exit action rather than returning a
        // result.
        Intent back = shadowOf(s).getNextStartedActivity();
        assertEquals("exit", back.getStringExtra(HomeActivity.ACTION));
        // The exit intent must drop the login in the running home, and a fresh launch must not
        // restore it, as the empty member code shows.
        home.newIntent(back);
        assertMyTabAsksLogin(home.get());
        HomeActivity restarted = launchHome();
        assertEquals("", ((BaseApplication) app).getToken().getMemberCode());
        assertMyTabAsksLogin(restarted);
    }
}
