/*
 * Opens each secondary screen after setting the static fields its caller would set, then checks
 * the text or list it builds from the shipped data and what it starts on a click. search_in_db is
 * stepped by code through its label buttons and searched by the text of a step. The list screens
 * hand the chosen row to search_in_db through its static fields before starting it.
 */
package ir.telrorix.toobaaosul;

import static ir.telrorix.toobaaosul.TestSupport.*;
import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens search_in_db, open_fehrest, open_mabaniolama, tozihat and fasl1darbare, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String FIRST = "201-d-n-n-n-1-avval-jelo";

    @Before
    public void setUp() throws Exception {
        newProcess();
    }

    @Test
    public void searchInDbShowsStepsAndSearchesBoxes() {
        // Set before start, because the screen reads it when it is created.
        search_in_db._codematn_feli = FIRST;
        search_in_db a = start(search_in_db.class);
        assertTrue(a._label_sql1.getText().contains("مکلف چون به حکم شرعی ملتفت شود"));
        // label_sql3 moves to the next step and label_sql4 back to the previous one, while
        // label_sql2 shows the current code.
        a._label_sql3.getObject().performClick();
        assertEquals("201-d-n-n-n-2-qat", a._label_sql2.getText());
        assertTrue(a._label_sql1.getText().contains("قطع: حجیت آن ذاتی است"));
        a._label_sql4.getObject().performClick();
        assertEquals(FIRST, a._label_sql2.getText());
        // Searching by the exact text of a step finds that step's code.
        a._auto1.setText("ظن: اصل عدم حجیت است مگر ظن معتبر مانند خبر واحد");
        a.layout.findViewWithTag("button1").performClick();
        assertTrue(a._label_sql1.getText().contains("201-d-n-n-n-3-zan"));
    }

    @Test
    public void searchInDbShowsEmptyResultForNoBoxAndEmptySearch() {
        // A code with no row leaves both labels empty, and an empty search also shows nothing.
        search_in_db._codematn_feli = "201-no-such-box";
        search_in_db a = start(search_in_db.class);
        assertEquals("", a._label_sql1.getText());
        assertEquals("", a._label_sql3.getText());
        a._auto1.setText("");
        a.layout.findViewWithTag("button1").performClick();
        assertEquals("", a._label_sql1.getText());
    }

    @Test
    public void openFehrestListsIndexAndOpensBox() {
        open_fehrest a = start(open_fehrest.class);
        ListView list = a._listview1.getObject();
        assertEquals(4, list.getAdapter().getCount());
        // Row 2 of the four index rows maps to the third step's code.
        list.performItemClick(null, 2, 2);
        assertEquals("201-d-n-n-n-3-zan", search_in_db._codematn_feli);
        assertEquals(search_in_db.class.getName(), nextStarted(a));
    }

    @Test
    public void openMabaniolamaListsScholarsAndOpensSearch() {
        open_mabaniolama a = start(open_mabaniolama.class);
        ListView list = a._listviewelmolama1.getObject();
        assertEquals(3, list.getAdapter().getCount());
        // Row 1 sets the second scholar, in the same "code - name" form asli0 passes.
        list.performItemClick(null, 1, 1);
        assertEquals("202 - آخوند خراسانی", search_in_db._ostad_namemabna);
        assertEquals(search_in_db.class.getName(), nextStarted(a));
    }

    @Test
    public void tozihatShowsImageAndText() {
        tozihat._aks_file_name = "8monji_tozihat.png";
        tozihat._file_name = "rahnema.txt";
        tozihat a = start(tozihat.class);
        assertNotNull(a._imageview1.getObject().getDrawable());
        assertTrue(a._edittext1.getText().startsWith("راهنمای نرم افزار"));
    }

    @Test
    public void fasl1darbareShowsSectionUnderTitle() {
        fasl1darbare._shoroo = 2;
        fasl1darbare._etmam = 2;
        fasl1darbare._onvan2 = "2";
        fasl1darbare a = start(fasl1darbare.class);
        // The section text is the first child of the scroll view's only content group.
        String text = ((TextView) ((ViewGroup) a._scrollview1.getObject().getChildAt(0)).getChildAt(0)).getText().toString();
        // A section from 2 to 2 begins with its number and two blank lines, and holds no text from
        // another section.
        assertTrue(text.startsWith("2\n\nدرباره نرم افزار"));
        assertFalse(text.contains("راهنما"));
    }
}
