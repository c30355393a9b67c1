/*
 * Runs a screen that loads a layout with five buttons, opens other screens from four of them, and
 * shows an exit dialog built in code from the fifth button and from the back key. Android
 * lifecycle callbacks are passed to a process-wide BA object, processBA, as named events such as
 * activity_create, activity_resume and activity_pause, which the static methods of the same names
 * handle. Creation is split: onCreate installs an empty BALayout, WaitForLayout polls until it has
 * a size, and then afterFirstLayout builds the per-instance BA, sets up globals and raises create
 * and resume. The static mostCurrent marks the live instance, and most callbacks return early for
 * any other one.
 */
package ir.telrorix.toobaaosul;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ParsMSGBOX;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wrap.WrapStatus;

public class open_file_osul extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * handlers reach views and other modules only through it, so they need it to be non-null when
	 * they run.
	 */
	public static open_file_osul mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate. onCreate resets it to false
	 * before polling starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, and is passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by later instances. activityBA, by
	 * contrast, is rebuilt for each instance after its first layout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it so that only
     * one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps this instance current and unpaused.
     */
    public static boolean dontPause;
    public static int _button_home;
    /**
     * Null means not checked yet. The result is cached on the first key press, so subExists is
     * looked up once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
public ButtonWrapper _button5 = null;
public ButtonWrapper _button4 = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button1 = null;
public PanelWrapper _panel1 = null;
public main _main = null;
public asli0 _asli0 = null;
public tozihat _tozihat = null;
public book0 _book0 = null;
public codes _codes = null;
public open_mabaniolama _open_mabaniolama = null;
public open_fehrest _open_fehrest = null;
public search_in_db _search_in_db = null;
public fasl1darbare _fasl1darbare = null;
public httputils2service _httputils2service = null;
public internet_connect_test _internet_connect_test = null;
public show_all_hashtak _show_all_hashtak = null;
public show_daste_aparat _show_daste_aparat = null;
public slidingpanels _slidingpanels = null;
public starter _starter = null;
public updatedatabase _updatedatabase = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process creates processBA, loads its event methods and records
        // the display density. Later instances instead finish a leftover paused one.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.telrorix.toobaaosul",
                    "ir.telrorix.toobaaosul.open_file_osul");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (open_file_osul).");
                previous.finish();
            }
        }
        // Stays paused until afterFirstLayout or a ResumeMessage clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cleared here and set again in afterFirstLayout to a weak reference to the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The helper receives the same runnable. Polling is started here, after 5 ms, only when
        // the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have taken over while layout was pending; a stale instance builds
        // nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "ir.telrorix.toobaaosul",
                "ir.telrorix.toobaaosul.open_file_osul");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart from zero for each instance before any wrapper is created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised once per process, then CREATE passes the runtime
        // objects, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.telrorix.toobaaosul.open_file_osul", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before the per-instance globals event, and both run before
        // activity_create, whose handler uses the wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (open_file_osul) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again because activity_create runs handler code, after which this instance may
        // no longer be the current one.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (open_file_osul) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection because invalidateOptionsMenu exists only from Honeycomb on. It
        // makes onCreateOptionsMenu run again once activity_create has run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are added lazily; the list stays null until the first item, and
        // onCreateOptionsMenu treats null as no menu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists. Failures are printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has handled the menu itself, so the stored items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // Returning false tells Android not to show a menu.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime's culture so that it matches the
            // stored handler names. A click raises name_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is consumed here and raised as its own event; other items go to the
        // framework.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return open_file_osul.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On newer devices the back key is handled asynchronously
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Keys other than the deferred back key run synchronously. A true result consumes the
            // key, otherwise the framework gets it.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result, meaning no Boolean came back, counts as handled, the same as true.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return this newest intent, not the one that started
        // the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before the first layout there is no wrapper, so no pause event is raised.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        // With dontPause set, the event is logged as a pause event only, and mostCurrent and the
        // paused flag are left as they are.
        if (!dontPause) {
            BA.LogInfo("** Activity (open_file_osul) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (open_file_osul) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A screen that is only stopped, not finishing, is remembered so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout. In that case afterFirstLayout raises resume
        // itself, so no ResumeMessage is posted.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA first, then to the hook with only the two codes, not the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // One event is raised per permission, and grantResults is indexed in step with permissions.
            Object[] args = {permissions[index], grantResults[index] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
     * failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Loads the layout file, which fills the button and panel wrappers that _globals created, then
 * resets a counter kept in search_in_db and logs its value.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("open_file_osul.bal", mostCurrent.activityBA);
// From KitKat on, sets the status bar colour to RGB 210, 237, 244 with alpha 0.
if (Phone.getSdkVersion() >= Build.VERSION_CODES.KITKAT) {
WrapStatus _status = new WrapStatus();
_status.Initialize(mostCurrent.activityBA);
_status.setColorAlpha(Colors.RGB(210, 237, 244), 0);
}
mostCurrent._search_in_db._openn_activity /*int*/  = 0;
Common.LogImpl("17733278", "search_in_db.openn_activity:" + BA.NumberToString(mostCurrent._search_in_db._openn_activity), 0);
return "";
}
/**
 * Back shows the exit dialog, applies a fade animation and returns true so the key is consumed.
 * Any other key returns false, which lets HandleKeyDelayed pass it on.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyCodes.KEYCODE_BACK) {
_msgbox_pars();
mostCurrent._codes._setanimation(mostCurrent.activityBA, "fade_in", "fade_out");
return true;
}
return false;
}
/**
 * Starts the activity named by the string; no shared fields are set first.
 */
