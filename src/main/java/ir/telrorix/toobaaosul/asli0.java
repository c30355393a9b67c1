/*
 * Runs the app's main screen as an Android activity that hands its lifecycle, menu, key and
 * permission callbacks to the BA event runtime, which calls the static underscore subs below by
 * lowercase event name. onCreate builds a shared process BA once, installs an empty BALayout and
 * polls until it has a size; only then does afterFirstLayout build the activity BA, run the
 * process and instance globals, and raise activity_create and activity_resume. Static state
 * outlives each instance, while instance fields are rebuilt by _globals on every creation. The
 * create sub assembles a right sliding menu, an image slider with two pulsing buttons, a toolbar
 * with a badge-able cart item, and a list read from the flochart table.
 */
package ir.telrorix.toobaaosul;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("null")
public class asli0 extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. Set in onCreate and onResume, cleared in
	 * onPause unless dontPause is set. Static subs reach views through it, so they must run only
	 * while it is non-null.
	 */
	public static asli0 mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero width for the current layout; reset in every
	 * onCreate so a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime and cleared after the first create; being static, it
	 * stays false for later instances in the same process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One BA for the whole process, built on the application context by the first onCreate and
	 * reused by later instances; it owns the sub table that raiseEvent looks names up in.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout, with processBA as its parent; null until
     * afterFirstLayout runs, which onResume uses to tell whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate that finds
     * processBA already built finishes it so only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves mostCurrent in place and does not
     * mark the process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists for activity_keypress; null means not looked up yet, so the
     * lookup runs once per instance rather than on every key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so a WaitForLayout or ResumeMessage already queued by an older
        // instance sees that it is no longer current and stops.
        mostCurrent = this;
            // The first creation in a process builds processBA, loads the sub table for this class
            // and records the display density for dip conversions. Later creations skip this and
            // reuse all three.
            if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "ir.telrorix.toobaaosul", "ir.telrorix.toobaaosul.asli0");
        
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The previous instance is finished only if it still exists and is not this object; a
			// recreated activity otherwise keeps both copies running.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (asli0).");
				p.finish();
			}
		}
		// Marked paused until afterFirstLayout raises resume, so events raised from other code in
		// the meantime see the activity as not ready.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        // Android accepts requestFeature only before content is set, which is why this sits ahead
        // of setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // Cleared so other modules cannot reach the activity BA of a previous instance while this
        // one is still waiting for its layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout wait is posted here only when the starter helper returns true; with false,
		// this method schedules nothing more itself.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured. Once the width is non-zero, it
	 * pins the layout params to the measured width and height so later view changes do not resize
	 * the root, then runs afterFirstLayout exactly once per onCreate.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A second post of this runnable, or one left from an older instance, returns at once
			// after the flag is set.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means Android has not laid out the view yet, so the check is re-posted
			// rather than run with no size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the layout has a size, so views sized by percent of the screen get
	 * real dimensions. Returns at once if a newer instance has taken over while waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.telrorix.toobaaosul", "ir.telrorix.toobaaosul.asli0");
        
        // Published as a weak reference so other modules can reach this activity's BA without
        // keeping the activity alive after it is gone.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance get ids starting from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity and its objects first; the
        // SHELL event is raised only for the first creation in the process.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.telrorix.toobaaosul.asli0", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before instance globals, and both before activity_create,
        // because the create sub reads the statics and views that these create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (asli0) Create " + (isFirst ? "(first time)" : "") + " **");
        // Calls _activity_create with isFirst, e.g. true on the first launch of the process and
        // false after a rotation.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create event, so resume is not raised for an instance that
		// stopped being current while the create sub ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (asli0) Resume **");
        // On the first creation resume is raised here, because onResume skips its ResumeMessage
        // while activityBA is still null.
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu by reflection on Honeycomb and later so the menu is rebuilt
        // now that the create sub has run; a failure is printed and creation goes on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Menu items are collected in arrival order and added to the system menu in that order by
	 * onCreateOptionsMenu; duplicates are kept.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		
			try {
                // The action bar home button is enabled only when the code defines
                // activity_actionbarhomeclick, so a tap on it has a handler in
                // onOptionsItemSelected. Reflection failures are printed and ignored.
                if (processBA.subExists("activity_actionbarhomeclick")) {
					Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
							getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A hook that returns true takes over menu creation, and the collected items are then
            // not added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// Returning false with no collected items tells Android not to show an options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar if there is room; the
                    // call goes through reflection so it only runs on Honeycomb and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul because sub lookup is by lowercase name; an
			// item named Cart, for instance, raises cart_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home button is handled here; every other item falls through to the default
        // handling, which leaves it to the click listener set on each item.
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
            // The hook's result is ignored, and true is returned so the menu is always shown.
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
            
        }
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
       	 // The event is raised only when the sub exists, so focus changes cost nothing when the
       	 // code does not handle them.
       	 if (processBA.subExists("activity_windowfocuschanged"))
       		 processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    	/**
    	 * Click listener for one collected menu item; it raises the item's event with the suffix
    	 * _click and the item title as sender, and consumes the click.
    	 */
    	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    		private final String eventName;
    		public B4AMenuItemsClickListener(String eventName) {
    			this.eventName = eventName;
    		}
			public boolean onMenuItemClick(android.view.MenuItem item) {
				processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
				return true;
			}
    	}
        /**
         * Returns this class so CallSubDelayed and StartActivity can name this activity as a
         * target.
         */
        public static Class<?> getObject() {
		return asli0.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
            if (onKeySubExist == null)
			    onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later Back is handled on a later handler pass and consumed at once;
            // other keys, and Back on older versions, are handled inline so their result decides
            // whether super sees them.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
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
    /**
     * Runs the activity_keypress sub and turns its result into whether the key was consumed. Used
     * both inline and as a posted runnable for Back, with kc holding the key code in the posted
     * case.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. For Back a false result finishes the
            // activity, which the default handling would also do. With _activity_keypress, Back
            // returns False and so finishes the activity, while Menu returns True.
            if (res == null || res == true) {
                return true;
            }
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
            // Cached like onKeySubExist so activity_keyup is looked up only once per instance.
            if (onKeyUpSubExist == null)
			    onKeyUpSubExist = processBA.subExists("activity_keyup");
			if (onKeyUpSubExist) {
				// A null or true result from the sub consumes the key; false lets the default
				// handling run.
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (res == null || res == true)
					return true;
			}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls return the newest intent rather than the one that first
		// launched the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
    public void onPause() {
        super.onPause();
        // A pause before afterFirstLayout has run, or a pause of an instance that is no longer
        // current, raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (asli0) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (asli0) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // static subs and posted runnables stop touching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that paused without finishing is remembered so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a finished instance is not held or finished again by a later onCreate.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
        super.onResume();
        // The resumed instance becomes current again, which lets a posted ResumeMessage for it
        // pass its guard.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent); 
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Raises activity_resume on a later handler pass, holding the activity weakly. It returns
     * early if the activity has been collected or another instance has become current since the
     * post.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			asli0 current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			// The activity is unpaused before the resume event, so code the event runs sees it as
			// active.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (asli0) Resume **");
		    // Rechecked because the logging call and unpausing run between the first check and the
		    // event.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
		 Intent data) {
		// The runtime gets the full result including data; the hook is passed only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and rebuilds every instance field for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per requested permission, in the order
        // Android reports them; two permissions asked at once give two events. grantResults is
        // read at the same index, so it is expected to be as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Any result other than PERMISSION_GRANTED is reported as denied.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Raised through the cross-thread entry with the permission name and a granted flag as
            // arguments.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Statics from here down to _cartbitmap are process globals set by _process_globals; they keep
 * their values across activity instances in one process.
 */
public static String _rowcount = "";
public static anywheresoftware.b4a.objects.Timer _tmranimation = null;
public static int _button_home = 0;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static int _internetok = 0;
public static anywheresoftware.b4a.objects.collections.List _itemlist = null;
public static String[] _tedadaksar = null;
public static anywheresoftware.b4a.objects.Timer _tmrslider = null;
public static anywheresoftware.b4a.objects.Timer _t = null;
public static int _currentpanelbeforepaused = 0;
public static float _startx = 0f;
public static float _starty = 0f;
public static int _slidingduration = 0;
public static int _offsetx = 0;
/**
 * Count shown on the cart icon; raised by _btnbadge_click and reset by _btnclearbadge_click.
 */
public static int _badge = 0;
/**
 * Loaded once, on the first creation, and reused to redraw the badge icon after later creations.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _cartbitmap = null;
/**
 * Instance fields from here on are recreated by _globals on each creation and then filled by
 * loaded layouts or by the create sub.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _topbar = null;
public de.qualalor.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbadge = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclearbadge = null;
public rippleviewwrapper.rippleViewWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlee = null;
public anywheresoftware.b4a.objects.ButtonWrapper _exitt = null;
public de.qualalor.objects.appcompat.ACToolbarLightWrapper _actoolbarlight1 = null;
public de.qualalor.objects.appcompat.ACActionBar _toolbarhelper = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _sm = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.collections.List _l1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgabshare = null;
public anywheresoftware.b4a.objects.collections.List _l2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _telchanelbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pdfbtn = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _mdb = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawer _md = null;
public com.maximussoft.msmaterialdrawer.MSProfile _msp2 = null;
public com.maximussoft.msmaterialdrawer.MSProfile[] _profiles = null;
public com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder _msa = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _headerbackground = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _pdb2 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _app_font = null;
public anywheresoftware.b4a.objects.CSBuilder _cs = null;
public anywheresoftware.b4a.objects.collections.List _l3 = null;
public anywheresoftware.b4a.objects.collections.List _l4 = null;
public anywheresoftware.b4a.objects.collections.List _l5 = null;
public anywheresoftware.b4a.objects.collections.List _l6 = null;
public anywheresoftware.b4a.objects.collections.List _l7 = null;
public anywheresoftware.b4a.objects.collections.List _l8 = null;
public anywheresoftware.b4a.objects.collections.List _l9 = null;
public anywheresoftware.b4a.objects.collections.List _l10 = null;
public anywheresoftware.b4a.objects.collections.List _l11 = null;
public anywheresoftware.b4a.objects.collections.List _l12 = null;
public anywheresoftware.b4a.objects.collections.List _l13 = null;
/**
 * Shared state handed to the slidingpanels module: current and target panel indexes and the left
 * and right animation arrays.
 */
public slidingpanels._slidingdata _sd = null;
/**
 * Eight indicator images, one per sliding panel, recoloured from _cd and _cd2 by the touch and
 * timer handlers.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgs = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listviewelmolama1 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animator = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animmenuitemrotate = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animmenuitemmove = null;
public ir.mellalix.image.slider.Mellalix_ImageSlider _his = null;
public anywheresoftware.b4j.object.JavaObject _jo = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xl = null;
public anywheresoftware.b4a.objects.PanelWrapper _hsvpanel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _hsvhorizontalscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public rippleviewwrapper.rippleViewWrapper _button100 = null;
public rippleviewwrapper.rippleViewWrapper _button3 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animplus = null;
public flm.b4a.animationplus.AnimationPlusWrapper _a1 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _a2 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _a3 = null;
public flm.b4a.animationplus.AnimationSet _animset = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dorehbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _voicebtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _videobtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _askanswerbtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _asksbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tamrinbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ghvaninbtn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1541 = null;
/**
 * References to the program's other modules, used to set their fields before starting them and to
 * reach shared objects such as main's SQL connection.
 */
public main _main = null;
public tozihat _tozihat = null;
public book0 _book0 = null;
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
 * Runs main.initializeProcessGlobals by reflection, using the app's package name; any failure,
 * such as a missing method, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Builds the screen in a fixed order: the sliding menu first, then the slide1 layout with its
 * background, toolbar set-up, the asli0 layout, the slider and button panel, and the database list
 * last, because each later step sizes its views from the toolbar and list views placed by the
 * earlier ones.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _background = null;
wrap.WrapStatus _status = null;
_slidebarmenulisti();
// The cart bitmap is a process global, so it is loaded only on the first creation and reused
// afterwards.
if (_firsttime) { 
_cartbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cart.png");
 };
mostCurrent._activity.LoadLayout("slide1",mostCurrent.activityBA);
_background = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_background.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background_image.png");
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(_background.getObject()));
mostCurrent._toolbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._toolbarhelper.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
// The hamburger image is wrapped as a drawable and used as the up indicator, so the toolbar's home
// button shows it in place of the default arrow.
mostCurrent._toolbarhelper.setUpIndicatorDrawable((android.graphics.drawable.Drawable)(_bitmaptobitmapdrawable(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hamburger.png")).getObject()));
mostCurrent._actoolbarlight1.InitMenuListener();
// Wraps the native toolbar in a JavaObject so setPopupTheme can be called with the id of the
// ToolbarMenu style resource looked up by name.
mostCurrent._jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._actoolbarlight1.getObject());
mostCurrent._jo.RunMethod("setPopupTheme",new Object[]{(Object)(mostCurrent._xl.GetResourceId("style","ToolbarMenu"))});
mostCurrent._activity.LoadLayout("asli0",mostCurrent.activityBA);
mostCurrent._imgabshare.Initialize(mostCurrent.activityBA,"csmenu");
_slider();
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.InitMenuListener();
_onmenu_button();
// Re-initializing gives an empty list, so _show_olama's entries from an earlier creation are not
// kept.
_itemlist.Initialize();
// On KitKat and later the status bar colour is set with an alpha argument of 0.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=android.os.Build.VERSION_CODES.KITKAT) { 
_status = new wrap.WrapStatus();
_status.Initialize(mostCurrent.activityBA);
_status.setColorAlpha(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (125),(int) (246)),(int) (0));
 };
