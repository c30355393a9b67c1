/*
 * Checks a server for newer version numbers of the app package, the local flochart.db database and
 * two numbered image sets, downloads whatever is newer, and records the new numbers in
 * tasvirmajale.txt. The Android lifecycle methods create one process-wide BA and, for each
 * activity instance, wait until the layout has a size before raising "globals" and
 * "activity_create". The update button starts the "htb" job, and _jobdone compares the server's
 * numbers with the saved ones and starts the needed downloads on _retrofit. Each download's start,
 * progress, success, completed, error and cancel events then drive the progress views and rewrite
 * the numbers file. All of this state lives in static fields and in mostCurrent, so every static
 * handler needs a live current activity.
 */
package ir.telrorix.toobaaosul;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A B4A activity: the lifecycle overrides forward into processBA, which routes named events to the
 * static underscore methods below, and the static fields outlive any single instance of the
 * activity.
 */
public class book0 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * handler reaches its views and activityBA through this reference.
	 */
	public static book0 mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout sees a non-zero layout width; once true, later
	 * runs of that poller return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared right after it, so it is true
	 * only for the first activity creation in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when null, so it outlives activity recreation; events, hooks and the paused
	 * flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout runs; onResume checks this to tell whether creation has
	 * finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so only one instance of this activity stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity paused.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists; null means not yet looked up, and
     * onKeyDown fills it on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A fresh process creates processBA, loads the event subs of this class and sets the view
		// scale from the screen density; a recreated activity instead finishes any older live
		// instance.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.telrorix.toobaaosul", "ir.telrorix.toobaaosul.book0");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (book0).");
				p.finish();
			}
		}
        // Held as paused until creation finishes; either afterFirstLayout or ResumeMessage clears
        // this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView below, or Android throws; includeTitle is
		// constant false, so the title bar is always removed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the weak link to the previous activity's BA so that nothing reaches a stale one
        // before afterFirstLayout links the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance so the poller goes on until this layout is measured.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when the call returns true; when it returns false,
        // wl has been handed to the helper and this method posts nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width. For example, if the layout is still
	 * unmeasured on the first two runs, it reposts twice and goes ahead on the third, about 15 ms
	 * later. It quits without work when creation already went ahead or no activity is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size, so views added during
			// activity_create see fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    @SuppressWarnings({"unchecked", "RedundantCast"})
	private void afterFirstLayout() {
        // Another instance may have become current while the layout was being measured; then this
        // older one skips creation.
        if(mostCurrent != this)
            return;
		activityBA = new BA(this, layout, processBA, "ir.telrorix.toobaaosul", "ir.telrorix.toobaaosul.book0");
        // Only a weak reference is shared at process level, so the activity-level BA does not hold
        // a finished activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so each activity instance numbers its views from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises the SHELL event once per process and the CREATE event, then
        // re-creates the activity wrapper for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.telrorix.toobaaosul.book0", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then "globals" (_globals), which creates the
        // wrapper objects that _activity_create uses at once, such as _retrofit and _circle.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (book0) Create " + (isFirst ? "(first time)" : "") + " **");
        // Raised through processBA, so it reaches _activity_create with isFirst as its first-time
        // argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have opened another activity, so the resume step runs only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (book0) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, the options menu is rebuilt through reflection so that menu items
        // added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
    	try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; the reflection error on older platforms is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
	    		Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	    				getClass().getMethod("getActionBar").invoke(this), true);
            }
    	} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the items list is skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items, false is returned so that no options menu is shown.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged for the bar ask to be shown in the action bar when there is
                    // room, through reflection on API 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul and the listener raises "<name>_click",
			// with the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override 
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home or up button maps to the activity_actionbarhomeclick event; every other item goes
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Lifecycle start and stop only run hooks; the events the static subs rely on come from create,
  * resume and pause.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists, so an activity without one
       // pays no event cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Always returns true, so Android takes the click as handled once the event has been
			// raised.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class as the module object; _activity_create passes it to the http jobs so
     * their results come back to this activity's _jobdone.
     */
    public static Class<?> getObject() {
		return book0.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * If the sub returns null or true, the key is consumed. If it returns false for Back, the
		 * activity is finished and the key is consumed. If it returns false for any other key,
		 * false is returned so the caller passes the key on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if(mostCurrent != this)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (book0) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (book0) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The resume event is posted only when activityBA already exists; on a first start it
        // stays null here, and afterFirstLayout raises the resume itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. When run, it does nothing unless that same activity is still
     * current, and it checks again after marking the process resumed before raising
     * activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            book0 current = mostCurrent;
			if (current == null || current != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (book0) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA gets the full result, intent included; the hook receives only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises "globals" with no arguments, which runs _globals and rebuilds this instance's
        // wrapper objects.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, each with its name and a
        // granted flag. For example, two permissions with only the first granted give two events:
        // (first, true) and (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set to 1 by _jobdone after it starts the apk download; the apk completion handler opens the
 * installer only when it is 1.
 */
public static int _apk_mojod_ast = 0;
public static String _new_apk_address = "";
/**
 * Last total size reported by the database progress event, cast to int; the database success
 * handler compares the file size with it.
 */
public static int _sizetotal_db = 0;
/**
 * Raw text of tasvirmajale.txt, split into _listarraye by _old_numbers_file1.
 */
public static String _list20 = "";
/**
 * Saved fields split on "#": index 0 is the apk number, 1 the database number, 2 and 3 the image
 * numbers. _globals sizes this array to 20, but the split replaces it with whatever length the
 * file gives.
 */
public static String[] _listarraye = null;
/**
 * Holds a copy of entry 3 of the saved fields, filled by _download_amir_image.
 */
public static String[] _xx = null;
/**
 * Fields of the server's reply, split on "#" and padded to at least four entries by _jobdone.
 */
public static String[] _onlinegetstring = null;
/**
 * The saved apk and database numbers are kept as text and parsed with Double.parseDouble at each
 * comparison, so they must hold numeric text once _old_numbers_file2 has run.
 */
public static String _shomarenoskhegabli_apk = "";
public static String _shomarenoskhegabli_db = "";
/**
 * The saved image numbers are kept as ints; they are parsed once from fields 2 and 3 and later
 * raised only when every pending image download has completed.
 */
public static int _shomarenoskhegabli_img_fehrest = 0;
public static int _shomarenoskhegabli_img_gallery = 0;
public anywheresoftware.b4a.objects.collections.List _list3 = null;
public static String _list3basharp = "";
/**
 * Server numbers; each stays 0 unless its reply field passes IsNumber.
 */
public static int _shomarenoskhejadid_apk = 0;
public static int _shomarenoskhejadid_db = 0;
public static int _shomarenoskhejadid_img_fehrest = 0;
public static int _shomarenoskhejadid_img_gallery = 0;
/**
 * Count of image downloads still expected; it is set by _download_amir_image and lowered by one on
 * each image completion.
 */
public static int _images_pending = 0;
public com.maximussoft.circularimageview.CircularImageViewWrapper _circle = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _b1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public sylavio.retrofit.Retrofit _retrofit = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public sylavio.retrofit.Amir_RetrofitRequest _req = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public static int _x_progress = 0;
public ariagp.amin.shahedi.asyncytask.AriaAsyncTask _ariatask = null;
public ariagp.amin.shahedi.asyncytask.Downloader _uploader = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public httpjob _uploader_apk = null;
public static String _file_download_apk = "";
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public ariagp.amin.shahedi.asyncytask.AriaThread _thread = null;
public anywheresoftware.b4a.objects.collections.List _mylinks = null;
public ariagp.amin.shahedi.asyncytask.Downloader _downloader = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
public httpjob _htb = null;
public httpjob _htd = null;
public de.donmanfred.LVCircularCDWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_ac = null;
public static String _filetasvirmajale = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn_update = null;
public anywheresoftware.b4a.objects.ButtonWrapper _update_dokme_txt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _update_dokme_null = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1412 = null;
/**
 * A static SQL handle on flochart.db in the internal directory, shared by all instances;
 * _activity_create opens it only when it is not yet open.
 */
public static anywheresoftware.b4a.sql.SQL _sq = null;
public fileprovider _provider = null;
public static String _url_download2 = "";
public static String _url_upload2 = "";
public static int _pos2 = 0;
public static int _shomare_file_downloadi2 = 0;
public static int _shomare_file_uploadi2 = 0;
public static int _download_or_upload2 = 0;
public static String _filename_link2 = "";
public static int _filename_shomare2 = 0;
public static String _pejohesh = "";
public main _main = null;
public asli0 _asli0 = null;
public tozihat _tozihat = null;
public codes _codes = null;
public open_file_osul _open_file_osul = null;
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

/**
 * Runs initializeProcessGlobals of the package's main class through reflection; any failure is
 * wrapped in a RuntimeException, which stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * On KitKat and up it colours the status bar. It then sets the download base and options
 * (streaming, copied into the internal directory), puts the bundled database in place on first run
 * and opens it, and names the two http jobs. Last it loads layout "l2" and reads the saved
 * numbers.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
wrap.WrapStatus _status = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=android.os.Build.VERSION_CODES.KITKAT) { 
_status = new wrap.WrapStatus();
_status.Initialize(mostCurrent.activityBA);
_status.setColorAlpha(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (236),(int) (251)),0);
 };
mostCurrent._retrofit.Initialize2(processBA,"https://content.example/");
mostCurrent._retrofit.SetDownloadOptions().Streaming(anywheresoftware.b4a.keywords.Common.True).Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"").Build();
mostCurrent._circle.Initialize(processBA,"circle");
// first run: copy the bundled database into internal storage
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flochart.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db");
 };
// _sq is static and stays open across activity recreation, so it is opened only once per process.
if (_sq.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sq.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db",anywheresoftware.b4a.keywords.Common.False);
 };
// The job names "htb" and "download" are the keys _jobdone switches on, so renaming either one
// breaks the result handling.
mostCurrent._htb._initialize(processBA,"htb",getObject());
mostCurrent._htd._initialize(processBA,"download",getObject());
mostCurrent._activity.LoadLayout("l2",mostCurrent.activityBA);
// The text update button starts visible and enabled and the other one hidden; _jobdone swaps them
// when nothing is new.
mostCurrent._update_dokme_txt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._update_dokme_txt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._update_dokme_null.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._update_dokme_null.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._list3.Initialize();
// Order matters: _old_numbers_file1 fills _listarraye from the file, and _old_numbers_file2 then
// parses it into the saved numbers.
_old_numbers_file1();
_old_numbers_file2();
_refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A cancelled apk download only resets the progress views through _enddownload; the saved numbers
 * are untouched.
 */
public static String  _amirapk_oncancel() throws Exception{
_enddownload();
return "";
}
/**
 * Runs when the apk download ends. It takes the new apk number as the saved one, rewrites the
 * numbers file and hides the dialog. If _jobdone flagged an apk download, it copies toobaa.apk
 * into the file provider's shared folder and starts a VIEW intent for it.
 */
public static String  _amirapk_oncompleted() throws Exception{
String _numbersline = "";
anywheresoftware.b4a.objects.collections.List _list4 = null;
anywheresoftware.b4a.objects.IntentWrapper _shinstall = null;
anywheresoftware.b4a.keywords.Common.LogImpl("15701639","\u062f\u0627\u0646\u0644\u0648\u062f apk \u0628\u0647 \u0627\u062a\u0645\u0627\u0645 \u0631\u0633\u06cc\u062f Amirapk_onCompleted",0);
// saved numbers: apk#db#index images#gallery images, then fixed padding fields; each part takes its new
// number only once its own download has completed
_shomarenoskhegabli_apk = BA.NumberToString(_shomarenoskhejadid_apk);
// For example, with saved apk "3", database "5" and image numbers 10 and 4, the line is
// "3#5#10#4#" followed by sixteen "1#" padding fields, twenty fields in all.
_numbersline = _shomarenoskhegabli_apk+"#"+_shomarenoskhegabli_db+"#"+BA.NumberToString(_shomarenoskhegabli_img_fehrest)+"#"+BA.NumberToString(_shomarenoskhegabli_img_gallery)+"#1#1#1#1#1#1#1#1#1#1#1#1#1#1#1#1#";
anywheresoftware.b4a.keywords.Common.LogImpl("15701661","list4:"+_numbersline,0);
_list4 = new anywheresoftware.b4a.objects.collections.List();
_list4.Initialize();
_list4.Add((Object)(_numbersline));
// WriteList replaces the whole file with this one line, so the other numbers must come from the
// current saved fields or they would be lost.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasvirmajale.txt",_list4);
anywheresoftware.b4a.keywords.Common.LogImpl("15701670","\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 apk \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0634\u062f",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("15701685","*****\u0627\u0635\u0644\u06cc******* new_apk_address  "+_new_apk_address+"toobaa.apk",0);
// Only set when _jobdone started an apk download; after a numbers-only update, no installer is
// launched.
if (_apk_mojod_ast==1) { 
mostCurrent._provider._initialize(processBA);
// Each of these checks only logs whether toobaa.apk is found in one of five storage folders; none
// of them changes what follows.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15701701","1\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15701703","1\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15701707","2\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15701709","2\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15701713","3\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15701715","3\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15701719","4\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15701721","4\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15701725","5\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15701727","5\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("15701729","!!!!!!!!!!!!!!!!!!!!!!!!!",0);
// hand the downloaded apk to the package installer through the file provider
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"toobaa.apk",mostCurrent._provider._sharedfolder,"toobaa.apk");
_shinstall = new anywheresoftware.b4a.objects.IntentWrapper();
_shinstall.Initialize("android.intent.action.VIEW","");
mostCurrent._provider._setfileuriasintentdata(_shinstall,"toobaa.apk");
_shinstall.SetType("application/*");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_shinstall.getObject()));
 };
return "";
}
/**
 * Shows the error text and code in _label2; the progress views stay as they were.
 */
