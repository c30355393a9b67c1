/*
 * Checks parsrtltoolbar on a light AppCompat toolbar and search view. One call sets the title's
 * color and typeface. The other mirrors the toolbar, its title and the search field, and colors
 * the search text.
 */
package de.qualalor.appcompat.toolbarmenuexample;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import de.qualalor.objects.appcompat.ACSearchViewWrapper;
import de.qualalor.objects.appcompat.ACToolbarLightWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParsRtlToolbarTest {
    @Test
    public void mirrorsToolbarAndSearchViewAndStylesTitles() throws Exception {
        // AppCompat widgets need an AppCompat theme, so the BA's context wraps one.
        BA ba = new BA(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light),
                null, null, "", "test");
        ACToolbarLightWrapper tb = new ACToolbarLightWrapper();
        tb.Initialize(ba, "tb");
        tb.setTitle("عنوان");
        ACSearchViewWrapper sv = new ACSearchViewWrapper();
        sv.Initialize(ba, "sv");
        // Wrapping MONOSPACE lets assertSame check that this exact typeface reaches the title.
        TypefaceWrapper tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Typeface.MONOSPACE);
        parsrtltoolbar p = new parsrtltoolbar();

        p._titleactoolbarlight(tb, 12, tf, Color.RED);
        // This relies on the title TextView being the first view in the toolbar's recursive list.
        TextView title = (TextView) tb.GetAllViewsRecursive().Get(0);
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertSame(Typeface.MONOSPACE, title.getTypeface());

        p._initacsearchviewlight(tb, sv, 14, tf, Color.BLUE);
        // The toolbar and the title both turn 180 degrees about Y. This flips the layout, while
        // the two turns cancel out on the text so the title still reads the right way round.
        assertEquals(180f, tb.getObject().getRotationY(), 0);
        assertEquals(180f, title.getRotationY(), 0);
        TextView query = sv.getObject().findViewById(androidx.appcompat.R.id.search_src_text);
        assertEquals(180f, query.getRotationY(), 0);
        assertEquals(Color.BLUE, query.getCurrentTextColor());
    }
}