// Resets the search_in_db module's field to 0 before the list is shown; the value is then logged.
mostCurrent._search_in_db._openn_activity = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("1393295","search_in_db.openn_activity:"+BA.NumberToString(mostCurrent._search_in_db._openn_activity),0);
_show_olama();
return "";
}
/**
 * Rebuilds the toolbar menu: two titled items whose titles are the strings _toolbar_menuitemclick
 * compares against, then a cart item added to the separate _actoolbarlight1 toolbar and shown
 * always. Its icon is then drawn with the current badge count.
 */
public static String  _activity_createmenu(de.qualalor.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.qualalor.objects.appcompat.ACMenuItemWrapper _mi = null;
_menu.Clear();
_menu.Add((int) (0),(int) (0),BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_menu.Add((int) (0),(int) (0),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_mi = new de.qualalor.objects.appcompat.ACMenuItemWrapper();
_mi = mostCurrent._actoolbarlight1.getMenu().Add2((int) (0),(int) (0),BA.ObjectToCharSequence("cart"),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_mi.setShowAsAction(de.qualalor.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
_updateicon("cart",_addbadgetoicon(_cartbitmap,_badge));
return "";
}
/**
 * Menu schedules ShowOverflow for a later pass and consumes the key. Any other key returns False,
 * which makes HandleKeyDelayed finish the activity on Back and pass other keys to the default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,asli0.getObject(),"ShowOverflow");
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Menu shows a toast and consumes the key-up; other keys return False so onKeyUp falls back to the
 * default handling.
 */
public static boolean  _activity_keyup(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("CLICKED"),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Starts the pulse animation on the two round buttons on each resume: a scale from 0.85 to 1 about
 * the centre, repeated forever in reverse, 1500 ms per cycle, kept after it ends. The hidden
 * button becomes visible only if a file named ok exists in the internal directory.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._a3.InitializeScaleCenter(mostCurrent.activityBA,"Anim3",0.85f,0.85f,(float) (1),(float) (1),(android.view.View)(mostCurrent._button100.getObject()));
mostCurrent._a3.InitializeScaleCenter(mostCurrent.activityBA,"Anim3",0.85f,0.85f,(float) (1),(float) (1),(android.view.View)(mostCurrent._button3.getObject()));
mostCurrent._a3.setRepeatCount(android.view.animation.Animation.INFINITE);
mostCurrent._a3.setRepeatMode(android.view.animation.Animation.REVERSE);
mostCurrent._animset.Initialize(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._animset.AddAnimation(mostCurrent._a3);
mostCurrent._animset.setDuration((long) (1500));
mostCurrent._animset.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._animset.Start((android.view.View)(mostCurrent._button100.getObject()));
mostCurrent._animset.Start((android.view.View)(mostCurrent._button3.getObject()));
// Checked on every resume, so the button appears the first time after that file has been written.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ok")) { 
mostCurrent._telchanelbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _actoolbarlight1_menuitemclick(de.qualalor.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("CLICKED"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("12883586","Clicked: "+_item.getTitle(),0);
mostCurrent._activity.Finish();
// Item id 0 maps to case 0 and finishes the activity.
switch (BA.switchObjectToInt(_item.getId(),(int) (0))) {
case 0: {
mostCurrent._activity.Finish();
break; }
}
;
return "";
}
/**
 * Returns a new 32 by 32 dip bitmap with the icon scaled into the whole square. When amount is
 * above zero, it adds a red dot with the count in white. At density 2, the bitmap is 64 px, the
 * dot is centred at (48, 16) with radius 16, and the text baseline is at y 24.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _addbadgetoicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,int _amount) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_cs.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_bmp.getWidth(),_bmp.getHeight());
// A null source rectangle draws the whole icon, scaled to fill the destination rectangle.
_cs.DrawBitmap((android.graphics.Bitmap)(_icon.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
if (_amount>0) { 
_cs.DrawCircle((float) (_bmp.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// The shown number is capped at 9, so an amount of 15 shows 9. Text is centred on the dot's x.
_cs.DrawText(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Min(_amount,9)),(float) (_bmp.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (12),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
if (true) return _bmp;
return null;
}
/**
 * After the slidingpanels module finishes an animation, the timer is enabled only while a jump
 * target is set, so a jump keeps moving panel by panel until _continuejumping clears the target.
 */
public static String  _animation1_animationend() throws Exception{
mostCurrent._slidingpanels._animationend(mostCurrent.activityBA,mostCurrent._sd);
if (mostCurrent._sd.targetPanel>=0) { 
_tmranimation.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Wraps a bitmap in a BitmapDrawable so it can be used where a Drawable is expected, such as a
 * menu icon or the up indicator.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _bitmaptobitmapdrawable(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
if (true) return _bd;
return null;
}
/**
 * Each click raises the count by one and redraws the cart icon; after 12 clicks the icon still
 * shows 9, the cap in _addbadgetoicon.
 */
public static String  _btnbadge_click() throws Exception{
_badge = (int) (_badge+1);
_updateicon("cart",_addbadgetoicon(_cartbitmap,_badge));
return "";
}
/**
 * Resets the count and redraws the icon with no red dot.
 */
public static String  _btnclearbadge_click() throws Exception{
_badge = (int) (0);
_updateicon("cart",_addbadgetoicon(_cartbitmap,(int) (0)));
return "";
}
public static String  _button1_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("11114114","ripple 100 complete",0);
return "";
}
public static String  _button1_started() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("11048578","ripple 100 started",0);
return "";
}
/**
 * After the ripple finishes, sets fasl1darbare's range to 1 to 1 and its title field to "1", the
 * same values as list position 1 in _listview1_itemclick. It then starts that activity and returns
 * the button's pressed state, read by reflection, as a string.
 */
public static String  _button100_complete() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
boolean _button = false;
anywheresoftware.b4a.keywords.Common.LogImpl("11245186","ripple 100 complete",0);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._button100.getObject());
_button = BA.ObjectToBoolean(_r.RunMethod("isPressed"));
anywheresoftware.b4a.keywords.Common.LogImpl("11245193","button",0);
mostCurrent._fasl1darbare._shoroo = (int) (1);
mostCurrent._fasl1darbare._etmam = (int) (1);
mostCurrent._fasl1darbare._onvan2 = BA.NumberToString(2-1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fasl1darbare.getObject()));
if (true) return BA.ObjectToString(_button);
return "";
}
public static String  _button100_started() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("11179650","ripple 100 started",0);
return "";
}
/**
 * Same as _button100_complete with range 2 to 2 and title field "2", matching list position 2.
 */
public static String  _button3_complete() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
boolean _button = false;
anywheresoftware.b4a.keywords.Common.LogImpl("11376258","ripple 100 complete",0);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._button3.getObject());
_button = BA.ObjectToBoolean(_r.RunMethod("isPressed"));
anywheresoftware.b4a.keywords.Common.LogImpl("11376266","button",0);
mostCurrent._fasl1darbare._shoroo = (int) (2);
mostCurrent._fasl1darbare._etmam = (int) (2);
mostCurrent._fasl1darbare._onvan2 = BA.NumberToString(3-1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fasl1darbare.getObject()));
if (true) return BA.ObjectToString(_button);
return "";
}
public static String  _button3_started() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("11310722","ripple 100 started",0);
return "";
}
/**
 * Moves one panel; true moves right, false moves left, with the direction applied by the
 * slidingpanels module.
 */