public static String  _amirapk_onerror(String _error,int _errorcode) throws Exception{
mostCurrent._label2.setText(BA.ObjectToCharSequence("Logs : Error"+anywheresoftware.b4a.keywords.Common.CRLF+"Error Message : "+_error+anywheresoftware.b4a.keywords.Common.CRLF+"Error Code : "+BA.NumberToString(_errorcode)));
return "";
}
/**
 * Shows the progress views and sets the bar to the reported percentage. When totalsize minus
 * downloadedsize is 0, for example 4096 - 4096, the download is complete and _enddownload hides
 * the views.
 */
public static String  _amirapk_onprogress(String _tag,int _progress,long _downloadedsize,long _totalsize) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("15570562","Amirapk_onProgress",0);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.BringToFront();
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.Invalidate();
mostCurrent._imageview1.SendToBack();
mostCurrent._progressbar1.setProgress(_progress);
mostCurrent._progressbar1.BringToFront();
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbar1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((_totalsize-_downloadedsize)==0) { 
_enddownload();
 };
return "";
}
/**
 * Shows a progress dialog that stays until a completion or end handler hides it.
 */
public static String  _amirapk_onstart(String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u064a \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0628\u0631\u0646\u0627\u0645\u0647"));
anywheresoftware.b4a.keywords.Common.LogImpl("15832706","\u0634\u0631\u0648\u0639 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631: "+_url_download2,0);
return "";
}
/**
 * Keeps path plus name in _new_apk_address. The last three characters of the name pick the branch:
 * "jpg" is shown in _imageview2, and anything else, such as "toobaa.apk" giving "apk", hides that
 * view. A file size of -1 ends the download display. The name must have at least three characters
 * for the substring.
 */
