/*
 * Checks MyDialog.Builder. The message, button texts and colours must land on the dialog's views,
 * and a button click must call its listener with the dialog and the button constant. With the
 * negative button set to MyDialog.GONE, the cancel button and its divider are hidden, and with no
 * message set the content keeps the layout's default text.
 */
package com.lansano.app.android.widgets;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.lansano.app.android.huijiahealth.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {
    /**
     * A plain set-up activity is enough to serve as the context the dialog is shown in.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void buttonsShowTextAndColourAndHandTheDialogToTheirListeners() {
        List<Object> clicks = new ArrayList<>();
        // Each click appends the dialog and its which value, so the list records both calls in
        // order.
        DialogInterface.OnClickListener listener = (dialog, which) -> clicks.addAll(Arrays.asList(dialog, which));
        MyDialog dialog = new MyDialog.Builder(activity).setMessage("退出登录？")
                .setPositiveButton("退出", Color.RED, listener).setNegativeButton("再想想", Color.BLUE, listener).create();
        dialog.show();
        TextView positive = dialog.findViewById(R.id.dialogTextDetermine);
        TextView negative = dialog.findViewById(R.id.dialogTextCancel);
        assertEquals("退出登录？", ((TextView) dialog.findViewById(R.id.dialogTextContent)).getText().toString());
        assertEquals("退出", positive.getText().toString());
        assertEquals(Color.RED, positive.getCurrentTextColor());
        assertEquals("再想想", negative.getText().toString());
        assertEquals(Color.BLUE, negative.getCurrentTextColor());

        positive.performClick();
        negative.performClick();
        assertEquals(Arrays.asList(dialog, DialogInterface.BUTTON_POSITIVE, dialog, DialogInterface.BUTTON_NEGATIVE), clicks);
        // A button click only calls its listener; the dialog stays open unless the listener
        // dismisses it, as the second test's listener does.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void goneNegativeHidesCancelAndDividerAndUnsetPartsKeepTheLayout() {
        MyDialog dialog = new MyDialog.Builder(activity).setPositiveButton("知道了", (d, w) -> d.dismiss())
                .setNegativeButton(MyDialog.GONE, (d, w) -> { }).create();
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialogTextCancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.common_dialog_divider).getVisibility());
        // No message was set, so the content shows the text it already has.
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialogTextContent)).getText().toString());
        dialog.findViewById(R.id.dialogTextDetermine).performClick();
        // The positive listener dismisses the dialog it receives, which must be the one shown.
        assertFalse(dialog.isShowing());
    }
}