public static String  _changepanel(boolean _right) throws Exception{
mostCurrent._slidingpanels._changepanel(mostCurrent.activityBA,mostCurrent._sd,_right);
return "";
}
/**
 * One step of a jump. With no target, or once the current panel equals it, the target is cleared
 * and animation durations go back to _slidingduration. Otherwise it steps one panel toward the
 * target. From panel 2 to target 5 it steps right three times, each step ending in
 * _animation1_animationend, which re-enables the timer.
 */
public static String  _continuejumping() throws Exception{
int _i = 0;
if (mostCurrent._sd.targetPanel<0 || mostCurrent._sd.targetPanel==mostCurrent._sd.currentPanel) { 
mostCurrent._sd.targetPanel = (int) (-1);
// The target is cleared first, so this call only finishes the animation and does not enable the
// timer again.
_animation1_animationend();
// Indexes 0 and 1 are used, so both animation arrays need at least two entries.
for (_i = 0; _i <= 1; _i++) {
mostCurrent._sd.LeftAnimations[_i].setDuration((long) (_slidingduration));
mostCurrent._sd.RightAnimations[_i].setDuration((long) (_slidingduration));
 }
 }else {
mostCurrent._slidingpanels._changepanel(mostCurrent.activityBA,mostCurrent._sd,mostCurrent._sd.targetPanel>mostCurrent._sd.currentPanel);
 };
return "";
}
/**
 * Returns a new bottom-to-top gradient whose three stops share one colour, so it draws as a single
 * flat colour; each caller gets its own drawable.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _creategd() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (124),(int) (245)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (124),(int) (245)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (124),(int) (245))});
if (true) return _gd;
return null;
}
public static String  _exitt_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Linear search of _actoolbarlight1's menu for the first item whose title equals the given text
 * exactly. When none matches, it returns a wrapper around a null MenuItem rather than null itself.
 */
