/*
 * Robolectric checks of BaseActivity's full-screen switch and of its cached view lookup.
 */
package com.lansano.app.android;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @Test
    public void fullScreenReplacesTheSystemUiFlagsAndIsUndone() {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Enabling replaces the existing flags rather than adding to them, so LAYOUT_STABLE is
        // gone. Disabling resets the flags to SYSTEM_UI_FLAG_VISIBLE, which is 0.
        activity.enableFullScreen(true);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
        activity.enableFullScreen(false);
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());
    }

    @Test
    public void viewCacheKeepsFoundViewsRetriesMissesAndEmptiesOnClear() {
        TextView first = content(7);
        // A miss is not remembered: further down, id 8 is found once a view has it.
        assertNull(activity.findViewCached(8));
        assertSame(first, activity.findViewCached(7));
        TextView second = content(7);
        second.setId(8);
        // A hit stays cached, so the first view is still returned for id 7 after the content view
        // has been replaced.
        assertSame(first, activity.findViewCached(7));
        assertSame(second, activity.findViewCached(8));
        second.setId(7);
        // Only after the cache is cleared does the lookup find the view that now has id 7.
        activity.clearViewCache();
        assertSame(second, activity.findViewCached(7));
    }

    private TextView content(int id) {
        TextView view = new TextView(activity);
        view.setId(id);
        activity.setContentView(view);
        return view;
    }
}
