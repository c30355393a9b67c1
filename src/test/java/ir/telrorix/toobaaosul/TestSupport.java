/*
 * Helpers shared by the screen tests. They reset each screen module's static runtime state, start
 * activities through Robolectric and drain the main looper, queue answers to dialogs and read the
 * next started activity. Every start idles 100 ms of looper time after setup, so work a screen
 * posts during creation has already run when the test goes on.
 */
package ir.telrorix.toobaaosul;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app's screens as Android does, and answers their dialogs as a user would. */
final class TestSupport {
    private static final String[] MODULES = {"main", "asli0", "book0", "open_file_osul", "search_in_db", "open_fehrest",
            "open_mabaniolama", "tozihat", "fasl1darbare"};

    private TestSupport() {
    }

    /** Forgets what the runtime keeps per process, as a new process of the app would start. */
    static void newProcess() throws Exception {
        // A module whose class cannot be loaded is skipped, and a missing field is ignored in
        // setStatic, so the list may name modules or fields a build lacks.
        for (String m : MODULES) {
            Class<?> c;
            try {
                c = Class.forName("ir.telrorix.toobaaosul." + m);
            } catch (ClassNotFoundException e) {
                continue;
            }
            // The three references are cleared and the two flags are set to the values a new
            // process starts with.
            for (String name : new String[]{"processBA", "mostCurrent", "previousOne"}) setStatic(c, name, null);
            setStatic(c, "isFirst", true);
            setStatic(c, "processGlobalsRun", false);
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // the module has no such state
        }
    }

    /** Starts the activity by its intent and lets the runtime lay it out and run Activity_Create. */
    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    static void idle() {
        // Moves the clock 100 ms instead of only running queued tasks, so short delayed posts run
        // as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Queues the user's answer to the next dialog: a button, or 0 to cancel it with the back key. */
    static void answerDialog(int which) {
        // Posted rather than run now, because the dialog does not exist yet; it runs on the
        // looper's next turn, after the triggering click has shown the dialog.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // 0 is not one of the DialogInterface button values, so it can stand for cancelling.
            if (which == 0) d.cancel();
            else d.getButton(which).performClick();
        });
    }

    static String nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Pops the intent off the shadow's queue, so each call returns the next started activity,
        // or null once none are left.
        return i == null ? null : i.getComponent().getClassName();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static final int YES = DialogInterface.BUTTON_POSITIVE, NO = DialogInterface.BUTTON_NEGATIVE, CANCEL = 0;
}
