/*
 * Builds a request-options object through its chained setters and checks that the named values
 * reach the Glide options it wraps: the override size, the priority, the disk-cache and
 * transformation flags and the placeholder bitmap. It then checks that the lock flag starts false
 * and turns true after Lock.
 */
package ir.mellalix.image.slider;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Mellalix_RequestOptionsTest {
    @Test
    public void namedOptionsReachGlide() {
        // Set first, so that code reading the shared application context finds Robolectric's
        // application.
        BA.applicationContext = RuntimeEnvironment.getApplication();
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.InitializeMutable(4, 4);
        // DownSample gets a name it doesn't know, and no assert checks it, so the chain only has
        // to carry on past it.
        Mellalix_RequestOptions o = new Mellalix_RequestOptions().Initialize().Override(40, 30)
                .Priority("high").DiskCacheStrategy("none").DownSample("unknown").Placeholder(bmp).CenterCrop();
        assertEquals(40, o.getOverrideWidth());
        assertEquals(Priority.HIGH, o.getObject().getPriority());
        assertTrue(o.getIsDiskCacheStrategySet());
        assertTrue(o.getIsTransformationRequired());
        assertSame(bmp.getObject(), o.getGetPlaceholder().getObject());
        assertFalse(o.getIsLocked());
        assertTrue(o.Lock().getIsLocked());
    }
}