public static String  _amirapk_onsucess(String _tag,String _path,String _name,long _filesize) throws Exception{
String _namefileformat = "";
_new_apk_address = _path+_name;
anywheresoftware.b4a.keywords.Common.LogImpl("15636100","************ new_apk_address  "+_new_apk_address,0);
mostCurrent._imageview2.BringToFront();
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_namefileformat = _name.substring((int) (_name.length()-3),_name.length());
anywheresoftware.b4a.keywords.Common.LogImpl("15636108","     "+anywheresoftware.b4a.keywords.Common.CRLF,0);
anywheresoftware.b4a.keywords.Common.LogImpl("15636109","namefileformat:   "+_namefileformat,0);
anywheresoftware.b4a.keywords.Common.LogImpl("15636111","     "+anywheresoftware.b4a.keywords.Common.CRLF,0);
anywheresoftware.b4a.keywords.Common.LogImpl("15636112","Name:"+_name,0);
anywheresoftware.b4a.keywords.Common.LogImpl("15636113","path:"+_path,0);
if (_namefileformat.equals("jpg")) { 
mostCurrent._imageview2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_path,_name).getObject()));
 }else {
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.SendToBack();
mostCurrent._imageview2.Invalidate();
anywheresoftware.b4a.keywords.Common.LogImpl("15636126","Amirapk_onSucess \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc  apk \u0634\u0631\u0648\u0639 \u0634\u062f",0);
if (_filesize==-1) { 
_enddownload();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15636144","xxx+++++++++++++++++++++++++++++",0);
 };
 };
mostCurrent._imageview2.Invalidate();
// For the database file name, it logs the file size against the reported size and ends the display
// on -1.
if (_name.equals("flochart.db")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15636154","File.Size(path,Name) =  "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.Size(_path,_name)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15636155","FileSize:"+BA.NumberToString(_filesize),0);
if (_filesize==-1) { 
_enddownload();
 };
 };
return "";
}
/**
 * A cancelled database download resets the progress views; the saved database number is untouched.
 */
public static String  _amirdb_oncancel() throws Exception{
_enddownload();
return "";
}
/**
 * Takes the new database number as the saved one and rewrites the numbers line with the other
 * three saved fields unchanged, then hides the dialog.
 */
public static String  _amirdb_oncompleted() throws Exception{
String _numbersline = "";
anywheresoftware.b4a.objects.collections.List _list4 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("16094849","Amirdb_onCompleted",0);
anywheresoftware.b4a.keywords.Common.LogImpl("16094850","Amirdb_onCompleted  \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0645\u0631\u06a9\u0632\u06cc db \u0628\u0627\u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0634\u062f",0);
_shomarenoskhegabli_db = BA.NumberToString(_shomarenoskhejadid_db);
_numbersline = _shomarenoskhegabli_apk+"#"+_shomarenoskhegabli_db+"#"+BA.NumberToString(_shomarenoskhegabli_img_fehrest)+"#"+BA.NumberToString(_shomarenoskhegabli_img_gallery)+"#1#1#1#1#1#1#1#1#1#1#1#1#1#1#1#1#";
anywheresoftware.b4a.keywords.Common.LogImpl("16094856","list4:"+_numbersline,0);
_list4 = new anywheresoftware.b4a.objects.collections.List();
_list4.Initialize();
_list4.Add((Object)(_numbersline));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasvirmajale.txt",_list4);
anywheresoftware.b4a.keywords.Common.LogImpl("16094867","\u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u0631\u0648\u0632\u0633\u0627\u0646\u06cc \u0634\u062f",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _amirdb_onerror(String _error,int _errorcode) throws Exception{
mostCurrent._label2.setText(BA.ObjectToCharSequence("Logs : Error"+anywheresoftware.b4a.keywords.Common.CRLF+"Error Message : "+_error+anywheresoftware.b4a.keywords.Common.CRLF+"Error Code : "+BA.NumberToString(_errorcode)));
return "";
}
/**
 * Besides updating the progress views, it stores the reported total in _sizetotal_db so the
 * success handler can tell whether the full file arrived; a zero remainder hides the dialog and
 * ends the display.
 */
public static String  _amirdb_onprogress(String _tag,int _progress,long _downloadedsize,long _totalsize) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("15963777","Amirdb_onProgress",0);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.BringToFront();
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.Invalidate();
mostCurrent._imageview1.SendToBack();
mostCurrent._progressbar1.setProgress(_progress);
mostCurrent._progressbar1.BringToFront();
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbar1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sizetotal_db = (int) (_totalsize);
anywheresoftware.b4a.keywords.Common.LogImpl("15963814","totalsize:"+BA.NumberToString(_totalsize),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15963815","totalsize-downloadedsize:"+BA.NumberToString((_totalsize-_downloadedsize)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15963816","progress:"+BA.NumberToString(_progress),0);
if ((_totalsize-_downloadedsize)==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15963819","+++totalsize=-1+++",0);
anywheresoftware.b4a.keywords.Common.LogImpl("15963820","+++\u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0645\u0631\u06a9\u0632\u06cc db \u0628\u0627\u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0634\u062f=-1+++",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_enddownload();
 };
return "";
}
public static String  _amirdb_onstart(String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u064a \u062f\u0627\u062f\u0647 \u0647\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647"));
anywheresoftware.b4a.keywords.Common.LogImpl("16225922","\u0634\u0631\u0648\u0639 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633: "+_url_download2,0);
return "";
}
/**
 * The suffix branch works as in the apk success handler. For flochart.db, the display ends when
 * the size is -1 or equals _sizetotal_db; for example, a progress total of 20480 followed by a
 * success with 20480 hides the dialog.
 */
public static String  _amirdb_onsucess(String _tag,String _path,String _name,long _filesize) throws Exception{
String _namefileformat = "";
anywheresoftware.b4a.keywords.Common.LogImpl("16029314","Amirdb_onSucess",0);
mostCurrent._imageview2.BringToFront();
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_namefileformat = _name.substring((int) (_name.length()-3),_name.length());
anywheresoftware.b4a.keywords.Common.LogImpl("16029321","     "+anywheresoftware.b4a.keywords.Common.CRLF,0);
anywheresoftware.b4a.keywords.Common.LogImpl("16029322","namefileformat:"+_namefileformat,0);
anywheresoftware.b4a.keywords.Common.LogImpl("16029324","&&&&&&&&&&&"+anywheresoftware.b4a.keywords.Common.CRLF,0);
anywheresoftware.b4a.keywords.Common.LogImpl("16029325","Name:"+_name,0);
anywheresoftware.b4a.keywords.Common.LogImpl("16029326","path:"+_path,0);
if (_namefileformat.equals("jpg")) { 
mostCurrent._imageview2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_path,_name).getObject()));
 }else {
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.SendToBack();
mostCurrent._imageview2.Invalidate();
anywheresoftware.b4a.keywords.Common.LogImpl("16029338","Amirdb_onSucess \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062f\u0627\u062f\u0647 \u0645\u0631\u06a9\u0632\u06cc \u0634\u0631\u0648\u0639 \u0634\u062f",0);
if (_filesize==-1) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_enddownload();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("16029345","+++++++++++++++++++++++++++++",0);
 };
 };
mostCurrent._imageview2.Invalidate();
if (_name.equals("flochart.db")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("16029358","File.Size(path,Name) =  "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.Size(_path,_name)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("16029359","FileSize:"+BA.NumberToString(_filesize),0);
// Keeps only the folder path here, unlike the apk handler, which appends the name.
_new_apk_address = _path;
anywheresoftware.b4a.keywords.Common.LogImpl("16029363","*2*********** new_apk_address  "+_new_apk_address,0);
if (_filesize==-1) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_enddownload();
 };
if (_filesize==_sizetotal_db) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_enddownload();
 };
 };