public static de.qualalor.objects.appcompat.ACMenuItemWrapper  _getmenuitem(String _title) throws Exception{
de.qualalor.objects.appcompat.ACMenuItemWrapper _m = null;
int _i = 0;
final int limit = (int) (mostCurrent._actoolbarlight1.getMenu().Size()-1);
for (_i = 0; _i <= limit; _i++) {
_m = new de.qualalor.objects.appcompat.ACMenuItemWrapper();
_m = mostCurrent._actoolbarlight1.getMenu().GetItem(_i);
if ((_m.getTitle()).equals(_title)) { 
if (true) return _m;};
 }
return (de.qualalor.objects.appcompat.ACMenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.qualalor.objects.appcompat.ACMenuItemWrapper(), (android.view.MenuItem)(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * Runs on every creation, through initializeGlobals, before activity_create. It replaces each
 * instance field with a new, uninitialized wrapper and resets the sliding settings.
 */
public static String  _globals() throws Exception{
int _index = 0;
mostCurrent._his = new ir.mellalix.image.slider.Mellalix_ImageSlider();
mostCurrent._listviewelmolama1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._animator = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._animmenuitemrotate = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._animmenuitemmove = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._l1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l3 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l4 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l5 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l6 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l7 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l8 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l9 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l10 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l11 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l12 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l13 = new anywheresoftware.b4a.objects.collections.List();
_rowcount = "";
mostCurrent._actoolbarlight1 = new de.qualalor.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._toolbarhelper = new de.qualalor.objects.appcompat.ACActionBar();
mostCurrent._sm = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._imgabshare = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._telchanelbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pdfbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mdb = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
mostCurrent._md = new com.maximussoft.msmaterialdrawer.MSMaterialDrawer();
mostCurrent._msp2 = new com.maximussoft.msmaterialdrawer.MSProfile();
// One empty profile slot is created here.
mostCurrent._profiles = new com.maximussoft.msmaterialdrawer.MSProfile[(int) (1)];
for (_index = 0; _index < mostCurrent._profiles.length; _index++) {
mostCurrent._profiles[_index] = new com.maximussoft.msmaterialdrawer.MSProfile();
}
mostCurrent._msa = new com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder();
mostCurrent._headerbackground = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._pdb2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._app_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._app_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
mostCurrent._cs = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._sd = new slidingpanels._slidingdata();
_startx = 0f;
_starty = 0f;
_slidingduration = 0;
// Full animation time per panel change, in milliseconds; _jumptopanel halves it to 350 ms for
// multi-panel jumps.
_slidingduration = (int) (700);
// Offset of 44.5 percent of the screen width, e.g. 480 px on a 1080 px wide screen.
_offsetx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.5),mostCurrent.activityBA);
// Eight indicator images, matching the 0 to 7 loops in _panels_touch and _tmrslider_tick.
mostCurrent._imgs = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (8)];
for (_index = 0; _index < mostCurrent._imgs.length; _index++) {
mostCurrent._imgs[_index] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
mostCurrent._cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._topbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._titlee = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._exitt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._toolbar = new de.qualalor.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._btnbadge = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnclearbadge = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button1 = new rippleviewwrapper.rippleViewWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._xl = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._hsvpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._hsvhorizontalscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._button100 = new rippleviewwrapper.rippleViewWrapper();
mostCurrent._button3 = new rippleviewwrapper.rippleViewWrapper();
mostCurrent._animplus = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._a1 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._a2 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._a3 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._animset = new flm.b4a.animationplus.AnimationSet();
mostCurrent._dorehbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._voicebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._videobtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._askanswerbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._asksbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tamrinbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ghvaninbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1541 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Jumps to the given panel by halving each animation duration, 700 to 350 ms, and then stepping
 * through panels one by one via _continuejumping and the animation timer.
 */
public static String  _jumptopanel(int _ind) throws Exception{
int _i = 0;
mostCurrent._sd.targetPanel = _ind;
for (_i = 0; _i <= 1; _i++) {
mostCurrent._sd.LeftAnimations[_i].setDuration((long) (_slidingduration/(double)2));
mostCurrent._sd.RightAnimations[_i].setDuration((long) (_slidingduration/(double)2));
 }
_continuejumping();
return "";
}
/**
 * Position 0 starts book0 by name. Positions 1 to 3 set both range fields to the position and open
 * fasl1darbare. Position 4 closes the activity.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
switch (_position) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("book0"));
 break; }
case 1: {
mostCurrent._fasl1darbare._shoroo = (int) (1);
mostCurrent._fasl1darbare._etmam = (int) (1);
mostCurrent._fasl1darbare._onvan2 = BA.NumberToString(_position);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fasl1darbare.getObject()));
 break; }
case 2: {
mostCurrent._fasl1darbare._shoroo = (int) (2);
mostCurrent._fasl1darbare._etmam = (int) (2);
mostCurrent._fasl1darbare._onvan2 = BA.NumberToString(_position);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fasl1darbare.getObject()));
 break; }
case 3: {
mostCurrent._fasl1darbare._shoroo = (int) (3);
mostCurrent._fasl1darbare._etmam = (int) (3);
mostCurrent._fasl1darbare._onvan2 = BA.NumberToString(_position);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fasl1darbare.getObject()));
 break; }
case 4: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * The clicked row's value is the _model1 that _show_olama stored with it. Its nameostaddd, the
 * whole "code - name" line, is copied to search_in_db before the choice dialog opens.
 */
public static String  _listviewelmolama1_itemclick(int _position,Object _value) throws Exception{
_model1 _data1 = null;
_data1 = new _model1();
_data1 = (_model1)(_value);
anywheresoftware.b4a.keywords.Common.LogImpl("1589835","!!!"+_data1.nameostaddd,0);
anywheresoftware.b4a.keywords.Common.LogImpl("1589846","******: "+_data1.nameostaddd,0);
anywheresoftware.b4a.keywords.Common.LogImpl("1589850","5757545646: "+BA.ObjectToString(_value),0);
mostCurrent._search_in_db._ostad_namemabna = _data1.nameostaddd;
anywheresoftware.b4a.keywords.Common.LogImpl("1589852",BA.ObjectToString(mostCurrent._listviewelmolama1.GetItem(_position)),0);
_msgbox_pars();
return "";
}
/**
 * Builds and shows a custom dialog with a title, a positive and a negative button, a neutral
 * button with empty text, and a white square panel 70 percent of the screen width on each side.
 * The panel holds an image and a centred label.
 */
public static String  _msgbox_pars() throws Exception{
anywheresoftware.b4a.ParsMSGBOX.ParsCustomMSGBOX _pmsg = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _ed = null;
Integer _result = null;
_pmsg = new anywheresoftware.b4a.ParsMSGBOX.ParsCustomMSGBOX();
_pmsg.Initialize(mostCurrent.activityBA,"");
_pmsg.setTitle(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0646\u0648\u0639 \u0646\u0645\u0627\u06cc\u0634 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f",anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (21),(int) (21)),(float) (20),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("2titrbd_4f.ttf"));
_pmsg.setNegative(mostCurrent.activityBA,"       \u0646\u0645\u0627\u06cc\u0634 \u0641\u0647\u0631\u0633\u062a",anywheresoftware.b4a.keywords.Common.Colors.Red,(float) (20),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("2titrbd_4f.ttf"));
_pmsg.setNeutral(mostCurrent.activityBA,"",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (165),(int) (51)),(float) (20),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("2titrbd_4f.ttf"));
_pmsg.setPositive(mostCurrent.activityBA,"\u0646\u0645\u0627\u06cc\u0634 \u0645\u0631\u062d\u0644\u0647 \u0627\u06cc \u0627\u0632 \u0627\u0648\u0644",anywheresoftware.b4a.keywords.Common.Colors.Red,(float) (20),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("2titrbd_4f.ttf"));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"img");
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dorahi.jpg").getObject()));
// The image is placed at the panel's top left and is 70 percent of the screen width in both
// directions, so it fills the square panel.
_pnl.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_ed = new anywheresoftware.b4a.objects.LabelWrapper();
_ed.Initialize(mostCurrent.activityBA,"ed");
_ed.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ed.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The label sits at 55 percent of the screen height inside the panel, 20 percent of the width wide
// and 5 percent of the height tall; its text is left empty.
_pnl.AddView((android.view.View)(_ed.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_pmsg.AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_result = _pmsg.Create(mostCurrent.activityBA);
// The cases follow the argument order: 0 is POSITIVE and 1 is NEGATIVE. CANCEL and any other
// result fall through with no action.
switch (BA.switchObjectToInt(_result,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u06af\u0627\u0645 \u0628\u0647 \u06af\u0627\u0645"),anywheresoftware.b4a.keywords.Common.True);
// The positive choice puts a fixed code into search_in_db before starting it, so that activity
// opens at that entry.
mostCurrent._search_in_db._codematn_feli = "201-d-n-n-n-1-avval-jelo";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("search_in_db"));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("open_fehrest"));
 break; }
}
;
return "";
}
/**
 * Styles the main toolbar: a single-space title and subtitle, a fully transparent colour under a
 * background image, the title through the RTL helper at size 10 in white, an 8 by 24 dip empty
 * panel on the right, and a menu icon from the resources as the navigation icon.
 */
public static String  _onmenu_button() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _background = null;
de.qualalor.appcompat.toolbarmenuexample.parsrtltoolbar _parstoo = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(" "));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence(" "));
// Alpha 0 makes the toolbar colour fully transparent, so the background image set next shows
// through.
mostCurrent._toolbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
_background = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_background.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1__bala2.png");
mostCurrent._toolbar.SetBackgroundImageNew((android.graphics.Bitmap)(_background.getObject()));
_parstoo = new de.qualalor.appcompat.toolbarmenuexample.parsrtltoolbar();
_parstoo._titleactoolbarlight(mostCurrent._toolbar,(float) (10),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")),anywheresoftware.b4a.keywords.Common.Colors.White);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._toolbar.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),android.view.Gravity.RIGHT);
mostCurrent._toolbar.setNavigationIconDrawable((android.graphics.drawable.Drawable)(mostCurrent._xml.GetDrawable("ic_menu_white_24dp")));
return "";
}
/**
 * Swipe detection for the sliding panels. Down records the start point. On up, a vertical move
 * over 20 percent of the height is ignored, and a horizontal move over 30 percent of the width
 * changes panel. On a 1080 px wide screen the threshold is 324 px, so a swipe from x 800 to x 400
 * moves 400 px left and calls _changepanel(true).
 */
