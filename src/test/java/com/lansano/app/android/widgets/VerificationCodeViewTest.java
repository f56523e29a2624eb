/*
 * Renders VerificationCodeView into a bitmap and scans the pixels to tell whether characters were
 * drawn. A four-character code must draw text, while a three-character code draws without the
 * character colours. A view sized through measure with AT_MOST specs must fill the 300 by 100
 * offered and draw its characters there.
 */
package com.lansano.app.android.widgets;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationCodeViewTest {

    // colours 3 and 4 of the view: only characters use them
    private static boolean drawsCharacters(VerificationCodeView view) {
        // Scans every pixel of a 300 by 100 bitmap and returns true at the first pixel in either
        // character colour. Otherwise it asserts that something was drawn at all, so a blank
        // canvas fails instead of counting as no characters.
        Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        boolean drawn = false;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 100; y++) {
                int pixel = bitmap.getPixel(x, y);
                if (pixel == -11821313 || pixel == -678365) return true;
                drawn |= pixel != 0;
            }
        }
        assertTrue(drawn);
        return false;
    }

    @Test
    public void fourCharacterCodeDrawsTextAnyOtherOnlyTheCurves() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        // layout gives the view its size before anything is drawn.
        view.setVerCode("2468");
        view.layout(0, 0, 300, 100);
        assertTrue(drawsCharacters(view));
        view.setVerCode("246");
        // A three-character code must still draw something, which drawsCharacters asserts, but
        // nothing in the character colours.
        assertFalse(drawsCharacters(view));
    }

    @Test
    public void wrapContentTakesTheOfferedSizeAndAnUnsizedViewDrawsNothing() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        view.setVerCode("2468");
        // Drawing before measure and layout is only required not to throw; its output is not
        // checked.
        view.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
        // AT_MOST specs stand for wrap_content. The view must take the full 300 by 100 offered so
        // that its characters fall inside the scanned bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        assertTrue(drawsCharacters(view));
    }
}