return "";
}
public static String  _amirimages_oncancel() throws Exception{
_enddownload();
return "";
}
/**
 * Each image completion lowers _images_pending by one. Only at zero are both image numbers taken
 * as saved, so an update that is cut short keeps the old numbers and fetches the same images again
 * next time. For example, 10→12 index images and 4→5 gallery images give 3 pending, and the third
 * completion saves 12 and 5.
 */
public static String  _amirimages_oncompleted() throws Exception{
String _numbersline = "";
anywheresoftware.b4a.objects.collections.List _list4 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("16488066","Amirimages_onCompleted",0);
anywheresoftware.b4a.keywords.Common.LogImpl("16488068","&&&&&&&&&&&&&&",0);
anywheresoftware.b4a.keywords.Common.LogImpl("16488069","shomarenoskhejadid_apkonCompleted :"+BA.NumberToString(_shomarenoskhejadid_apk),0);
anywheresoftware.b4a.keywords.Common.LogImpl("16488070","shomarenoskhejadid_dbonCompleted :"+BA.NumberToString(_shomarenoskhejadid_db),0);
_images_pending = _images_pending-1;
// the image numbers are saved once every image of this update has come
if (_images_pending==0) { 
_shomarenoskhegabli_img_fehrest = _shomarenoskhejadid_img_fehrest;
_shomarenoskhegabli_img_gallery = _shomarenoskhejadid_img_gallery;
 };
// Written on every image completion, with the old image numbers until the count reaches zero.
_numbersline = _shomarenoskhegabli_apk+"#"+_shomarenoskhegabli_db+"#"+BA.NumberToString(_shomarenoskhegabli_img_fehrest)+"#"+BA.NumberToString(_shomarenoskhegabli_img_gallery)+"#1#1#1#1#1#1#1#1#1#1#1#1#1#1#1#1#";
anywheresoftware.b4a.keywords.Common.LogImpl("16488077","list4:"+_numbersline,0);
_list4 = new anywheresoftware.b4a.objects.collections.List();
_list4.Initialize();
_list4.Add((Object)(_numbersline));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasvirmajale.txt",_list4);
// When external storage reports writable, the same internal file is written again with the same
// line.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasvirmajale.txt",_list4);
anywheresoftware.b4a.keywords.Common.LogImpl("16488090","\u0628\u062e\u0634 \u062a\u0635\u0627\u0648\u06cc\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u0631\u0648\u0632\u0633\u0627\u0646\u06cc \u0634\u062f",0);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _amirimages_onerror(String _error,int _errorcode) throws Exception{
mostCurrent._label2.setText(BA.ObjectToCharSequence("Logs : Error"+anywheresoftware.b4a.keywords.Common.CRLF+"Error Message : "+_error+anywheresoftware.b4a.keywords.Common.CRLF+"Error Code : "+BA.NumberToString(_errorcode)));
return "";
}
/**
 * Same progress display as the other downloads; on a zero remainder it also hides both image views
 * before _enddownload.
 */
public static String  _amirimages_onprogress(String _tag,int _progress,long _downloadedsize,long _totalsize) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("16356993","Amirimages_onProgress",0);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.BringToFront();
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.Invalidate();
mostCurrent._imageview1.SendToBack();
mostCurrent._progressbar1.setProgress(_progress);
mostCurrent._progressbar1.BringToFront();
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbar1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("16357029","totalsize:"+BA.NumberToString(_totalsize),0);
anywheresoftware.b4a.keywords.Common.LogImpl("16357030","totalsize-downloadedsize:"+BA.NumberToString((_totalsize-_downloadedsize)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("16357031","progress:"+BA.NumberToString(_progress),0);
if ((_totalsize-_downloadedsize)==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("16357034","+++totalsize=-1+++bbb",0);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.SendToBack();
mostCurrent._imageview2.SendToBack();
mostCurrent._imageview2.Invalidate();
_enddownload();
 };
return "";
}
public static String  _amirimages_onstart(String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u064a \u062f\u0627\u062f\u0647 \u0647\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647"));
anywheresoftware.b4a.keywords.Common.LogImpl("16684674","\u0634\u0631\u0648\u0639 \u062f\u0627\u0646\u0644\u0648\u062f \u062a\u0635\u0627\u0648\u06cc\u0631 \u062c\u062f\u06cc\u062f \u0641\u0647\u0631\u0633\u062a \u06cc\u0627 \u06af\u0627\u0644\u0631\u06cc: "+_url_download2,0);
return "";
}
/**
 * Here the suffix "png" shows the image in _imageview2; other suffixes hide it and show a progress
 * dialog. In both branches a size of -1 hides the dialog and ends the display.
 */
public static String  _amirimages_onsucess(String _tag,String _path,String _name,long _filesize) throws Exception{
String _namefileformat = "";
mostCurrent._imageview2.BringToFront();
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_namefileformat = _name.substring((int) (_name.length()-3),_name.length());
anywheresoftware.b4a.keywords.Common.LogImpl("16422536","     "+anywheresoftware.b4a.keywords.Common.CRLF,0);
anywheresoftware.b4a.keywords.Common.LogImpl("16422537","namefileformat:"+_namefileformat,0);
anywheresoftware.b4a.keywords.Common.LogImpl("16422539","     "+anywheresoftware.b4a.keywords.Common.CRLF,0);
anywheresoftware.b4a.keywords.Common.LogImpl("16422540","Name:"+_name,0);
anywheresoftware.b4a.keywords.Common.LogImpl("16422541","path:"+_path,0);
_new_apk_address = _path;
anywheresoftware.b4a.keywords.Common.LogImpl("16422544","************ new_apk_address  "+_new_apk_address,0);
if (_namefileformat.equals("png")) { 
mostCurrent._imageview2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_path,_name).getObject()));
if (_filesize==-1) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_enddownload();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("16422556","+++++++++++++++++++++++++++++",0);
 };
 }else {
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.SendToBack();
mostCurrent._imageview2.Invalidate();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u062c\u0647\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0635\u0627\u0648\u06cc\u0631 \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"));
if (_filesize==-1) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_enddownload();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("16422572","+++++++++++++++++++++++++++++",0);
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("16422576","File.Size(path,Name) =  "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.Size(_path,_name)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("16422577","FileSize:"+BA.NumberToString(_filesize),0);
mostCurrent._imageview2.Invalidate();
if (_name.equals("flochart.db")) { 
if (_filesize==-1) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_enddownload();
 };
 };
return "";
}
/**
 * Shows a progress dialog and starts the "htb" job that fetches the server's version line; the
 * result arrives in _jobdone, which hides the dialog on failure or when nothing is new.
 */
public static String  _btn_update_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0686\u06a9 \u0622\u067e\u062f\u06cc\u062a"));
mostCurrent._htb._download("https://content.example/toobaa/upload_image/upload_flochart/flochart.php");
return "";
}
/**
 * Sets _images_pending to the sum of the positive differences of the two image numbers. For
 * example, index images 10→12 and gallery 4→3 give 2 + 0 = 2. It then requests the index images
 * and, through entry 3 of the saved and server fields, the gallery images.
 */