public static String  _panels_touch(int _action,float _x,float _y) throws Exception{
int _i1 = 0;
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP)) {
case 0: {
_startx = _x;
_starty = _y;
 break;
}
case 1: {
// Returns here, before the indicator refresh below, so a mostly vertical gesture changes nothing.
if (anywheresoftware.b4a.keywords.Common.Abs(_y-_starty)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
if (true) return "";};
if (_x-_startx>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
_changepanel(anywheresoftware.b4a.keywords.Common.False);
 }else if(_startx-_x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
_changepanel(anywheresoftware.b4a.keywords.Common.True);
 };
 break;
}
default: {
 break;
}
}
;
// After down, a horizontal swipe or a short move, all eight indicators are recoloured: _cd2 for
// the current panel and _cd for the rest.
for (_i1 = 0; _i1 <= 7; _i1++) {
if (_i1==mostCurrent._sd.currentPanel) { 
mostCurrent._imgs[_i1].setBackground(mostCurrent._cd2.getObject());
 }else {
mostCurrent._imgs[_i1].setBackground(mostCurrent._cd.getObject());
 };
 }
return "";
}
/**
 * Creates the process-wide objects once per process; the activity BA does not exist yet, so only
 * objects that need no activity are built here.
 */
public static String  _process_globals() throws Exception{
_internetok = 0;
_itemlist = new anywheresoftware.b4a.objects.collections.List();
_button_home = 0;
_tmranimation = new anywheresoftware.b4a.objects.Timer();
_currentpanelbeforepaused = 0;
_tmrslider = new anywheresoftware.b4a.objects.Timer();
_t = new anywheresoftware.b4a.objects.Timer();
_badge = 0;
_cartbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sql = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Twenty slots, each set to the empty string rather than left null.
_tedadaksar = new String[(int) (20)];
java.util.Arrays.fill(_tedadaksar,"");
return "";
}
/**
 * Builds the panel holding the two round ripple buttons and adds it just below the toolbar at full
 * screen height. It sets the buttons' colours and background images. The BringToFront calls leave
 * the item list on top of the scroll views and buttons.
 */
