/*
 * Drives the main screen asli0 as a user would, started directly or through the launcher's main
 * activity, then tapped, clicked and keyed while the looper clock is moved by hand. Frame
 * callbacks stay paused from setUp, so the endlessly pulsing buttons only animate when a test
 * idles. Tests that need frames to arrive by themselves clear those animations first and then
 * unpause. Started screens are checked through the next queued intent and through the static
 * fields asli0 sets on them. The scholar list is compared with the flochart.db the app keeps in
 * its files folder.
 */
package ir.telrorix.toobaaosul;

import static ir.telrorix.toobaaosul.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The main screen asli0, run as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class Asli0Test {
    /**
     * A class-name string, the same form nextStarted returns.
     */
    private static final String BOOK0 = "ir.telrorix.toobaaosul.book0";

    @Before
    public void setUp() throws Exception {
        newProcess();
        // The ripple buttons pulse forever: frames may only come when a test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    /** Starts asli0 and waits for the toolbar's menu, which comes on the next frames. */
    private static asli0 startAsli0() {
        asli0 a = start(asli0.class);
        // Each idle moves the clock 100 ms, which is enough for the toolbar menu that is posted
        // for later.
        idle();
        return a;
    }

    private static void wait(int ms) {
        // Runs every main-looper task due within ms while moving the clock, so delayed work such
        // as the slider tick or a ripple's click gets a chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static java.io.File database() {
        // The launcher test opens this file read-only, and keepsUpdatedDatabase writes it before
        // asli0 starts.
        return new java.io.File(app().getFilesDir(), "flochart.db");
    }

    private static ArrayList<String> scholars(asli0 a) {
        ArrayList<String> shown = new ArrayList<>();
        // Reads the items of the list wrapper rather than the row views, so the result does not
        // depend on rows being laid out.
        for (int i = 0; i < a._listviewelmolama1.getSize(); i++) shown.add(((asli0._model1) a._listviewelmolama1.GetItem(i)).nameostaddd);
        return shown;
    }

    /** Starts the app from the manifest's launcher: main opens asli0 and finishes. */
    private static asli0 fromLauncher() {
        // The package manager's launcher intent makes the test follow whatever activity the
        // manifest marks as the launcher.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        main m = start(main.class, launch);
        // main must have opened the database in its static field and finished itself; asli0 is
        // then started from the intent main queued.
        assertNotNull(main._sql1);
        assertTrue(m.isFinishing());
        asli0 a = start(asli0.class, shadowOf(m).getNextStartedActivity());
        idle();
        return a;
    }

    /** Taps the middle of a view through the window, as a finger does. */
    private static void tap(asli0 a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: a view at (10, 20) sized 40 by 30 gets both events at
        // (30, 35).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Sent through the decor view, so hit-testing chooses the target as on a device; a view
        // covering the button would take the touch, which performClick would not show.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle(); // the click
        idle(); // what it posts for later: the popup, the menu
    }

    private static View navigationButton(Toolbar bar) {
        // Returns the first ImageButton child, used as the navigation button, or null when the
        // toolbar has none.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) return bar.getChildAt(i);
        }
        return null;
    }

    private static View lastMenuChild(Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ActionMenuView) {
                ActionMenuView menu = (ActionMenuView) bar.getChildAt(i);
                // The last child of the ActionMenuView is the overflow button on the main toolbar
                // and the cart item on the light toolbar.
                return menu.getChildAt(menu.getChildCount() - 1);
            }
        }
        return null;
    }

    @Test
    public void launcherOpensMainScreen() {
        asli0 a = fromLauncher();
        Toolbar bar = a._toolbar.getObject();
        assertTrue(bar.getBackground() instanceof BitmapDrawable);
        assertNotNull(a.getSupportActionBar());
        Menu overflow = bar.getMenu();
        assertEquals("بروز رسانی نرم افزار", overflow.getItem(0).getTitle().toString());
        assertEquals("خروج", overflow.getItem(1).getTitle().toString());
        Menu cart = a._actoolbarlight1.getObject().getMenu();
        assertEquals("cart", cart.getItem(0).getTitle());
        assertNotNull(cart.getItem(0).getIcon());
        assertEquals(Color.rgb(0, 125, 246), a.getWindow().getStatusBarColor());
        // The slider keeps its ViewPager as the first child of the his panel, and the pager should
        // hold 11 pages.
        assertEquals(11, ((ViewPager) a._his.getObject().getChildAt(0)).getAdapter().getCount());
        assertTrue(a._button100.getObject().getAnimation().hasStarted());
        assertTrue(a._button3.getObject().getAnimation().hasStarted());
        // One line per distinct "code - name" of flochart.db, in table order.
        LinkedHashSet<String> expected = new LinkedHashSet<>();
        // The expected list is read straight from the table, so order and de-duplication come from
        // the data and not from the app's code: LinkedHashSet keeps first-seen order and drops
        // repeated rows.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(database().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT ostadcode, ostadname FROM flochart ORDER BY rowid", null)) {
            while (c.moveToNext()) expected.add(c.getString(0) + " - " + c.getString(1));
        }
        assertEquals(new ArrayList<>(expected), scholars(a));
        // Stops the comparison from passing on two empty lists: the shipped table yields three
        // distinct scholars.
        assertEquals(3, expected.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void cartShowsOnTheToolbarWhoseButtonsStillWork() {
        asli0 a = fromLauncher();
        View root = a.getWindow().getDecorView();
        // Native graphics and the fixed xhdpi size let the decor view really draw pixels that can
        // be counted.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        View cart = lastMenuChild(a._actoolbarlight1.getObject());
        int[] at = new int[2];
        cart.getLocationInWindow(at);
        int white = 0; // the cart icon is white, the toolbar's background blue
        // Counts pure white pixels inside the cart's window bounds; more than 100 means the icon
        // was drawn on top and not hidden.
        for (int x = at[0]; x < at[0] + cart.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + cart.getHeight(); y++) if (shot.getPixel(x, y) == Color.WHITE) white++;
        }
        assertTrue("white pixels of the cart: " + white, white > 100);
        Toolbar bar = a._toolbar.getObject();
        // Real taps show that the second toolbar does not cover the main toolbar's overflow and
        // navigation buttons.
        tap(a, lastMenuChild(bar));
        assertTrue(bar.isOverflowMenuShowing());
        // Closed and idled before the next tap, so the touch reaches the toolbar and not the open
        // popup.
        bar.hideOverflowMenu();
        idle();
        tap(a, navigationButton(bar));
        assertEquals(View.VISIBLE, a._sm.getObject().getVisibility());
    }

    @Test
    public void scholarOpensChoiceDialog() {
        asli0 a = startAsli0();
        // The modal dialog needs frames that come by themselves, as on a device: the endless pulse is stopped first.
        a._button100.getObject().clearAnimation();
        a._button3.getObject().clearAnimation();
        // Gives the looper 100 ms for whatever the cleared animations left queued before the
        // choreographer runs freely.
        wait(100);
        ShadowChoreographer.setPaused(false);
        ListView list = a._listviewelmolama1.getObject();
        // The answer is queued before the click, because the click does not return until the modal
        // dialog it shows is answered.
        answerDialog(YES);
        // YES shows a toast and opens search_in_db with the first row's step code and scholar; NO
        // opens open_fehrest; CANCEL starts nothing.
        list.performItemClick(null, 0, 0);
        assertEquals("نمایش گام به گام", ShadowToast.getTextOfLatestToast());
        assertEquals(search_in_db.class.getName(), nextStarted(a));
        assertEquals("201-d-n-n-n-1-avval-jelo", search_in_db._codematn_feli);
        assertEquals("201 - شیخ انصاری", search_in_db._ostad_namemabna);
        answerDialog(NO);
        list.performItemClick(null, 1, 1);
        assertEquals(open_fehrest.class.getName(), nextStarted(a));
        answerDialog(CANCEL);
        list.performItemClick(null, 2, 2);
        assertNull(nextStarted(a));
    }

    @Test
    public void rippleButtonsOpenSections() {
        asli0 a = startAsli0();
        // wait(500) lets the ripple's delayed action run before the started intent is checked; the
        // two buttons open fasl1darbare at sections 1 and 2.
        a._button100.getObject().performClick();
        wait(500);
        assertEquals(fasl1darbare.class.getName(), nextStarted(a));
        assertEquals(1, fasl1darbare._shoroo);
        a._button3.getObject().performClick();
        wait(500);
        assertEquals(fasl1darbare.class.getName(), nextStarted(a));
        assertEquals(2, fasl1darbare._shoroo);
    }

    @Test
    public void hamburgerOpensSideMenu() {
        asli0 a = startAsli0();
        Toolbar bar = a._toolbar.getObject();
        // A plain performClick is enough here, because only the handler is tested and not the
        // layout.
        navigationButton(bar).performClick();
        assertEquals(View.VISIBLE, a._sm.getObject().getVisibility());
        assertNotNull(a._imageview1541.getObject().getParent());
        ListView list = a._listview1.getObject();
        // Five rows: row 0 opens book0, rows 1 to 3 open fasl1darbare with _shoroo equal to the
        // row index, and row 4 finishes the screen.
        assertEquals(5, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(BOOK0, nextStarted(a));
        for (int i = 1; i <= 3; i++) {
            list.performItemClick(null, i, i);
            assertEquals(fasl1darbare.class.getName(), nextStarted(a));
            assertEquals(i, fasl1darbare._shoroo);
        }
        list.performItemClick(null, 4, 4);
        assertTrue(a.isFinishing());
    }

    @Test
    public void overflowMenuAndKeys() {
        asli0 a = startAsli0();
        Toolbar bar = a._toolbar.getObject();
        // The menu key opens the toolbar's overflow; item 0 opens book0 and item 1 finishes the
        // screen.
        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle();
        assertTrue(bar.isOverflowMenuShowing());
        MenuBuilder menu = (MenuBuilder) bar.getMenu();
        menu.performItemAction(menu.getItem(0), 0);
        assertEquals(BOOK0, nextStarted(a));
        menu.performItemAction(menu.getItem(1), 0);
        assertTrue(a.isFinishing());
        // A new asli0 is needed, because the first one is already finishing.
        asli0 b = startAsli0();
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(b.isFinishing());
    }

    @Test
    public void keepsUpdatedDatabase() throws Exception {
        // A database already in files counts as an updated one that the app must keep; deleting
        // scholar 203 shows which copy was read, because the list drops from 3 entries to 2.
        try (InputStream in = app().getAssets().open("flochart.db")) {
            Files.copy(in, database().toPath());
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(database().getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("DELETE FROM flochart WHERE ostadcode = ?", new Object[]{"203"});
        }
        assertEquals(2, scholars(startAsli0()).size());
    }

    @Test
    public void sliderMovesOnEveryDuration() {
        asli0 a = startAsli0();
        ViewPager pager = (ViewPager) a._his.getObject().getChildAt(0);
        assertEquals(0, pager.getCurrentItem());
        // One page after 10 s of clock means the slider ticked once but not twice, so its period
        // is over about 5 s and at most 10 s.
        wait(10000);
        assertEquals(1, pager.getCurrentItem());
    }
}