public static String  _download_amir_image() throws Exception{
int _l20 = 0;
String _shomare_tasavir_gabli_file = "";
String _shomare_tasavir_jadid_online = "";
anywheresoftware.b4a.keywords.Common.LogImpl("15177350","listarraye.Length - 1:"+BA.NumberToString((_listarraye.length-1)),0);
_images_pending = Math.max(0,_shomarenoskhejadid_img_fehrest-_shomarenoskhegabli_img_fehrest)+Math.max(0,_shomarenoskhejadid_img_gallery-_shomarenoskhegabli_img_gallery);
mostCurrent._progressbar1.setProgress((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("15177366","@@@@@ \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u062a\u0635\u0627\u0648\u06cc\u0631 \u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc  \u0634\u0631\u0648\u0639 \u0634\u062f ",0);
_update_image_fehrest(_shomarenoskhegabli_img_fehrest,_shomarenoskhejadid_img_fehrest);
// entry 3 (the gallery number) is compared with the server's; the entries after it are padding
{
final int last = 3;
for (_l20 = 3; _l20 <= last; _l20++) {
anywheresoftware.b4a.keywords.Common.LogImpl("15177371","l20:"+BA.NumberToString(_l20),0);
// Entry 3 is copied into _xx, added to _list3 and appended with "#" to _list3basharp; with a saved
// "4", _list3basharp gains "4#".
_xx[_l20] = _listarraye[_l20];
anywheresoftware.b4a.keywords.Common.LogImpl("15177373","xx(l20):"+_xx[_l20],0);
mostCurrent._list3.Add((Object)(_xx[_l20]));
_list3basharp = _list3basharp+_xx[_l20]+"#";
_shomare_tasavir_gabli_file = _xx[_l20];
_shomare_tasavir_jadid_online = _onlinegetstring[_l20];
anywheresoftware.b4a.keywords.Common.LogImpl("15177389","shomare_tasavir_gabli_file:"+_shomare_tasavir_gabli_file,0);
anywheresoftware.b4a.keywords.Common.LogImpl("15177390","shomare_tasavir_jadid_online:"+_shomare_tasavir_jadid_online,0);
anywheresoftware.b4a.keywords.Common.LogImpl("15177391","@@@@@ \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u062a\u0635\u0627\u0648\u06cc\u0631 \u06af\u0627\u0644\u0631\u06cc \u0634\u0631\u0648\u0639 \u0634\u062f ",0);
// Both fields are parsed from text, so each must hold numeric text; "4" parses to 4.0 and then to
// 4.
_update_image_gallery((int) (Double.parseDouble(_shomare_tasavir_gabli_file)),(int) (Double.parseDouble(_shomare_tasavir_jadid_online)));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("@@@@@ \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u062a\u0635\u0627\u0648\u06cc\u0631 \u06af\u0627\u0644\u0631\u06cc \u0634\u0631\u0648\u0639 \u0634\u062f "));
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("15177451","\u062f\u0627\u0646\u0644\u0648\u062f \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0634\u0631\u0648\u0639 \u0634\u062f ",0);
mostCurrent._progressbar1.Invalidate();
return "";
}
/**
 * Hides the image views, the label and the progress bar, hides any progress dialog and disables
 * _btn_update; _update_dokme_txt is left as it is.
 */
public static String  _enddownload() throws Exception{
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.SendToBack();
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.Invalidate();
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.BringToFront();
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.SendToBack();
mostCurrent._imageview2.Invalidate();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("16553626","\u0645\u062d\u062a\u0648\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u0631\u0648\u0632\u0633\u0627\u0646\u06cc \u0634\u062f",0);
mostCurrent._btn_update.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs on every activity creation through "globals", so it resets the static saved and server
 * numbers and the field arrays as well as the view wrappers; _activity_create then reads the saved
 * numbers again from the file.
 */
public static String  _globals() throws Exception{
mostCurrent._provider = new fileprovider();
_apk_mojod_ast = (int) (0);
_new_apk_address = "";
_sizetotal_db = (int) (0);
_list20 = "";
// Twenty empty strings each, so indexing 0 to 19 works before any split replaces these arrays.
_listarraye = new String[(int) (20)];
java.util.Arrays.fill(_listarraye,"");
_xx = new String[(int) (20)];
java.util.Arrays.fill(_xx,"");
_onlinegetstring = new String[(int) (20)];
java.util.Arrays.fill(_onlinegetstring,"");
_shomarenoskhegabli_apk = "";
_shomarenoskhegabli_db = "";
_shomarenoskhegabli_img_fehrest = 0;
_shomarenoskhegabli_img_gallery = 0;
mostCurrent._list3 = new anywheresoftware.b4a.objects.collections.List();
_list3basharp = "";
_shomarenoskhejadid_apk = 0;
_shomarenoskhejadid_db = 0;
_shomarenoskhejadid_img_fehrest = 0;
_shomarenoskhejadid_img_gallery = 0;
mostCurrent._circle = new com.maximussoft.circularimageview.CircularImageViewWrapper();
mostCurrent._b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._retrofit = new sylavio.retrofit.Retrofit();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._req = new sylavio.retrofit.Amir_RetrofitRequest();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_x_progress = 0;
mostCurrent._ariatask = new ariagp.amin.shahedi.asyncytask.AriaAsyncTask();
mostCurrent._uploader = new ariagp.amin.shahedi.asyncytask.Downloader();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._uploader_apk = new httpjob();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_file_download_apk = "";
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._thread = new ariagp.amin.shahedi.asyncytask.AriaThread();
mostCurrent._mylinks = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._downloader = new ariagp.amin.shahedi.asyncytask.Downloader();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._htb = new httpjob();
mostCurrent._htd = new httpjob();
mostCurrent._imageview2 = new de.donmanfred.LVCircularCDWrapper();
mostCurrent._pnl_ac = new anywheresoftware.b4a.objects.PanelWrapper();
_filetasvirmajale = "";
mostCurrent._btn_update = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._update_dokme_txt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._update_dokme_null = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1412 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Handles both http jobs and always releases the job at the end. On failure it hides the dialog
 * and shows a toast. "htb" parses the server's numbers and starts whatever downloads are needed;
 * "download" replaces the local database while keeping the favourites.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _temp = null;
anywheresoftware.b4a.objects.collections.List _tempfav = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_job._success) { 
// "htb": version numbers from the server, compared with the saved ones
if (_job._jobname.equals("htb")) { 
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// This cursor over fehrest ids is used only to log its row count, and it is closed at the end of
// the branch.
_cc = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),_sq.ExecQuery("SELECT id FROM fehrest"));
_onlinegetstring = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_job._getstring());
// a reply with fewer than the four numbers, such as an error page, is padded with empty fields
if (_onlinegetstring.length<4) { 
// For example, a reply "7" splits to one field and is padded to "7", "", "", "", so the three
// empty fields fail IsNumber and those server numbers keep their earlier values.
_onlinegetstring = java.util.Arrays.copyOf(_onlinegetstring,4);
java.util.Collections.replaceAll(java.util.Arrays.asList(_onlinegetstring),null,"");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("15111870","\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f\u0647 \u0627\u0632 \u0647\u0627\u0633\u062a : Job.GetString:   "+_job._getstring(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15111872","\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f apk \u0645\u0648\u062c\u0648\u062f \u062f\u0631\u0647\u0627\u0633\u062a :  onlinegetstring(0):"+_onlinegetstring[(int) (0)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("15111873","\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0645\u0648\u062c\u0648\u062f \u062f\u0631\u0647\u0627\u0633\u062a :  onlinegetstring(1):"+_onlinegetstring[(int) (1)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("15111874","\u0634\u0645\u0627\u0631\u0647 \u0627\u062e\u0631\u06cc\u0646 \u062a\u0635\u0648\u06cc\u0631 \u062c\u062f\u06cc\u062f \u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc \u0645\u0648\u062c\u0648\u062f \u062f\u0631 \u0647\u0627\u0633\u062a :  onlinegetstring(2):"+_onlinegetstring[(int) (2)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("15111875","\u0634\u0645\u0627\u0631\u0647 \u0627\u062e\u0631\u06cc\u0646 \u062a\u0635\u0648\u06cc\u0631 \u062c\u062f\u06cc\u062f \u06af\u0627\u0644\u0631\u06cc \u0645\u0648\u062c\u0648\u062f \u062f\u0631 \u0647\u0627\u0633\u062a :  onlinegetstring(3):"+_onlinegetstring[(int) (3)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("15111905","cc.RowCount :"+BA.NumberToString(_cc.getRowCount()),0);
// Each numeric field sets its server number and disables the text update button, so a check that
// finds any number cannot be started again from that button.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_onlinegetstring[(int) (0)])) { 
_shomarenoskhejadid_apk = (int) (Double.parseDouble(_onlinegetstring[(int) (0)]));
anywheresoftware.b4a.keywords.Common.LogImpl("15111930","***\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f apk \u062f\u0631\u0647\u0627\u0633\u062a_ shomarenoskhejadid_apk:  "+BA.NumberToString(_shomarenoskhejadid_apk),0);
mostCurrent._update_dokme_txt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_onlinegetstring[(int) (1)])) { 
_shomarenoskhejadid_db = (int) (Double.parseDouble(_onlinegetstring[(int) (1)]));
anywheresoftware.b4a.keywords.Common.LogImpl("15111947","***\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u062f\u0631 \u0647\u0627\u0633\u062a _shomarenoskhejadid_db:  "+BA.NumberToString(_shomarenoskhejadid_db),0);
mostCurrent._update_dokme_txt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_onlinegetstring[(int) (2)])) { 
_shomarenoskhejadid_img_fehrest = (int) (Double.parseDouble(_onlinegetstring[(int) (2)]));
anywheresoftware.b4a.keywords.Common.LogImpl("15111962","***\u0634\u0645\u0627\u0631\u0647 \u0627\u062e\u0631\u06cc\u0646 \u062a\u0635\u0648\u06cc\u0631 \u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc \u0645\u0648\u062c\u0648\u062f \u062f\u0631 \u0647\u0627\u0633\u062a _shomarenoskhejadid_img_fehrest:  "+BA.NumberToString(_shomarenoskhejadid_img_fehrest),0);
mostCurrent._update_dokme_txt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_onlinegetstring[(int) (3)])) { 
_shomarenoskhejadid_img_gallery = (int) (Double.parseDouble(_onlinegetstring[(int) (3)]));
anywheresoftware.b4a.keywords.Common.LogImpl("15111978","***\u0634\u0645\u0627\u0631\u0647 \u0627\u062e\u0631\u06cc\u0646 \u062a\u0635\u0648\u06cc\u0631 \u06af\u0627\u0644\u0631\u06cc \u0641\u0647\u0631\u0633\u062a \u0645\u0648\u062c\u0648\u062f \u062f\u0631 \u0647\u0627\u0633\u062a _shomarenoskhejadid_img_gallery:  "+BA.NumberToString(_shomarenoskhejadid_img_gallery),0);
mostCurrent._update_dokme_txt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// These four comparisons only log what is newer; the downloads are chosen further down.
if (_shomarenoskhejadid_apk>Double.parseDouble(_shomarenoskhegabli_apk)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15111995","\u0646\u0633\u062e\u0647 \u0634\u0645\u0627\u0631\u0647 "+BA.NumberToString(_shomarenoskhejadid_apk)+"  \u060c\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0647 \u0645\u0627\u0631\u06a9\u062a \u0622\u0645\u062f\u0647 \u0644\u0637\u0641\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f",0);
 };
if (Double.parseDouble(_shomarenoskhegabli_db)<_shomarenoskhejadid_db) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15112004"," \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u062c\u062f\u06cc\u062f \u062d\u0627\u0648\u06cc  "+BA.NumberToString(_shomarenoskhejadid_db)+" \u0645\u0637\u0644\u0628 \u0647\u0633\u062a \u06a9\u0647 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0622\u0646 \u0647\u0633\u062a\u06cc\u0645 ",0);
 };
if (_shomarenoskhegabli_img_fehrest<_shomarenoskhejadid_img_fehrest) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15112011","\u0634\u0645\u0627\u0631\u0647 \u0627\u062e\u0631\u06cc\u0646 \u062a\u0635\u0648\u06cc\u0631 \u062c\u062f\u06cc\u062f \u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc "+BA.NumberToString(_shomarenoskhejadid_img_fehrest)+"  \u060c\u0639\u062f\u062f \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f",0);
anywheresoftware.b4a.keywords.Common.LogImpl("15112014"," \u062a\u0639\u062f\u0627\u062f \u062c\u062f\u06cc\u062f \u062a\u0635\u0627\u0648\u06cc\u0631 \u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc \u062f\u0631 \u0647\u0627\u0633\u062a  "+BA.NumberToString((_shomarenoskhejadid_img_fehrest-_shomarenoskhegabli_img_fehrest))+"  \u060c\u0639\u062f\u062f \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f",0);
 };
if (_shomarenoskhegabli_img_gallery<_shomarenoskhejadid_img_gallery) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15112024","\u0634\u0645\u0627\u0631\u0647 \u0627\u062e\u0631\u06cc\u0646 \u062a\u0635\u0648\u06cc\u0631 \u062c\u062f\u06cc\u062f \u06af\u0627\u0644\u0631\u06cc "+BA.NumberToString(_shomarenoskhejadid_img_gallery)+"  \u060c\u0639\u062f\u062f \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f",0);
anywheresoftware.b4a.keywords.Common.LogImpl("15112026"," \u062a\u0639\u062f\u0627\u062f \u062c\u062f\u06cc\u062f \u062a\u0635\u0627\u0648\u06cc\u0631 \u06af\u0627\u0644\u0631\u06cc  \u062f\u0631 \u0647\u0627\u0633\u062a  "+BA.NumberToString((_shomarenoskhejadid_img_gallery-_shomarenoskhegabli_img_gallery))+"  \u060c\u0639\u062f\u062f \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f",0);
 };