public static String  _scrollview() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _ufobmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nofoucsbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pressbmp = null;
mostCurrent._hsvpanel.Initialize(mostCurrent.activityBA,"HSVPanel");
mostCurrent._hsvhorizontalscrollview.BringToFront();
mostCurrent._listviewelmolama1.BringToFront();
mostCurrent._scrollview1.Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),"ScrollView1");
// The buttons are initialized on processBA with event prefixes Button100 and Button3, which route
// their ripple events to _button100_complete and _button3_complete.
mostCurrent._button100.Initialize(processBA,"Button100");
mostCurrent._button3.Initialize(processBA,"Button3");
mostCurrent._button100.BringToFront();
mostCurrent._button3.BringToFront();
mostCurrent._scrollview1.BringToFront();
mostCurrent._listviewelmolama1.BringToFront();
// Top is the toolbar's bottom plus 0.1 percent of the screen height. The width comes from the
// horizontal scroll view's inner panel, so that panel must already be sized by a loaded layout.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hsvpanel.getObject()),(int) (0),(int) (mostCurrent._toolbar.getTop()+mostCurrent._toolbar.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.1),mostCurrent.activityBA)),mostCurrent._hsvhorizontalscrollview.getPanel().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Right button: 78 percent across and 65 percent down, 22 percent of the width wide. The left
// button below starts 1 percent across.
mostCurrent._hsvpanel.AddView((android.view.View)(mostCurrent._button100.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(19.527779f,mostCurrent.activityBA));
mostCurrent._hsvpanel.AddView((android.view.View)(mostCurrent._button3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(21.527779f,mostCurrent.activityBA));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._hsvpanel.getObject());
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._hsvpanel.getBackground());
_ufobmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_nofoucsbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pressbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ufobmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"elm_mabani_.ufo.png");
_nofoucsbmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"elm_mabani_.png");
_pressbmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rarbare.png");
// Alpha 150 of 255 makes the buttons partly see-through over their background images.
mostCurrent._button100.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (118),(int) (157),(int) (255)));
mostCurrent._button100.setRippleColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._button100.setAlphaFactor((float) (0.1));
mostCurrent._button100.setButtonText("");
mostCurrent._button3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (118),(int) (157),(int) (255)));
mostCurrent._button3.setRippleColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._button3.setAlphaFactor((float) (0.1));
mostCurrent._button3.setButtonText("");
mostCurrent._button100.SetBackgroundImage((android.graphics.Bitmap)(_ufobmp.getObject()));
mostCurrent._button3.SetBackgroundImage((android.graphics.Bitmap)(_pressbmp.getObject()));
return "";
}
/**
 * Tilts a view about its horizontal axis by calling the Android View method setRotationX through a
 * JavaObject.
 */
public static String  _setrotationx(anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl,float _rotationx) throws Exception{
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _pnl.getObject());
mostCurrent._jo.RunMethod("setRotationX",new Object[]{(Object)(_rotationx)});
return "";
}
/**
 * Fills the item list from the flochart table. It copies the database from assets to internal
 * storage on first use, opens main's shared connection if needed, reads every row as "ostadcode -
 * ostadname" and removes duplicates. Each remaining line becomes a two-line row whose value is a
 * _model1 holding it. Rows (7, A), (7, A) and (9, B) give two list rows.
 */
public static String  _show_olama() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.List _ostadlist = null;
int _i = 0;
int _j = 0;
String[] _parts = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_model1 _entry = null;
anywheresoftware.b4a.objects.LabelWrapper _firstlabel = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
// The database is copied only when the internal file is missing, so later runs keep any changes
// made to the internal copy.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flochart.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db");
 };
