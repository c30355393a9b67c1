/*
 * Draws a red SlideDrawableWrapper into a 90 by 10 bitmap at two offsets, then reads pixels to
 * check how far the indicator slides.
 */
package de.qualalor.navdrawer;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideDrawableTest {
    @Test
    public void slidesTheIndicatorByTheOffset() {
        SlideDrawableWrapper w = new SlideDrawableWrapper();
        w.Initialize(new ColorDrawable(Color.RED));
        w.setOffset(1);
        Bitmap b = Bitmap.createBitmap(90, 10, Bitmap.Config.ARGB_8888);
        w.getObject().setBounds(0, 0, 90, 10);
        w.getObject().draw(new Canvas(b));
        // open: slid left by a third of its width
        assertEquals(Color.RED, b.getPixel(55, 5));
        assertEquals(Color.TRANSPARENT, b.getPixel(65, 5));
        w.setOffsetBy(0);
        // Cleared so pixels left from the first drawing can't pass the next check.
        b.eraseColor(Color.TRANSPARENT);
        w.getObject().draw(new Canvas(b));
        // At offset 0 nothing is shifted, so the right end at x 85 is red again.
        assertEquals(Color.RED, b.getPixel(85, 5));
    }
}