// Sets up the thread, the link list and the task-based downloader; the downloads below still go
// through _retrofit.
mostCurrent._thread.Initialize(processBA,"thread");
mostCurrent._mylinks.Initialize();
mostCurrent._ariatask.Initialize(processBA,"ariatask");
mostCurrent._downloader.Initialize(mostCurrent._ariatask);
// Chooses the work. A newer database starts both the database download and the image downloads.
// Otherwise a newer index or gallery number starts only the images. When nothing is newer, a toast
// is shown and the null button replaces the text one. For example, saved "3#5#10#4" against server
// "3#6#10#4" downloads the database, and the image loops then run zero times.
if (Double.parseDouble(_shomarenoskhegabli_db)<_shomarenoskhejadid_db) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u062d\u062a\u0648\u0627\u06cc \u062c\u062f\u06cc\u062f "));
anywheresoftware.b4a.keywords.Common.LogImpl("15112049","\u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0635\u0627\u0648\u06cc\u0631 \u062c\u062f\u06cc\u062f",0);
mostCurrent._progressbar1.setProgress((int) (0));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15112057","1\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15112059","1\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15112063","2\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15112065","2\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15112069","3\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15112071","3\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15112075","4\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15112077","4\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"toobaa.apk")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15112081","5\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0634\u062f",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("15112083","5\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("15112085","!!!!!!!!!!!!*******!!!!!!!!!!!!!",0);
_update_db();
_download_amir_image();
 }else 
{if (_shomarenoskhegabli_img_fehrest<_shomarenoskhejadid_img_fehrest) { 
_download_amir_image();
 }else 
{if (_shomarenoskhegabli_img_gallery<_shomarenoskhejadid_img_gallery) { 
_download_amir_image();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u062f\u0627\u062f\u0647 \u0648\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f\u06cc \u0628\u0631\u0627\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._update_dokme_txt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._update_dokme_null.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._update_dokme_null.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._update_dokme_null.BringToFront();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }};
// Checked apart from the chain above, so an app update can run alongside a data update; the flag
// is set after the request starts, and the completion handler reads it.
if (Double.parseDouble(_shomarenoskhegabli_apk)<_shomarenoskhejadid_apk) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15112116","\u0646\u0633\u062e\u0647 \u0634\u0645\u0627\u0631\u0647 "+BA.NumberToString(_shomarenoskhejadid_apk)+"  \u060c\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0647 \u0645\u0627\u0631\u06a9\u062a \u0622\u0645\u062f\u0647 \u0644\u0637\u0641\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f",0);
_update_apk();
_apk_mojod_ast = (int) (1);
 };
