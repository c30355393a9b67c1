/*
 * Starts a fresh open_file_osul before each test and checks its layout, what its five buttons
 * start and how its exit dialog and back key close it. Started activities are read from the
 * shadow's queue, newest first. The static fields set on tozihat and fasl1darbare show what each
 * button passed to the screen it starts.
 */
package ir.telrorix.toobaaosul;

import static ir.telrorix.toobaaosul.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenFileOsulTest {
    private open_file_osul a;

    @Before
    public void setUp() throws Exception {
        newProcess();
        a = start(open_file_osul.class);
    }

    @Test
    public void showsLayoutAndStatusBarColour() {
        assertEquals(Color.rgb(210, 237, 244), a.getWindow().getStatusBarColor());
        assertEquals(a.getString(R.string.khorooj), a._button5.getText());
        // button1 sits above button2 once the screen is laid out.
        assertTrue(a._button1.getTop() < a._button2.getTop());
    }

    @Test
    public void button1OpensScholars() {
        a._button1.getObject().performClick();
        assertEquals("ir.telrorix.toobaaosul.open_mabaniolama", nextStarted(a));
    }

    @Test
    public void button2OpensGuideThenSectionOne() {
        a._button2.getObject().performClick();
        // the most recent start comes first
        assertEquals("ir.telrorix.toobaaosul.fasl1darbare", nextStarted(a));
        assertEquals("ir.telrorix.toobaaosul.tozihat", nextStarted(a));
        // tozihat is told which image and which text asset to show, and fasl1darbare opens at
        // section 1.
        assertEquals("8monji_tozihat.png", tozihat._aks_file_name);
        assertEquals("rahnema.txt", tozihat._file_name);
        assertEquals(1, fasl1darbare._shoroo);
        assertEquals("1", fasl1darbare._onvan2);
    }

    @Test
    public void buttons3And4OpenSectionsTwoAndThree() {
        a._button3.getObject().performClick();
        // Button 3 sets both the start and the end section to 2 before starting fasl1darbare.
        assertEquals(2, fasl1darbare._shoroo);
        assertEquals(2, fasl1darbare._etmam);
        assertEquals("ir.telrorix.toobaaosul.fasl1darbare", nextStarted(a));
        a._button4.getObject().performClick();
        assertEquals("3", fasl1darbare._onvan2);
        assertEquals("ir.telrorix.toobaaosul.fasl1darbare", nextStarted(a));
    }

    @Test
    public void exitDialogYesClosesAndNoStays() {
        // NO is queued before the click, so it answers the dialog the click shows: the screen
        // stays open and shows a toast.
        answerDialog(NO);
        a._button5.getObject().performClick();
        assertFalse(a.isFinishing());
        String stayToast = ShadowToast.getTextOfLatestToast();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().getButton(YES));
        answerDialog(YES);
        a._button5.getObject().performClick();
        assertTrue(a.isFinishing());
        // The YES branch shows a different toast from the NO branch, which tells the two apart.
        assertNotEquals(stayToast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksThenClosesWithFade() {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Cancelling the dialog with back still closes the screen, with a toast and fade
        // transitions.
        answerDialog(CANCEL);
        idle();
        assertTrue(a.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(R.anim.fade_in, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }
}