public static String  _button1_click() throws Exception{
Common.StartActivity(processBA, (Object)("open_mabaniolama"));
return "";
}
/**
 * Sets the image and text file names in tozihat and starts that screen, then sets fasl1darbare to
 * section 1 and starts it as well.
 */
public static String  _button2_click() throws Exception{
mostCurrent._tozihat._aks_file_name /*String*/  = "8monji_tozihat.png";
mostCurrent._tozihat._file_name /*String*/  = "rahnema.txt";
Common.StartActivity(processBA, (Object)("Tozihat"));
// Start and end are both 1, so the section range is a single section; its title is the number as
// text, "1".
mostCurrent._fasl1darbare._shoroo /*int*/  = (int) (1);
mostCurrent._fasl1darbare._etmam /*int*/  = (int) (1);
mostCurrent._fasl1darbare._onvan2 /*String*/  = BA.NumberToString(1);
Common.StartActivity(processBA, (Object)(fasl1darbare.getObject()));
return "";
}
/**
 * Same as button2's second half but for section 2; button4 does the same for section 3.
 */
public static String  _button3_click() throws Exception{
mostCurrent._fasl1darbare._shoroo /*int*/  = (int) (2);
mostCurrent._fasl1darbare._etmam /*int*/  = (int) (2);
mostCurrent._fasl1darbare._onvan2 /*String*/  = BA.NumberToString(2);
Common.StartActivity(processBA, (Object)(fasl1darbare.getObject()));
return "";
}
public static String  _button4_click() throws Exception{
mostCurrent._fasl1darbare._shoroo /*int*/  = (int) (3);
mostCurrent._fasl1darbare._etmam /*int*/  = (int) (3);
mostCurrent._fasl1darbare._onvan2 /*String*/  = BA.NumberToString(3);
Common.StartActivity(processBA, (Object)(fasl1darbare.getObject()));
return "";
}
public static String  _button5_click() throws Exception{
_msgbox_pars();
return "";
}
/**
 * Raised as the globals event on each creation, so every instance gets fresh wrappers before the
 * layout loads into them.
 */