_cc.Close();
 }else if(_job._jobname.equals("download")) { 
// "download": replaces the local database and restores the favourites
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Saves the ids with fav = 1 to the "fav" file before the database is deleted. After the new file
// is written and reopened, it sets fav = 1 again for each saved id; for example, ids 3 and 9 give
// two UPDATE statements.
_cc = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),_sq.ExecQuery("SELECT id FROM flocahrt WHERE fav = 1"));
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
{
final int last = (int) (_cc.getRowCount()-1);
for (_i = 0; _i <= last; _i++) {
_cc.setPosition(_i);
_temp.Add((Object)(_cc.GetInt("id")));
 }
};
_cc.Close();
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav",_temp);
// Delete, stream, close and reopen must run in this order: _sq is reopened only after both streams
// are closed, so it reads the complete new file.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db");
_in = _job._getinputstream();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_in.Close();
_out.Close();
_sq.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db",anywheresoftware.b4a.keywords.Common.False);
_tempfav = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav");
{
final int last = (int) (_tempfav.getSize()-1);
for (_i = 0; _i <= last; _i++) {
_sq.ExecNonQuery("UPDATE flocahrt SET fav = 1 WHERE id = "+BA.ObjectToString(_tempfav.Get(_i)));
 }
};
_refresh();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062d\u062a\u0648\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u0631\u0648\u0632\u0633\u0627\u0646\u06cc \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"),anywheresoftware.b4a.keywords.Common.False);
 };
// Runs on success and failure alike, so every job's resources are freed once it has been handled.
_job._release();
return "";
}
public static String  _imageview2_click() throws Exception{
return "";
}
/**
 * On the first run it copies the bundled tasvirmajale.txt into internal storage and sets
 * _filetasvirmajale to "0", otherwise to "1". It then reads the whole file and splits it on "#"
 * into _listarraye.
 */