// The connection belongs to the main module and is opened here only if no earlier code has opened
// it.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._sql1.IsInitialized())) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db",anywheresoftware.b4a.keywords.Common.False);};
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._sql1.ExecQuery("select * from flochart"));
anywheresoftware.b4a.keywords.Common.LogImpl("1458779",BA.NumberToString(_cur.getRowCount()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("1458780",BA.NumberToString(_cur.getColumnCount()),0);
// Column names 0 to 7 are logged, so the query result must have at least eight columns.
anywheresoftware.b4a.keywords.Common.LogImpl("1458781",_cur.GetColumnName((int) (0)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("1458782",_cur.GetColumnName((int) (1)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("1458783",_cur.GetColumnName((int) (2)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("1458784",_cur.GetColumnName((int) (3)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("1458785",_cur.GetColumnName((int) (4)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("1458786",_cur.GetColumnName((int) (5)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("1458787",_cur.GetColumnName((int) (6)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("1458788",_cur.GetColumnName((int) (7)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("1458794",BA.NumberToString(_cur.getPosition()),0);
// The cursor is moved to the first row before the loop, which sets each position explicitly
// anyway.
_cur.setPosition((int) (0));
_ostadlist = new anywheresoftware.b4a.objects.collections.List();
_ostadlist.Initialize();
final int rowLimit = (int) (_cur.getRowCount()-1);
for (_i = 0; _i <= rowLimit; _i++) {
_cur.setPosition(_i);
_ostadlist.Add((Object)(_cur.GetString("ostadcode")+" - "+_cur.GetString("ostadname")));
 }
// Closed once the rows are copied into the list, before any views are built.
_cur.Close();
_ostadlist = _removeduplicates(_ostadlist);
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The second line of each row holds only the row index; text size and height are set to 0 to hide
// it.
_l = mostCurrent._listviewelmolama1.getTwoLinesLayout().SecondLabel;
_l.setTextSize((float) (0));
_l.setWidth((int) (mostCurrent._listviewelmolama1.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA)));
_l.setHeight((int) (0));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listviewelmolama1.BringToFront();
final int itemLimit = (int) ((_ostadlist.getSize()-1));
for (_j = 0; _j <= itemLimit; _j++) {
_parts = new String[(int) (0)];
java.util.Arrays.fill(_parts,"");
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(" - ",BA.ObjectToString(_ostadlist));
_entry = new _model1();
_entry.Initialize();
// The same _model1 is added to _itemlist and stored as the row's value, which
// _listviewelmolama1_itemclick reads back on a tap.
_entry.nameostaddd = BA.ObjectToString(_ostadlist.Get(_j));
_itemlist.Add((Object)(_entry));
mostCurrent._listviewelmolama1.AddTwoLines2(BA.ObjectToCharSequence(_ostadlist.Get(_j)),BA.ObjectToCharSequence(_j),(Object)(_entry));
 }
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = mostCurrent._listviewelmolama1.getTwoLinesLayout().SecondLabel;
_l.setTextSize((float) (0));
_l.setWidth((int) (mostCurrent._listviewelmolama1.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA)));
_l.setHeight((int) (0));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_firstlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// The first line of each row is the visible text: yellow, size 14, centred, as tall as a row, over
// a background image.
_firstlabel = mostCurrent._listviewelmolama1.getTwoLinesLayout().Label;
_firstlabel.setTextSize((float) (14));
_firstlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_firstlabel.setWidth((int) (mostCurrent._listviewelmolama1.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA)));
_firstlabel.setHeight(mostCurrent._listviewelmolama1.getTwoLinesLayout().getItemHeight());
_firstlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"eslimi2.png");
_firstlabel.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp.getObject()));
return "";
}
/**
 * Returns a new list keeping the first copy of each value in its first-seen order, compared with
 * equals through IndexOf. [a, b, a, c, b] gives [a, b, c]. A null or uninitialized list is
 * returned as it is.
 */
public static anywheresoftware.b4a.objects.collections.List  _removeduplicates(anywheresoftware.b4a.objects.collections.List _oldlist) throws Exception{
anywheresoftware.b4a.objects.collections.List _newlist = null;
Object _value = null;
int _i = 0;
if (_oldlist== null || anywheresoftware.b4a.keywords.Common.Not(_oldlist.IsInitialized())) { 
if (true) return _oldlist;
 };
_newlist = new anywheresoftware.b4a.objects.collections.List();
_newlist.Initialize();
_value = new Object();
final int limit = (int) (_oldlist.getSize()-1);
for (_i = 0; _i <= limit; _i++) {
_value = _oldlist.Get(_i);
if (_newlist.IndexOf(_value)==-1) { 
_newlist.Add(_value);
 };
 }
if (true) return _newlist;
return null;
}
/**
 * Rebuilds _listview1 from the static cursor _cur, reading positions 0 to 10, so it needs at least
 * eleven rows. Each row shows eight labelled columns on separate lines and carries its id column
 * as the value.
 */
public static String  _showlist() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
mostCurrent._listview1.Clear();
for (_i = 0; _i <= 10; _i++) {
_cur.setPosition(_i);
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0622\u06cc \u062f\u06cc  : "+_cur.GetString("member_id")+"\n\u0646\u0627\u0645 \u0645\u062d\u0644\u0647 :"+_cur.GetString("mahale")+"\n\u0645\u062c\u062a\u0645\u0639  : "+_cur.GetString("mojtame")+"\n\u0646\u0627\u0645  : "+_cur.GetString("name")+"\n\u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u0634\u06cc  : "+_cur.GetString("display_name")+"\n\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc  : "+_cur.GetString("family")+"\n\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646  : "+_cur.GetString("user_number")+"\n\u0633\u0645\u062a \u0647\u0627\u06cc \u0627\u062a\u062d\u0627\u062f\u0627\u0645\u0627\u0645\u062a \u0648\u0627\u0645\u0627\u0631\u062a : "+_cur.GetString("doreha")+"\n"),(Object)(_cur.GetString("id")));
// Each row is 47 percent of the screen height, with the label 45 percent tall and 1 percent from
// the top.
mostCurrent._listview1.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = mostCurrent._listview1.getSingleLineLayout().Label;
_l.setTextSize((float) (12));
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_l.setWidth((int) (mostCurrent._listview1.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_l.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 }
mostCurrent._listview1.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return "";
}
/**
 * Opens the main toolbar's overflow menu through its native showOverflowMenu method;
 * _activity_keypress schedules this for the Menu key.
 */
public static String  _showoverflow() throws Exception{
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._toolbar.getObject());
mostCurrent._jo.RunMethod("showOverflowMenu",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Builds the right sliding menu: content slides aside leaving 100 dip showing, and the menu panel
 * is the screen width minus that offset. At density 2 on a 720 px wide screen, that is 720 minus
 * 200, or 520 px. It loads the right layout into that panel and fills _listview1 with five
 * entries.
 */
public static String  _slidebarmenulisti() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _rightpanel = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _offset = 0;
mostCurrent._sm.Initialize(mostCurrent.activityBA,"sm");
_offset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._sm.setBehindOffset(_offset);
mostCurrent._sm.setMode(anywheresoftware.b4a.objects.SlidingMenuWrapper.RIGHT);
_rightpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rightpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._sm.getMenu().AddView((android.view.View)(_rightpanel.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_offset),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_rightpanel.LoadLayout("right",mostCurrent.activityBA);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (124),(int) (245)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (124),(int) (245)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (124),(int) (245))});
mostCurrent._button1.setButtonText("\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631\u06cc \u0628\u0631\u0627\u06cc \u062a\u0645\u0631\u06cc\u0646 \u062a\u0637\u0628\u06cc\u0642\u06cc \u0648\u06a9\u0627\u0631\u06af\u0627\u0647\u06cc \u062f\u0631\u0648\u0633 \u062d\u0648\u0632\u0648\u06cc");
mostCurrent._button1.setButtonTextSize((float) (24));
_rightpanel.setBackground((android.graphics.drawable.Drawable)(_creategd().getObject()));
// The five values are 0 to 4 in order, matching the positions handled in _listview1_itemclick.
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0633\u062e\u0647 \u0648\u0645\u062d\u062a\u0648\u06cc\u0627\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),(Object)(0));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),(Object)(1));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062f\u0631\u0628\u0627\u0631\u0647 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"),(Object)(2));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0624\u0633\u0633\u0647 \u0646\u0645\u0648\u0646\u0647"),(Object)(3));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"),(Object)(4));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (14));
mostCurrent._listview1.getSingleLineLayout().Label.setBackground((android.graphics.drawable.Drawable)(_creategd().getObject()));
mostCurrent._listview1.getSingleLineLayout().Label.setBackground((android.graphics.drawable.Drawable)(_creategd().getObject()));
mostCurrent._listview1.getSingleLineLayout().Label.setBackground((android.graphics.drawable.Drawable)(_creategd().getObject()));
mostCurrent._listview1.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return "";
}
/**
 * Adds the image slider from the toolbar's bottom to the bottom of the screen, at full width. It
 * loads eight local slides from assets and three remote ones, then calls _scrollview so the button
 * panel is added on top of the slider.
 */
public static String  _slider() throws Exception{
int _i = 0;
mostCurrent._his.Initialize(mostCurrent.activityBA,"HIS");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._his.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._toolbar.getTop()+mostCurrent._toolbar.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._toolbar.getTop()+mostCurrent._toolbar.getHeight())));
mostCurrent._his.setLabelColor((int) (2029353984));
mostCurrent._his.setPresetIndicator("Left_Bottom");
mostCurrent._his.setPresetTransformer("Accordion");
// Each slide stays 10000 ms, which is 10 seconds, before the next.
mostCurrent._his.setDuration((int) (10000));
mostCurrent._his.setDefaultIndicatorShape("Oval");
// The first asset image is the placeholder shown while a slide loads; slides are centre-cropped.
mostCurrent._his.getRequestOptions().Placeholder(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.jpg")).CenterCrop();
// Loads assets 1.jpg to 8.jpg, with a single space as each caption.
for (_i = 1; _i <= 8; _i++) {
mostCurrent._his.AddSlider(" ",anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_i)+".jpg"),(Object)(anywheresoftware.b4a.keywords.Common.Null));
 }
mostCurrent._his.AddSlider(" ","https://media.example/slides/1.jpg",(Object)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._his.AddSlider(" ","https://media.example/slides/2.jpg",(Object)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._his.AddSlider(" ","https://media.example/slides/3.jpg",(Object)(anywheresoftware.b4a.keywords.Common.Null));
// Replaces the Accordion transformer set above, so slides change with a fade.
mostCurrent._his.setPresetTransformer("Fade");
_scrollview();
return "";
}
/**
 * The timer is used as a one-shot: it is disabled first, and _animation1_animationend enables it
 * again only while a jump target is pending.
 */
public static String  _tmranimation_tick() throws Exception{
_tmranimation.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_continuejumping();
return "";
}
/**
 * Each tick moves one panel to the right, then recolours the eight indicators and brings each to
 * the front so they stay above the panels.
 */
public static String  _tmrslider_tick() throws Exception{
int _i = 0;
_changepanel(anywheresoftware.b4a.keywords.Common.True);
for (_i = 0; _i <= 7; _i++) {
if (_i==mostCurrent._sd.currentPanel) { 
mostCurrent._imgs[_i].setBackground(mostCurrent._cd2.getObject());
mostCurrent._imgs[_i].BringToFront();
 }else {
mostCurrent._imgs[_i].setBackground(mostCurrent._cd.getObject());
mostCurrent._imgs[_i].BringToFront();
 };
 }
return "";
}
/**
 * Routes by title text, the same two strings added in _activity_createmenu. The first title starts
 * book0, the second finishes the activity, and any other title only logs.
 */
public static String  _toolbar_menuitemclick(de.qualalor.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("12490372","Item:  "+BA.ObjectToString(_item),0);
anywheresoftware.b4a.keywords.Common.LogImpl("12490374","Item Title:  "+_item.getTitle(),0);
if ((_item.getTitle()).equals("\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("book0"));
 }else if((_item.getTitle()).equals("\u062e\u0631\u0648\u062c")) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * The toolbar's navigation icon opens the right sliding menu.
 */
public static String  _toolbar_navigationitemclick() throws Exception{
mostCurrent._sm.ShowMenu();
return "";
}
/**
 * Finds the menu item by title on _actoolbarlight1 and sets the given bitmap as its icon, so the
 * cart item must exist before this runs.
 */
public static String  _updateicon(String _itemtext,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
de.qualalor.objects.appcompat.ACMenuItemWrapper _mi = null;
_mi = new de.qualalor.objects.appcompat.ACMenuItemWrapper();
_mi = _getmenuitem(_itemtext);
_mi.setIcon((android.graphics.drawable.Drawable)(_bitmaptobitmapdrawable(_bitmap).getObject()));
return "";
}
/**
 * Raises activity_createmenu with the menu wrapped as an ACMenuWrapper when that sub exists, and
 * returns whether it was raised.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.qualalor.objects.appcompat.ACMenuWrapper(menu));
        return true;
    } else
        return false;
}
/**
 * Record whose fields match the column names _showlist reads. Initialize sets each text field to
 * an empty string and marks the record initialized.
 */
public static class _mydatainsert{
public boolean IsInitialized;
public String member_id;
public String mahale;
public String mojtame;
public String name;
public String display_name;
public String family;
public String user_number;
public String doreha;
public void Initialize() {
IsInitialized = true;
member_id = "";
mahale = "";
mojtame = "";
name = "";
display_name = "";
family = "";
user_number = "";
doreha = "";
}
@Override
		public String toString() {
			// Prints the record's fields through the runtime's type formatter.
			return BA.TypeToString(this, false);
		}}
/**
 * Holds one line of the item list, the "code - name" text from _show_olama, and is stored as that
 * row's value.
 */
public static class _model1{
public boolean IsInitialized;
public String nameostaddd;
public void Initialize() {
IsInitialized = true;
nameostaddd = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * These click handlers return without acting.
 */
public static String  _askanswerbtn_click() throws Exception{
return "";
}
public static String  _dorehbtn_click() throws Exception{
return "";
}
public static String  _pdfbtn_click() throws Exception{
return "";
}
public static String  _videobtn_click() throws Exception{
return "";
}
public static String  _voicebtn_click() throws Exception{
return "";
}
}