public static String  _globals() throws Exception{
mostCurrent._button5 = new ButtonWrapper();
mostCurrent._button4 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._panel1 = new PanelWrapper();
return "";
}
// Exit confirmation dialog; the activity finishes unless the user answers "no"
public static String  _msgbox_pars() throws Exception{
// The dialog has a title, three buttons with an empty neutral label, and a custom panel. Every
// label uses the same asset font at size 20.
ParsMSGBOX.ParsCustomMSGBOX _cd = new ParsMSGBOX.ParsCustomMSGBOX();
_cd.Initialize(mostCurrent.activityBA, "");
_cd.setTitle(mostCurrent.activityBA, "\u0627\u0644\u0644\u0647\u0645 \u0635\u064e\u0644\u0651 \u0639\u0644\u06cc \u0645\u064f\u062d\u0645\u0651\u062f \u0648 \u0622\u0644 \u0645\u064f\u062d\u0645\u0651\u062f", Gravity.CENTER, Colors.RGB(198, 21, 21), 20.0F, TypefaceWrapper.LoadFromAssets("2titrbd_4f.ttf"));
_cd.setNegative(mostCurrent.activityBA, "\u062e\u06cc\u0631", Colors.Red, 20.0F, TypefaceWrapper.LoadFromAssets("2titrbd_4f.ttf"));
_cd.setNeutral(mostCurrent.activityBA, "", Colors.RGB(53, 165, 51), 20.0F, TypefaceWrapper.LoadFromAssets("2titrbd_4f.ttf"));
_cd.setPositive(mostCurrent.activityBA, "\u0628\u0644\u0647", Colors.Red, 20.0F, TypefaceWrapper.LoadFromAssets("2titrbd_4f.ttf"));
PanelWrapper _p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA, "pnl");
_p.setColor(Colors.White);
// Sizes are percentages of the screen. On a 1080-pixel-wide screen, 40%x is 432 px, so the image
// is a 432 by 432 square at the panel's top-left.
_p.setWidth(Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
ImageViewWrapper _i = new ImageViewWrapper();
_i.Initialize(mostCurrent.activityBA, "img");
_i.setBitmap(Common.LoadBitmap(File.getDirAssets(), "exit_modaie.jpg").getObject());
_p.AddView(_i.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA), Common.PerYToCurrent(0.0F, mostCurrent.activityBA), Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
_i.setGravity(Gravity.FILL);
LabelWrapper _ed = new LabelWrapper();
_ed.Initialize(mostCurrent.activityBA, "ed");
_ed.setTextColor(Colors.Black);
_ed.setGravity(Gravity.CENTER);
// The label sits 17%x from the left and 55%y from the top, measured against screen height, not
// panel height.
_p.AddView(_ed.getObject(), Common.PerXToCurrent(17.0F, mostCurrent.activityBA), Common.PerYToCurrent(55.0F, mostCurrent.activityBA), Common.PerXToCurrent(36.0F, mostCurrent.activityBA), Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
_cd.AddView(_p.getObject(), Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
// The pressed button's DialogResponse code is used below to pick a toast.
Integer _in = _cd.Create(mostCurrent.activityBA);
boolean _stay = false;
// The index follows the argument order: 0 is POSITIVE, 1 is NEGATIVE, 2 is CANCEL. Only case 1
// sets _stay.
switch (BA.switchObjectToInt(_in, DialogResponse.POSITIVE, DialogResponse.NEGATIVE, DialogResponse.CANCEL)) {
case 0: {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0639\u062c\u06cc\u0644 \u062f\u0631\u0638\u0647\u0648\u0631\u0627\u0645\u0627\u0645 \u0632\u0645\u0627\u0646 \u0639\u062c\u0644 \u0627\u0644\u0644\u0647 \u0641\u0631\u062c\u0647 \u0635\u0644\u0648\u0627\u062a!"), true);
 break; }
case 1: {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632\u0627\u06cc\u0646\u06a9\u0647 \u062f\u0631\u062e\u062f\u0645\u062a \u0634\u0645\u0627\u0647\u0633\u062a\u06cc\u0645\u060c\u062e\u0648\u0634\u062d\u0627\u0644\u06cc\u0645!"), true);
_stay = true;
 break; }
case 2: {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632\u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0645\u0627 \u0645\u062a\u0634\u06a9\u0631\u06cc\u0645!"), true);
 break; }
}
// Any result other than NEGATIVE, including one that matches no case, finishes the activity.
if (!_stay) {
mostCurrent._activity.Finish();
}
return "";
}
/**
 * Resets _button_home to 0.
 */
public static String  _process_globals() throws Exception{
_button_home = 0;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}

    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed screen alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            open_file_osul current = open_file_osul.mostCurrent;
            // Resume is raised only if the instance that posted the message is still current when
            // the message runs.
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (open_file_osul) Resume **");
                // Checked again after logging so that resume is raised only on the current
                // instance.
                if (current != open_file_osul.mostCurrent) {
                    return;
                }
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Holds the key code for deferred back-key handling; runDirectly serves the synchronous path.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // Only an explicit false is unhandled. Back then finishes the activity and still
            // counts as handled, while any other key returns false to the framework. Null or true
            // counts as handled.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Each item gets its own listener with the lowercased event name. The item's title is passed
     * as the event sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Static so that it reaches the current instance through mostCurrent. It stops if
     * afterFirstLayout already ran or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            // Retry until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is fixed into the layout params before the create event, so that
            // the layout's size does not change later.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