public static String  _old_numbers_file1() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasvirmajale.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tasvirmajale.txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasvirmajale.txt");
_filetasvirmajale = BA.NumberToString(0);
 }else {
_filetasvirmajale = BA.NumberToString(1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("14980753","Filetasvirmajale:"+_filetasvirmajale,0);
_list20 = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasvirmajale.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("14980764","***************",0);
anywheresoftware.b4a.keywords.Common.LogImpl("14980765","list20.Length:"+BA.NumberToString(_list20.length()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("14980766","list20 in old txt file :"+_list20,0);
anywheresoftware.b4a.keywords.Common.LogImpl("14980767","***************",0);
_listarraye = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_list20);
anywheresoftware.b4a.keywords.Common.LogImpl("14980778","list20:"+_list20,0);
anywheresoftware.b4a.keywords.Common.LogImpl("14980780","listarraye.Length in old txt file"+BA.NumberToString(_listarraye.length),0);
anywheresoftware.b4a.keywords.Common.LogImpl("14980816","****\u0634\u0645\u0627\u0631\u0647 \u0646\u0633\u062e\u0647 \u0642\u062f\u06cc\u0645\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u062f\u0631 \u0641\u0627\u06cc\u0644 \u062a\u06a9\u0633\u062a   listarraye(0):"+_listarraye[(int) (0)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("14980817","****\u0634\u0645\u0627\u0631\u0647 \u0646\u0633\u062e\u0647 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0642\u062f\u06cc\u0645\u06cc \u062f\u0631 \u0641\u0627\u06cc\u0644 \u062a\u06a9\u0633\u062a  listarraye(1):"+_listarraye[(int) (1)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("14980818","****\u0634\u0645\u0627\u0631\u0647 \u0622\u062e\u0631\u06cc\u0646 \u062a\u0639\u062f\u0627\u062f \u062a\u0635\u0648\u06cc\u0631 \u0642\u062f\u06cc\u0645\u06cc \u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc \u062f\u0631\u0641\u0627\u06cc\u0644 \u062a\u06a9\u0633\u062a  listarraye(2):"+_listarraye[(int) (2)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("14980819","****\u0634\u0645\u0627\u0631\u0647 \u0622\u062e\u0631\u06cc\u0646 \u062a\u0639\u062f\u0627\u062f \u062a\u0635\u0648\u06cc\u0631 \u0642\u062f\u06cc\u0645\u06cc \u06af\u0627\u0644\u0631\u06cc \u062f\u0631\u0641\u0627\u06cc\u0644 \u062a\u06a9\u0633\u062a  listarraye(3):"+_listarraye[(int) (3)],0);
anywheresoftware.b4a.keywords.Common.LogImpl("14980821","******\u06a9\u0627\u0631\u062e\u0648\u0627\u0646\u062f\u0646 \u0641\u0627\u06cc\u0644 \u0645\u062a\u0646\u06cc \u0642\u062f\u06cc\u0645\u06cc \u062a\u0645\u0627\u0645 \u0634\u062f ",0);
return "";
}
/**
 * Locale.setDefault changes the default for the whole process, so every later default-locale
 * formatting uses the US locale as well. The saved file must hold at least four fields, and fields
 * 2 and 3 must be numeric text.
 */
public static String  _old_numbers_file2() throws Exception{
anywheresoftware.b4j.object.JavaObject _locale = null;
// force the US locale before the saved numbers are parsed
_locale = new anywheresoftware.b4j.object.JavaObject();
_locale.InitializeStatic("java.util.Locale");
_locale.RunMethod("setDefault",new Object[]{_locale.GetField("US")});
_shomarenoskhegabli_apk = _listarraye[(int) (0)];
anywheresoftware.b4a.keywords.Common.LogImpl("15046290","***'\u0646\u0633\u062e\u0647 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0642\u062f\u06cc\u0645\u06cc  \u062f\u0631\u06af\u0648\u0634\u06cc \u0641\u0631\u062f apk  shomarenoskhegabli_apk:"+_shomarenoskhegabli_apk,0);
_shomarenoskhegabli_db = _listarraye[(int) (1)];
anywheresoftware.b4a.keywords.Common.LogImpl("15046295","***'\u0634\u0645\u0627\u0631\u0647 \u0646\u0633\u062e\u0647 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0642\u062f\u06cc\u0645\u06cc shomarenoskhegabli_db:"+_shomarenoskhegabli_db,0);
_shomarenoskhegabli_img_fehrest = (int) (Double.parseDouble(_listarraye[(int) (2)]));
_shomarenoskhegabli_img_gallery = (int) (Double.parseDouble(_listarraye[(int) (3)]));
anywheresoftware.b4a.keywords.Common.LogImpl("15046305","***'\u0634\u0645\u0627\u0631\u0647 \u0627\u062e\u0631\u06cc\u0646 \u062a\u0635\u0648\u06cc\u0631 \u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc  \u0645\u0648\u062c\u0648\u062f \u062f\u0631\u06af\u0648\u0634\u06cc \u0641\u0631\u062fshomarenoskhegabli_img_fehrest:"+BA.NumberToString(_shomarenoskhegabli_img_fehrest),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15046306","***'\u0634\u0645\u0627\u0631\u0647 \u0627\u062e\u0631\u06cc\u0646 \u062a\u0635\u0648\u06cc\u0631 \u06af\u0627\u0644\u0631\u06cc \u0645\u0648\u062c\u0648\u062f \u062f\u0631 \u06af\u0648\u0634\u06cc \u0641\u0631\u062fshomarenoskhegabli_img_gallery:"+BA.NumberToString(_shomarenoskhegabli_img_gallery),0);
return "";
}
/**
 * Creates _sq unopened and clears the download bookkeeping fields; _activity_create opens the
 * database later.
 */
public static String  _process_globals() throws Exception{
_sq = new anywheresoftware.b4a.sql.SQL();
_url_download2 = "";
_url_upload2 = "";
_pos2 = 0;
_shomare_file_downloadi2 = 0;
_shomare_file_uploadi2 = 0;
_download_or_upload2 = 0;
_filename_link2 = "";
_filename_shomare2 = 0;
_pejohesh = "";
return "";
}
public static String  _refresh() throws Exception{
return "";
}
/**
 * Unsubscribes only the request held in _req, which each new download request replaces, so after a
 * loop of image requests only the last one is affected.
 */
public static String  _unsubscribe_click() throws Exception{
mostCurrent._req.Unsubscribe();
mostCurrent._label2.setText(BA.ObjectToCharSequence("Logs : Unsubscribe"));
return "";
}
/**
 * Rebuilds the download options so the file is saved as toobaa.apk in the internal folder, where
 * the completion handler copies it from. The first argument of Download is the event prefix that
 * routes this download's events to the apk handlers.
 */
public static String  _update_apk() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u064a \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0628\u0631\u0646\u0627\u0645\u0647"));
if (_shomarenoskhejadid_apk>Double.parseDouble(_shomarenoskhegabli_apk)) { 
mostCurrent._retrofit.SetDownloadOptions().Streaming(anywheresoftware.b4a.keywords.Common.True).Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"").WithName("toobaa.apk").Build();
mostCurrent._req = mostCurrent._retrofit.Download("Amirapk","https://files.example/app_toobaa_update/toobaa.apk");
mostCurrent._progressbar1.Invalidate();
 };
return "";
}
/**
 * Starts the database request, whose prefix routes its events to the database handlers, only when
 * the server number exceeds the saved one; the options built in _activity_create apply.
 */
public static String  _update_db() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("15308418","update_db   \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062f\u0627\u062f db  \u0645\u0631\u06a9\u0632\u06cc \u0634\u0631\u0648\u0639 \u0634\u062f",0);
if (_shomarenoskhejadid_db>Double.parseDouble(_shomarenoskhegabli_db)) { 
mostCurrent._req = mostCurrent._retrofit.Download("Amirdb","https://content.example/toobaa/upload_image/upload_flochart/flochart.db");
mostCurrent._progressbar1.Invalidate();
 };
return "";
}
/**
 * Does the same as _btn_update_click: shows the dialog and starts the "htb" check.
 */
public static String  _update_dokme_txt_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0686\u06a9 \u0622\u067e\u062f\u06cc\u062a"));
mostCurrent._htb._download("https://content.example/toobaa/upload_image/upload_flochart/flochart.php");
return "";
}
/**
 * Requests one image per number after the saved one, up to the server's. For example, saved 10 and
 * server 12 request files numbered 11 and 12. All requests share the image event prefix, and _req
 * ends up holding the last one. Equal or lower server numbers request nothing.
 */
public static String  _update_image_fehrest(int _shomare_tasavir_gabli_file,int _shomare_tasavir_jadid_online) throws Exception{
int _azavvalfile_ha = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u062c\u0647\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0635\u0627\u0648\u06cc\u0631 \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"));
anywheresoftware.b4a.keywords.Common.LogImpl("15373954","***\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u062a\u0635\u0627\u0648\u06cc\u0631 update_image_fehrest:",0);
anywheresoftware.b4a.keywords.Common.LogImpl("15373955","shomare_tasavir_gabli_file:"+BA.NumberToString(_shomare_tasavir_gabli_file),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15373956","shomare_tasavir_jadid_online:"+BA.NumberToString(_shomare_tasavir_jadid_online),0);
if (_shomare_tasavir_gabli_file<_shomare_tasavir_jadid_online) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15373959","\u0628\u0647 \u062a\u0639\u062f\u0627\u062f \u062a\u0635\u0627\u0648\u06cc\u0631 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0648\u062a\u0635\u0648\u06cc\u0631 \u062c\u062f\u06cc\u062f\u06cc \u062f\u0631 \u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc \u062f\u0627\u0631\u06cc\u0645 True",0);
// one download per image numbered after the saved one, up to the server's number
for (_azavvalfile_ha = _shomare_tasavir_gabli_file+1; _azavvalfile_ha <= _shomare_tasavir_jadid_online; _azavvalfile_ha++) {
_url_download2 = "https://content.example/toobaa/upload_image/upload_flochart/fehrest"+BA.NumberToString(_azavvalfile_ha)+".png";
anywheresoftware.b4a.keywords.Common.LogImpl("15373965","azavvalfile_ha:"+BA.NumberToString(_azavvalfile_ha),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15373966","url_download:"+_url_download2,0);
mostCurrent._req = mostCurrent._retrofit.Download("Amirimages",_url_download2);
anywheresoftware.b4a.keywords.Common.LogImpl("15373975"," \u062f\u0631\u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u062a\u0635\u0627\u0648\u06cc\u0631 \u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc",0);
 }
};
return "";
}
/**
 * Works like the index image loop but on the gallery file names; for example, saved 4 and server 6
 * request gallery files 5 and 6, and saved 4 with server 4 requests nothing.
 */
public static String  _update_image_gallery(int _shomare_tasavir_gabli_file,int _shomare_tasavir_jadid_online) throws Exception{
int _azavvalfile_ha = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("15439489","xxx shomare_tasavir_gabli_file:  "+BA.NumberToString(_shomare_tasavir_gabli_file),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15439490","yyyy shomare_tasavir_jadid_online:   "+BA.NumberToString(_shomare_tasavir_jadid_online),0);
if (_shomare_tasavir_gabli_file<_shomare_tasavir_jadid_online) { 
anywheresoftware.b4a.keywords.Common.LogImpl("15439495","\u0628\u0647 \u062a\u0639\u062f\u0627\u062f \u062a\u0635\u0627\u0648\u06cc\u0631 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0648\u062a\u0635\u0648\u06cc\u0631 \u06af\u0627\u0644\u0631\u06cc \u062c\u062f\u06cc\u062f\u06cc \u062f\u0627\u0631\u06cc\u0645 True",0);
_azavvalfile_ha = _shomare_tasavir_gabli_file+1;
anywheresoftware.b4a.keywords.Common.LogImpl("15439498","%%shomare_tasavir_gabli_file+1:  "+BA.NumberToString(_azavvalfile_ha),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15439500","%%shomare_tasavir_jadid_online"+BA.NumberToString(_shomare_tasavir_jadid_online),0);
for (; _azavvalfile_ha <= _shomare_tasavir_jadid_online; _azavvalfile_ha++) {
_url_download2 = "https://content.example/toobaa/upload_image/upload_flochart/gallery"+BA.NumberToString(_azavvalfile_ha)+".png";
anywheresoftware.b4a.keywords.Common.LogImpl("15439505","azavvalfile_ha:"+BA.NumberToString(_azavvalfile_ha),0);
anywheresoftware.b4a.keywords.Common.LogImpl("15439506","url_download:"+_url_download2,0);
mostCurrent._req = mostCurrent._retrofit.Download("Amirimages",_url_download2);
anywheresoftware.b4a.keywords.Common.LogImpl("15439517"," \u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u062a\u0635\u0627\u0648\u06cc\u0631 \u06af\u0627\u0644\u0631\u06cc",0);
 }
};
return "";
}
}
