/*
 * Starts the app's launcher activity against the replacement backend and prints its visible view
 * tree. print recurses depth-first and stops at any view that is not visible. Tabs, web views and
 * text views are printed by their content, while other leaf views are printed only when they have
 * an id. It descends into every group except tabs, and into a pager only for the page in view.
 */
package com.lansano.app.android.huijiahealth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.ui.home.HomeActivity;
import com.lansano.app.android.widgets.ItemTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: the replacement backend, then the app's launcher activity, then what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        waitFor(() -> true);
        System.out.println("== " + home.getClass().getSimpleName() + " (backend " + server.baseUrl() + ")");
        print(home.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible view hides its whole subtree, so returning here prunes it.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getClass().getSimpleName();
        if (view instanceof ItemTab) System.out.println(indent + "[tab] " + ((ItemTab) view).getTitle());
        else if (view instanceof WebView) System.out.println(indent + "WebView: " + ((WebView) view).getUrl());
        else if (view instanceof TextView) System.out.println(indent + name + ": " + ((TextView) view).getText());
        else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) System.out.println(indent + name);
        // A tab is printed as one line by its title, so its inner views are not walked.
        if (view instanceof ViewGroup && !(view instanceof ItemTab)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The page in view is the child whose left edge equals the pager's scroll offset.
                // For example, a 720-wide pager scrolled to 720 prints only the child at left 720.
                View child = ((ViewGroup) view).getChildAt(i);
                // a pager shows only its current page
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) print(child, indent + "  ");
            }
        }
    }
}
