/*
 * Starts the process and then steps aside. On the first layout it creates the activity's BA
 * context, runs every module's _process_globals once and raises activity_create. The handler for
 * that event opens asli0 and finishes this activity. onCreate posts WaitForLayout, which polls
 * every 5 ms until the layout has a width and then calls afterFirstLayout. The static mostCurrent
 * lets that runnable and the event handler reach the live instance.
 */
package ir.telrorix.toobaaosul;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * The launcher activity: it runs the process globals of every module once, then opens the main
 * screen asli0.
 */
public class main extends Activity {
    public static main mostCurrent;
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static SQL _sql1 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static and outlives a recreated activity, so it is built only for the first
        // instance in the process.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.telrorix.toobaaosul", "ir.telrorix.toobaaosul.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; only the
        // current one goes on.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "ir.telrorix.toobaaosul", "ir.telrorix.toobaaosul.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        processBA.setActivityPaused(false);
        processBA.raiseEvent2(null, true, "activity_create", false, true);
    }

    /** Runs _process_globals of each module of the app once per process. */
    public static void initializeProcessGlobals() {
        // Static flag: the first caller runs the globals, whichever activity it is. The other
        // activities reach this method by reflection, so later calls return at once and shared
        // objects such as _sql1 are not replaced.
        if (processGlobalsRun) {
            return;
        }
        processGlobalsRun = true;
        String[] modules = {"main", "asli0", "tozihat", "book0", "codes", "open_file_osul", "open_mabaniolama", "open_fehrest",
                "search_in_db", "fasl1darbare", "httputils2service", "internet_connect_test", "show_all_hashtak",
                "show_daste_aparat", "slidingpanels", "starter", "updatedatabase"};
        for (String module : modules) {
            // Looking modules up by name lets a missing class, or one without _process_globals, be
            // skipped. Any other failure, including an exception thrown inside a _process_globals,
            // is rethrown unchecked.
            try {
                Class.forName("ir.telrorix.toobaaosul." + module).getMethod("_process_globals").invoke(null);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // a module without process globals
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    public static String _process_globals() throws Exception {
        // Creates the shared SQL object that open_fehrest and open_mabaniolama query through
        // main._sql1.
        _sql1 = new SQL();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        Common.StartActivity(processBA, "asli0");
        // Finishing right after starting asli0 takes the launcher off the back stack, so Back from
        // asli0 does not return here.
        mostCurrent._activity.Finish();
        return "";
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            // A width of 0 means the view has not been measured yet; try again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
