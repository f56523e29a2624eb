/*
 * Checks under Robolectric that the app's launcher entry opens HomeActivity with a bottom
 * navigation of three labelled tabs. Each tab label must fit inside the bar and sit horizontally
 * centred in its tab. The first pager page must be current and hold a WebviewFragment. The test
 * runs on a fixed 360x640dp xxhdpi screen, so the layout sizes the geometry checks measure do not
 * vary between machines.
 */
package com.lansano.app.android.huijiahealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebviewFragment;
import com.lansano.app.android.widgets.ItemTab;
import com.lansano.app.android.widgets.NoScrollViewPager;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void launcherStartsHomeWithThreeTabsOnHome() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HuiJiaHealthApp);
        // The intent is asked of the package manager, so this checks the manifest's launcher entry
        // rather than a hard-coded component.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume and makes the activity visible, so views are laid
        // out and have sizes before the measurements below.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        HomeActivity home = controller.get();
        PageNavigationView tabs = home.findViewById(R.id.pageNavigationView);
        assertEquals(3, tabs.getChildCount());
        String[] titles = {"首页", "发现", "我的"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((ItemTab) tabs.getChildAt(i)).getTitle());
            ArrayList<View> labels = new ArrayList<>();
            tabs.getChildAt(i).findViewsWithText(labels, titles[i], View.FIND_VIEWS_WITH_TEXT);
            TextView label = (TextView) labels.get(0);
            // The rectangle starts in the label's own coordinates; the next call shifts it into
            // the navigation view's coordinates so it can be compared with the bar's own
            // rectangle.
            Rect bounds = new Rect(0, 0, label.getWidth(), label.getHeight());
            tabs.offsetDescendantRectToMyCoords(label, bounds);
            // The second half requires the label to be at least as tall as its laid-out text, so
            // no line is cut off vertically.
            assertTrue(new Rect(0, 0, tabs.getWidth(), tabs.getHeight()).contains(bounds) && label.getHeight() >= label.getLayout().getHeight());
            // The left compound padding is skipped so that textStart is where the text area
            // begins; getLineLeft(0) then moves it to the first glyph.
            float textStart = bounds.left + label.getCompoundPaddingLeft();
            View tab = tabs.getChildAt(i);
            // This compares the gap from the tab's left edge to the text with the gap from the
            // text's end to the tab's right edge, within 2 pixels. For example, a tab spanning 0
            // to 120 with text from 40 to 80 gives 40 and 40.
            assertEquals(textStart + label.getLayout().getLineLeft(0) - tab.getLeft(),
                    tab.getRight() - textStart - label.getLayout().getLineRight(0), 2f);
        }
        NoScrollViewPager pager = home.findViewById(R.id.homeViewPager);
        assertEquals(0, pager.getCurrentItem());
        // instantiateItem returns the fragment the adapter holds for position 0, which is how the
        // test reaches the page content.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof WebviewFragment);
    }
}
