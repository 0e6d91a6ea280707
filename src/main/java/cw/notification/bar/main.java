/*
 * Runs the settings screen of a notification-bar app and connects the Android activity lifecycle
 * to the B4A runtime. onCreate waits for the first layout, then raises activity_create, whose
 * resumable sub loads the tabs, fills texts from string resources and restores stored settings
 * into spinners, radio buttons and color panels. Each later UI event writes
 * common_code._preferences and restarts trayreceiver so the notification reflects the change. All
 * event subs are static and reach views through mostCurrent, so they assume the activity has been
 * created. Color changes go through resumable subs that wait on a b4xdialog's "complete" event.
 */
package cw.notification.bar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.locale.AHLocale;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause (unless dontPause), so it is non-null
	 * only while an instance is in the foreground or still being created. Every static sub below
	 * reads its views through it.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout from running afterFirstLayout a second time; onCreate resets it for each
	 * new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, and is passed to
	 * that event as its FirstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run its initializers only once per process, even when the
     * activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by every later instance, so
	 * process-level state survives activity recreation.
	 */
	public static BA processBA;
	BA activityBA;
    /**
     * Holds four XOR key arrays for decodeString; the first three are filled once and cached, and
     * the fourth is rebuilt on every call from its seed.
     */
    private static byte[][] xorKeys;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	public static AHLocale _locale;
	public static B4XViewWrapper.XUI _xui;
    /**
     * Caches whether an activity_keypress sub exists; null means the lookup has not yet been made.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public AndroidResources androidResources = null;
    public LabelWrapper _lbl_header = null;
    public LabelWrapper _lbl_help = null;
    public LabelWrapper _lbl_choosecol = null;
    public SpinnerWrapper _spn_weekstart = null;
    public SpinnerWrapper _spn_weekday = null;
    public LabelWrapper _lbl_weekstart = null;
    public LabelWrapper _lbl_weekday = null;
    public PanelWrapper _pnl_stylehost = null;
    public PanelWrapper _pnl_stylehostsingle = null;
    public TabStripViewPager _tabstrip1 = null;
    public PanelWrapper _pnl_col_text = null;
    public PanelWrapper _pnl_col_back = null;
    public PanelWrapper _pnl_col_border = null;
    public LabelWrapper _lbl_col_text = null;
    public LabelWrapper _lbl_col_back = null;
    public LabelWrapper _lbl_col_border = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _tbut_accent = null;
    public PanelWrapper _pnl_col_accent = null;
    public LabelWrapper _lbl_accentcol = null;
    public ButtonWrapper _btn_rate = null;
    public ButtonWrapper _btn_override = null;
    public PanelWrapper _pnl_weekoffset = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbtn_wdflt = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbtn_wm1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbtn_wp1 = null;
    public B4XViewWrapper colorSelectPanel = null;
    public PanelWrapper _pnl_colselect = null;
    public b4xdialog colorDialog = null;
    public B4XViewWrapper rootView = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cbx_compact = null;
    public ScrollViewWrapper _scrollview1 = null;
    public dateutils _dateutils = null;
    public common_code _common_code = null;
    public trayreceiver _trayreceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds the process-wide BA, loads the event subs by
		// reflection and records the display density used for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "cw.notification.bar", "cw.notification.bar.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, so this must stay ahead of
		// the layout setup below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
       
		// Drops the link to the previous activity BA; afterFirstLayout sets a new one once this
		// instance's BA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// activity_create needs real view sizes, so WaitForLayout polls every 5 ms until the root
		// layout has a width. The poll is posted here only when the starter helper returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // Another instance may have become current while the layout poll was pending; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "cw.notification.bar", "cw.notification.bar.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter that view wrappers use, so ids start again for this activity's
        // views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is also told about the new activity, and the activity wrapper
        // is rebound to the shell's BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cw.notification.bar.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must come first (they create _locale and _xui), then _globals creates
        // the view wrappers that activity_create fills through LoadLayout.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs, and a replaced
		// instance must not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is invalidated by reflection so that items added during activity_create appear;
        // the reflective call keeps the method from being linked directly.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use; onCreateOptionsMenu treats a null list as "no items".
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, and reflection keeps the ActionBar classes out of direct linkage.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
		// A hook that returns true takes over the menu entirely, and the B4A menu items are then
		// skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises "<eventname>_click", with the event name lowercased using the
            // runtime's culture, so the sub lookup matches the lowercase sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home id only arrives after onCreateOptionsMenu has enabled the home button, which it
    // does only when the matching sub exists.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order of handling: a hook, then the activity_keypress sub if it exists, and finally the
        // default Android handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// subExists is queried once per instance and the answer is cached in onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handed to the message queue instead of running
			// inline, and is consumed at once; the posted HandleKeyDelayed decides later whether
			// to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For other keys the sub runs at once, and its result decides whether the default
				// handling is skipped.
				if (new HandleKeyDelayed().runDirectly(keyCode))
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
		 * A null or true result from activity_keypress consumes the key. A false result for back
		 * finishes the activity here, because on the posted path the default back handling has
		 * already been bypassed.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result also counts as consumed, so a sub that returns nothing swallows every
			// key.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Follows the same pattern as onKeyDown, but without special back handling: a null or true
		// result from activity_keyup consumes the event.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null before afterFirstLayout has run, so a pause during creation
        // raises no B4A events.
        if (_activity == null)
            return;
        // A pause arriving for an instance that has already been replaced is ignored.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is raised and logged, but the paused flag and
        // mostCurrent stay unchanged below.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared here so that a destroyed instance is not finished a second time by the next
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before afterFirstLayout has run, activityBA is null and afterFirstLayout raises resume
        // itself; a posted ResumeMessage here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume from the message queue, after onResume has returned, and only when
     * the instance that posted it is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// A weak reference is kept so that a queued message neither keeps a finished activity
			// alive nor resumes one that is no longer current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, carrying its name and a
        // granted flag; the two arrays are indexed in parallel. This is the event that the
        // notification permission sub waits for.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

    /**
     * Re-posts itself every 5 ms until the root layout has a non-zero width, then fixes the layout
     * params to the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not run yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezing the layout params to the measured size keeps the root size fixed for the
			// layout files loaded during activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Starts the create coroutine. It runs synchronously up to its first wait and then continues on
 * the notification permission result.
 */
public static void	_activity_create(final boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine for activity_create: state 0 builds the whole screen and starts the permission
 * check, and state 1 runs when the check completes. The value -1 ends it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(cw.notification.bar.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
cw.notification.bar.main parent;
boolean _firsttime;
Map _resourcestrings = null;
boolean _haspermission = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The layouts must be loaded first, because every step below uses views that LoadLayout binds.
_loadtablayout();
common_code._initsettings(mostCurrent.activityBA);
common_code._hellodecompiler_hopeyouhavefun(mostCurrent.activityBA);
// English defaults keyed by resource name; the map returned by GetApplicationStrings is then used
// in place of them for all the texts below.
_resourcestrings = new Map();
_resourcestrings.Initialize();
_resourcestrings.Put((Object)("main_text"),(Object)("Calendar Week in Notification Bar"));
_resourcestrings.Put((Object)("color_text"),(Object)("Choose the color:"));
_resourcestrings.Put((Object)("rate_text"),(Object)("Rate this App :-)"));
_resourcestrings.Put((Object)("weekstart_text"),(Object)("Weekstart"));
_resourcestrings.Put((Object)("system_text"),(Object)("System"));
_resourcestrings.Put((Object)(""),(Object)(""));
_resourcestrings.Put((Object)("accentcol_text"),(Object)("Icon color accent:"));
_resourcestrings.Put((Object)("compact_text"),(Object)("Compact text"));
// The map returned here replaces the defaults, so a missing key gives a null that
// ObjectToString/ObjectToCharSequence then turns into text.
_resourcestrings = mostCurrent.androidResources.GetApplicationStrings(_resourcestrings);
mostCurrent._lbl_header.setText(BA.ObjectToCharSequence(BA.ObjectToString(_resourcestrings.Get((Object)("main_text")))+" 16"));
mostCurrent._lbl_header.setTextSize(common_code._besttextsize(mostCurrent.activityBA,mostCurrent._lbl_header));
mostCurrent._lbl_choosecol.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("color_text"))));
mostCurrent._btn_rate.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("rate_text"))));
mostCurrent._lbl_weekstart.setText(BA.ObjectToCharSequence(BA.ObjectToString(_resourcestrings.Get((Object)("weekstart_text")))+":"));
mostCurrent._lbl_weekday.setText(BA.ObjectToCharSequence(BA.ObjectToString(_resourcestrings.Get((Object)("")))+":"));
mostCurrent._lbl_accentcol.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("accentcol_text"))));
mostCurrent._cbx_compact.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("compact_text"))));
// sColSelect holds a 1-based style number stored as a string. Passing old style 0 with reset=true
// redraws all twelve images, the chosen one at full height.
_updatestyleimages((int) Double.parseDouble(common_code._preferences.GetString("sColSelect")),(int) (0),true);
_highlightstyle((int) Double.parseDouble(common_code._preferences.GetString("sColSelect")));
mostCurrent._cbx_compact.setChecked(common_code._preferences.GetBoolean("bCompactTextNotification"));
_locale.Initialize();
// Spinner index 0 shows the system's first day of the week, and indices 1 and 2 show fixed entries
// from the locale's weekday array (elements 2 and 1). _restorespinnerselections later picks one by
// index.
mostCurrent._spn_weekstart.Add(BA.ObjectToString(_resourcestrings.Get((Object)("system_text")))+": "+_locale.getWeekDays()[_locale.getFirstDayOfWeek()]);
mostCurrent._spn_weekstart.Add(_locale.getWeekDays()[(int) (2)]);
mostCurrent._spn_weekstart.Add(_locale.getWeekDays()[(int) (1)]);
_populateweekdayspinner();
_setupratebuttonandaccent();
_selectweekoffsetradio();
_updateweekoffsetlabels();
_restorespinnerselections();
_refreshcolorpanels();
// The activity's root view hosts the color dialog; it is wrapped as a B4XView for b4xdialog.
mostCurrent.rootView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent.colorDialog._initialize(mostCurrent.activityBA,mostCurrent.rootView);
mostCurrent.colorDialog._title = "";
mostCurrent.colorDialog._putattop = true;
mostCurrent.colorDialog._borderwidth = 0;
// Suspends until the permission sub returns. Execution resumes in state 1 with the granted flag in
// result[0], and the tray receiver is started whatever the answer.
Common.WaitFor("complete", processBA, this, _checkandrequestnotificationpermission());
this.state = 1;
return;

case 1:
this.state = -1;
// Unboxing assumes the sub always returns a Boolean; the permission sub returns true or the
// granted flag on every path that reaches ReturnFromResumableSub with a value.
_haspermission = (Boolean) result[0];
_starttrayreceiver();
break;

            }
        }
    }
}
/**
 * Toggles the override mode stored in bColOverride; each branch also changes the button's
 * background and which preview is in front.
 */
public static String  _btn_override_click() throws Exception{
if (common_code._preferences.GetBoolean("bColOverride")) { 
_disablecoloroverride();
 }else {
_enablecoloroverride();
 };
_starttrayreceiver();
return "";
}
/**
 * Opens the store page for this package. When no activity handles the market scheme, StartActivity
 * throws, and a toast is shown instead.
 */
public static String  _btn_rate_click() throws Exception{
IntentWrapper _i = null;
try {
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=cw.notification.bar");
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e6) {
			// Records the exception so that LastException can report it; the toast then tells the
			// user why nothing opened.
			processBA.setLastException(e6);
Common.ToastMessageShow(BA.ObjectToCharSequence("No play store installed"),true);
 }
;
return "";
}
/**
 * Builds a two-state background for the override button from a gray-to-dark-gray gradient. The
 * pressed state uses the opposite direction, so a press visibly flips it; for example true gives
 * TOP_BOTTOM normally and BOTTOM_TOP when pressed.
 */
public static String  _button_background_switch(boolean _trueforenable) throws Exception{
String[] _direction = null;
GradientDrawable _gd_enabled = null;
int[] _colors = null;
GradientDrawable _gd_pressed = null;
StateListDrawable _stateliste = null;
_direction = new String[(int) (2)];
java.util.Arrays.fill(_direction,"");
// The flag only swaps the two directions, so enabled and disabled override differ by gradient
// direction alone.
if (_trueforenable) { 
_direction[(int) (0)] = "TOP_BOTTOM";
_direction[(int) (1)] = "BOTTOM_TOP";
 }else {
_direction[(int) (0)] = "BOTTOM_TOP";
_direction[(int) (1)] = "TOP_BOTTOM";
 };
_gd_enabled = new GradientDrawable();
_colors = new int[]{Colors.Gray,Colors.DarkGray};
_gd_enabled.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_direction[(int) (0)]),_colors);
_gd_enabled.setCornerRadius(Common.DipToCurrent((int) (10)));
_gd_pressed = new GradientDrawable();
_gd_pressed.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_direction[(int) (1)]),_colors);
_gd_pressed.setCornerRadius(Common.DipToCurrent((int) (10)));
_stateliste = new StateListDrawable();
_stateliste.Initialize();
// StateListDrawable picks the first state that matches, so the pressed state has to be added
// before the enabled state, or the enabled drawable would always win.
_stateliste.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_gd_pressed.getObject()));
_stateliste.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_gd_enabled.getObject()));
mostCurrent._btn_override.setBackground((android.graphics.drawable.Drawable)(_stateliste.getObject()));
return "";
}
/**
 * Decides whether the rate button and the icon-accent controls are shown, and loads the stored
 * accent toggle and color.
 */
public static String  _setupratebuttonandaccent() throws Exception{
long _installtime = 0L;
try {
// A missing or unparsable install time throws here; the catch then records the current time as the
// install time, which starts the two-day period over.
_installtime = (long) Double.parseDouble(common_code._preferences.GetString("sInstallTime"));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
common_code._preferences.SetString("sInstallTime",BA.NumberToString(DateTime.getNow()));
_installtime = DateTime.getNow();
 };
// The rate button stays hidden during the first two days after the install time.
if (_installtime + 172800000L > DateTime.getNow()) { 
mostCurrent._btn_rate.setVisible(false);
 };
// Below SDK 26 the three accent controls are hidden and the stored accent settings are not loaded
// into them.
if (common_code._sdkversion(mostCurrent.activityBA) < 26) { 
mostCurrent._tbut_accent.setVisible(false);
mostCurrent._pnl_col_accent.setVisible(false);
mostCurrent._lbl_accentcol.setVisible(false);
 }else {
mostCurrent._tbut_accent.setChecked(common_code._preferences.GetBoolean("bUseColAccent"));
mostCurrent._pnl_col_accent.setColor((int) Double.parseDouble(common_code._preferences.GetString("col_IconAccent")));
 };
return "";
}
public static String  _cbx_compact_checkedchange(boolean _checked) throws Exception{
common_code._preferences.SetBoolean("bCompactTextNotification",_checked);
_starttrayreceiver();
return "";
}
/**
 * Starts the permission coroutine and returns a wrapper for it, which callers pass to WaitFor
 * "complete" to get the Boolean result.
 */
public static Common.ResumableSubWrapper  _checkandrequestnotificationpermission() throws Exception{
ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resolves whether notifications may be posted: true on SDK below 33, true when the app targets
 * below 33, true when notifications are already enabled, and otherwise the user's answer to the
 * POST_NOTIFICATIONS request.
 */
public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
public ResumableSub_CheckAndRequestNotificationPermission(cw.notification.bar.main parent) {
this.parent = parent;
}
cw.notification.bar.main parent;
JavaObject _ctxt = null;
int _targetsdkversion = 0;
JavaObject _notificationsmanager = null;
boolean _notificationsenabled = false;
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

// Device check first: below SDK 33 the state moves to 3 and returns true without further checks.
case 1:
this.state = 6;
if (common_code._sdkversion(mostCurrent.activityBA)<33) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this, true);
return;

// Reads targetSdkVersion from the application info through JavaObject reflection.
case 6:
this.state = 7;
_ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
_targetsdkversion = (int)(BA.ObjectToNumber(_ctxt.RunMethodJO("getApplicationInfo",(Object[])(Common.Null)).GetField("targetSdkVersion")));
break;

case 7:
this.state = 12;
if (_targetsdkversion<33) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this, true);
return;

// Asks the notification system service whether notifications are enabled; if they are, no request
// is made.
case 12:
this.state = 13;
_notificationsmanager = new JavaObject();
_notificationsmanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_ctxt.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
_notificationsenabled = BA.ObjectToBoolean(_notificationsmanager.RunMethod("areNotificationsEnabled",(Object[])(Common.Null)));
break;

case 13:
this.state = 18;
if (_notificationsenabled) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
Common.ReturnFromResumableSub(this, true);
return;

// Requests the permission, then suspends until onRequestPermissionsResult raises
// activity_permissionresult.
case 18:
this.state = -1;
_rp = new RuntimePermissions();
_rp.CheckAndRequest(processBA,"android.permission.POST_NOTIFICATIONS");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 19;
return;

// result[0] is the permission name and result[1] its granted flag, in the order
// onRequestPermissionsResult packs them.
case 19:
this.state = -1;
_permission = (String) result[0];
_result = (Boolean) result[1];
Common.ReturnFromResumableSub(this, _result);
return;

            }
        }
    }
}
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
common_code._preferences.SetBoolean("",_checked);
_starttrayreceiver();
return "";
}
/**
 * Paints the three custom color panels from their stored ARGB ints, sets accessibility labels on
 * them and on the accent panel, and applies the look that matches the stored override mode.
 */
public static String  _refreshcolorpanels() throws Exception{
Accessibility _accessibileHelper = null;
mostCurrent._pnl_col_back.setColor((int) Double.parseDouble(common_code._preferences.GetString("col_back")));
mostCurrent._pnl_col_text.setColor((int) Double.parseDouble(common_code._preferences.GetString("col_text")));
mostCurrent._pnl_col_border.setColor((int) Double.parseDouble(common_code._preferences.GetString("col_border")));
_accessibileHelper = new Accessibility();
_accessibileHelper.SetContentDescription((View)(mostCurrent._pnl_col_back.getObject()),BA.ObjectToCharSequence("Color Background"));
_accessibileHelper.SetContentDescription((View)(mostCurrent._pnl_col_text.getObject()),BA.ObjectToCharSequence("Color Text"));
_accessibileHelper.SetContentDescription((View)(mostCurrent._pnl_col_border.getObject()),BA.ObjectToCharSequence("Color Border"));
_accessibileHelper.SetContentDescription((View)(mostCurrent._pnl_col_accent.getObject()),BA.ObjectToCharSequence("Color Accent"));
// Calling enable or disable also rewrites bColOverride with the same value, which leaves the
// stored mode unchanged.
if (common_code._preferences.GetBoolean("bColOverride")) { 
_enablecoloroverride();
 }else {
_disablecoloroverride();
 };
return "";
}
/**
 * Override look: the twelve style swatches and their host are dimmed to 0.3, and the custom color
 * labels and panels are shown at full opacity.
 */
public static String  _applycolorswatchalpha() throws Exception{
ConcreteViewWrapper _v = null;
int _i = 0;
// The style host is expected to hold at least twelve children, at indices 0 to 11.
for (_i = 0; _i <= 11; _i++) {
_v = new ConcreteViewWrapper();
_v = mostCurrent._pnl_stylehost.GetView(_i);
common_code._setalpha(mostCurrent.activityBA,_v.getObject(),(float) (0.3));
 }
;
common_code._setalpha(mostCurrent.activityBA,mostCurrent._pnl_stylehost.getObject(),(float) (0.3));
// Only the three labels and three panels are brightened; the accent panel's alpha is set by its
// own toggle.
Object[] _comps = new Object[]{mostCurrent._lbl_col_back.getObject(),mostCurrent._lbl_col_text.getObject(),mostCurrent._lbl_col_border.getObject(),mostCurrent._pnl_col_back.getObject(),mostCurrent._pnl_col_text.getObject(),mostCurrent._pnl_col_border.getObject()};
for (Object _comp : _comps) {
common_code._setalpha(mostCurrent.activityBA,_comp,(float) (1.0));
}
;
return "";
}
/**
 * Starts the color picker coroutine and returns its wrapper; the awaited result is an int color.
 */
public static Common.ResumableSubWrapper  _dialog_colorpickernew(String _title,int _defaultcolor) throws Exception{
ResumableSub_Dialog_ColorPickerNew rsub = new ResumableSub_Dialog_ColorPickerNew(null,_title,_defaultcolor);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Shows the color grid in the shared colorDialog and returns the chosen color. Any response other
 * than -1 returns the default color, so cancelling leaves the caller's stored value effectively
 * unchanged.
 */
public static class ResumableSub_Dialog_ColorPickerNew extends BA.ResumableSub {
public ResumableSub_Dialog_ColorPickerNew(cw.notification.bar.main parent,String _title,int _defaultcolor) {
this.parent = parent;
this._title = _title;
this._defaultcolor = _defaultcolor;
}
cw.notification.bar.main parent;
String _title;
int _defaultcolor;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

// The select panel is square, 95% of the screen width on each side, and its layout must be loaded
// before _drawcolorgrid reads its size and finds _pnl_colselect.
case 0:
this.state = 1;
mostCurrent.colorDialog._title = _title;
mostCurrent.colorDialog._verticaloffset = Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
mostCurrent.colorSelectPanel = _xui.CreatePanel(processBA,"");
mostCurrent.colorSelectPanel.SetLayoutAnimated((int) (10),(int) (0),(int) (0),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.PerXToCurrent((float) (95),mostCurrent.activityBA));
mostCurrent.colorSelectPanel.LoadLayout("colorselect2",mostCurrent.activityBA);
// The default color's palette index is drawn as the selected background; that call also stores the
// color in the panel's tag.
_drawcolorgrid(common_code._paletteindexof(mostCurrent.activityBA,_defaultcolor));
// Suspends until the dialog's "complete" event; execution resumes in state 7 with the dialog
// response in result[0].
Common.WaitFor("complete", processBA, this, mostCurrent.colorDialog._showtemplate(mostCurrent.colorSelectPanel,"","","CANCEL"));
this.state = 7;
return;

// Jumps back to state 1, which branches on the response.
case 7:
this.state = 1;
_result = (Integer) result[0];
break;

// The value returned on the positive path is whatever the panel tag holds at that moment, which
// the last touch on the grid or the initial draw has set.
case 1:
this.state = 6;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this, mostCurrent.colorSelectPanel.getTag());
return;

case 5:
this.state = 6;
Common.ReturnFromResumableSub(this, _defaultcolor);
return;

case 6:
this.state = -1;
break;

            }
        }
    }
}
public static void  _complete(boolean _yes) throws Exception{
}
/**
 * Index 0 holds "-", and indices 1 to 3 hold texts from common_code._weektext; the stored
 * selection is an index into this list.
 */
public static String  _populateweekdayspinner() throws Exception{
// Clearing first keeps the list at four entries when this runs again after the week start changes.
mostCurrent._spn_weekday.Clear();
mostCurrent._spn_weekday.Add("-");
mostCurrent._spn_weekday.Add(common_code._weektext(mostCurrent.activityBA,"",(int) (1)));
mostCurrent._spn_weekday.Add(common_code._weektext(mostCurrent.activityBA,"",(int) (2)));
mostCurrent._spn_weekday.Add(common_code._weektext(mostCurrent.activityBA,"",(int) (3)));
return "";
}
/**
 * Collects the tab title TextViews of a TabStripViewPager by reading its inner tabStrip field and
 * then the tabsContainer field by reflection, so it depends on those field names in the library.
 */
public static List  _gettabtextviews(TabStripViewPager _tsvp) throws Exception{
JavaObject _jo = null;
Reflection _r = null;
PanelWrapper _tabscontainer = null;
List _texts = null;
ConcreteViewWrapper _pnl = null;
int _i = 0;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_tsvp));
_r = new Reflection();
_r.Target = _jo.GetField("tabStrip");
_tabscontainer = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_r.GetField("tabsContainer"))));
_texts = new List();
_texts.Initialize();
_pnl = new ConcreteViewWrapper();
final int limit6 = _tabscontainer.getSize();
for (_i = 0; _i < limit6; _i++) {
_pnl = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_tabscontainer.Get(_i))));
// Only TextView children are collected; other kinds of tab views are skipped.
if (_pnl.getObjectOrNull() instanceof TextView) { 
_texts.Add(_pnl.getObject());
 };
 }
;
return _texts;
}
/**
 * Gives every view field a fresh wrapper for this activity instance, so that LoadLayout binds the
 * new views and not the previous instance's ones.
 */
public static String  _globals() throws Exception{
mostCurrent.androidResources = new AndroidResources();
mostCurrent._lbl_header = new LabelWrapper();
mostCurrent._lbl_help = new LabelWrapper();
mostCurrent._lbl_choosecol = new LabelWrapper();
mostCurrent._spn_weekstart = new SpinnerWrapper();
mostCurrent._spn_weekday = new SpinnerWrapper();
mostCurrent._lbl_weekstart = new LabelWrapper();
mostCurrent._lbl_weekday = new LabelWrapper();
mostCurrent._pnl_stylehost = new PanelWrapper();
mostCurrent._pnl_stylehostsingle = new PanelWrapper();
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._pnl_col_text = new PanelWrapper();
mostCurrent._pnl_col_back = new PanelWrapper();
mostCurrent._pnl_col_border = new PanelWrapper();
mostCurrent._lbl_col_text = new LabelWrapper();
mostCurrent._lbl_col_back = new LabelWrapper();
mostCurrent._lbl_col_border = new LabelWrapper();
mostCurrent._tbut_accent = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._pnl_col_accent = new PanelWrapper();
mostCurrent._lbl_accentcol = new LabelWrapper();
mostCurrent._btn_rate = new ButtonWrapper();
mostCurrent._btn_override = new ButtonWrapper();
mostCurrent._pnl_weekoffset = new PanelWrapper();
mostCurrent._rbtn_wdflt = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtn_wm1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbtn_wp1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent.colorSelectPanel = new B4XViewWrapper();
mostCurrent._pnl_colselect = new PanelWrapper();
mostCurrent.colorDialog = new b4xdialog();
mostCurrent.rootView = new B4XViewWrapper();
mostCurrent._cbx_compact = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
return "";
}
/**
 * Shows the chosen 1-based style at full opacity and the other eleven at 0.8. For example, style 3
 * makes index 2 opaque and indices 0, 1 and 3 to 11 dimmed.
 */
public static String  _highlightstyle(int _style) throws Exception{
ConcreteViewWrapper _v = null;
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (11);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1)) ) {
_v = new ConcreteViewWrapper();
_v = mostCurrent._pnl_stylehost.GetView(_i);
if (_i==_style-1) { 
common_code._setalpha(mostCurrent.activityBA,_v.getObject(),(float) (1.0));
 }else {
common_code._setalpha(mostCurrent.activityBA,_v.getObject(),(float) (0.8));
 };
 }
};
// The host itself is set back to 1.0 because override mode dims it to 0.3.
common_code._setalpha(mostCurrent.activityBA,mostCurrent._pnl_stylehost.getObject(),(float) (1.0));
return "";
}
/**
 * Each of the twelve image handlers passes its own 1-based style number to _selectcolor.
 */
public static String  _imageview1_click() throws Exception{
_selectcolor((int) (1));
return "";
}
public static String  _imageview10_click() throws Exception{
_selectcolor((int) (10));
return "";
}
public static String  _imageview11_click() throws Exception{
_selectcolor((int) (11));
return "";
}
public static String  _imageview12_click() throws Exception{
_selectcolor((int) (12));
return "";
}
public static String  _imageview2_click() throws Exception{
_selectcolor((int) (2));
return "";
}
public static String  _imageview3_click() throws Exception{
_selectcolor((int) (3));
return "";
}
public static String  _imageview4_click() throws Exception{
_selectcolor((int) (4));
return "";
}
public static String  _imageview5_click() throws Exception{
_selectcolor((int) (5));
return "";
}
public static String  _imageview6_click() throws Exception{
_selectcolor((int) (6));
return "";
}
public static String  _imageview7_click() throws Exception{
_selectcolor((int) (7));
return "";
}
public static String  _imageview8_click() throws Exception{
_selectcolor((int) (8));
return "";
}
public static String  _imageview9_click() throws Exception{
_selectcolor((int) (9));
return "";
}
public static String  _lbl_col_back_click() throws Exception{
_update_pnl_col(mostCurrent._pnl_col_back,"col_back");
return "";
}
public static String  _lbl_col_border_click() throws Exception{
_update_pnl_col(mostCurrent._pnl_col_border,"col_border");
return "";
}
public static String  _lbl_col_text_click() throws Exception{
_update_pnl_col(mostCurrent._pnl_col_text,"col_text");
return "";
}
public static String  _lbl_help_click() throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","");
Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Builds the two tab pages, puts the info layout into the scroll view, and sets an icon font from
 * the assets on the tab titles, the color labels, the help label and the override button.
 */
public static String  _loadtablayout() throws Exception{
JavaObject _j1 = null;
JavaObject _jo = null;
TypefaceWrapper _fawsolid = null;
LabelWrapper _lbl = null;
int _i = 0;
mostCurrent._activity.LoadLayout("mainhost",mostCurrent.activityBA);
_j1 = new JavaObject();
_j1 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(mostCurrent._tabstrip1));
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _j1.GetField("tabStrip"));
// Reflection makes the tabs share the strip's full width.
_jo.RunMethod("setShouldExpand",new Object[]{(Object)(true)});
// Tab titles are single characters that only display as icons once the icon font is set on them
// below.
mostCurrent._tabstrip1.LoadLayout("main",BA.ObjectToCharSequence(Common.Chr((int) (0xf040))));
mostCurrent._tabstrip1.LoadLayout("scrollviewlayout",BA.ObjectToCharSequence(Common.Chr((int) (0xf085))));
// The tab_info layout is loaded into the scroll view's inner panel, whose height has to be set by
// hand so the content can scroll.
mostCurrent._scrollview1.getPanel().LoadLayout("tab_info",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(Common.DipToCurrent((int) (780)));
_fawsolid = new TypefaceWrapper();
_fawsolid = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("fontawesome_min.ttf"));
// This has to run after both pages are loaded, because the tab title views exist only from then
// on.
final BA.IterableList group7 = _gettabtextviews(mostCurrent._tabstrip1);
final int limit7 = group7.getSize();
for (_i = 0; _i < limit7; _i++) {
_lbl = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(group7.Get(_i))));
_lbl.setTypeface((android.graphics.Typeface)(_fawsolid.getObject()));
_lbl.setTextSize((float) (20));
 }
;
// These labels hold glyph characters set at the end of this sub, so they need the icon font as
// well.
Object[] _labels = new Object[]{mostCurrent._lbl_col_text.getObject(),mostCurrent._lbl_col_back.getObject(),mostCurrent._lbl_col_border.getObject(),mostCurrent._lbl_help.getObject()};
for (Object _label : _labels) {
_lbl = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_label)));
_lbl.setTypeface((android.graphics.Typeface)(_fawsolid.getObject()));
}
;
mostCurrent._btn_override.setTypeface((android.graphics.Typeface)(_fawsolid.getObject()));
mostCurrent._lbl_col_text.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf031))));
mostCurrent._lbl_col_back.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf15b))));
mostCurrent._lbl_col_border.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf016))));
mostCurrent._lbl_help.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf29c))));
return "";
}
/**
 * Draws the 4x4 palette onto a bitmap the size of the select panel. When selected is 0 or above,
 * that palette color first fills the whole background and becomes both the dialog background and
 * the panel's tag.
 */
public static String  _drawcolorgrid(int _selected) throws Exception{
CanvasWrapper _canvas = new CanvasWrapper();
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
// The panel must already be laid out; zero width or height would make the bitmap creation fail.
_bmp.InitializeMutable(mostCurrent.colorSelectPanel.getWidth(),mostCurrent.colorSelectPanel.getHeight());
_canvas.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
int _index = 0;
// A negative index, such as the one _paletteindexof can return when the default color is not in
// the palette, leaves the background and the tag untouched.
if (_selected > -1) { 
CanvasWrapper.RectWrapper _rect = new CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),mostCurrent.colorSelectPanel.getWidth(),mostCurrent.colorSelectPanel.getHeight());
mostCurrent.colorDialog._backgroundcolor = (int) BA.ObjectToNumber(common_code._palettecolors(mostCurrent.activityBA).Get(_selected));
mostCurrent.colorSelectPanel.setTag(common_code._palettecolors(mostCurrent.activityBA).Get(_selected));
_canvas.DrawRect(_rect.getObject(),(int) BA.ObjectToNumber(common_code._palettecolors(mostCurrent.activityBA).Get(_selected)),true,(float) (0));
 };
// Cells are a quarter of each side. The radius is 40% of the shorter cell side, so circles never
// touch; for example, a 400x400 bitmap gives 100-pixel cells and a radius of 40.
int _cellwidth = (int) (_bmp.getWidth()/(double)4);
int _cellheight = (int) (_bmp.getHeight()/(double)4);
int _radius = (int) ((_cellwidth > _cellheight ? (float) _cellheight : _cellwidth) * 0.4F);
List _palette = new List();
_palette = common_code._palettecolors(mostCurrent.activityBA);
// 4x4 grid of color circles
for (int _row = 1; _row <= 4; _row++) {
for (int _col = 1; _col <= 4; _col++) {
_canvas.DrawCircle((int) (_bmp.getWidth()/(double)4*(_col-0.5)),(int) (_bmp.getHeight()/(double)4*(_row-0.5)),_radius,(int) BA.ObjectToNumber(_palette.Get(_index)),true,(float) (0));
_index++;
 }
 }
;
// The bitmap is set on _pnl_colselect, the view loaded from the colorselect2 layout, while its
// size was taken from colorSelectPanel.
mostCurrent._pnl_colselect.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp.getObject()));
return "";
}
/**
 * Maps a touch to a palette index by checking the distance to each circle center in the same
 * geometry as _drawcolorgrid, then redraws with that color selected. Every touch action, including
 * moves, is handled.
 */
public static String  _pnl_colselect_touch(int _action,float _x,float _y) throws Exception{
int _cellwidth = (int) (mostCurrent.colorSelectPanel.getWidth()/(double)4);
int _cellheight = (int) (mostCurrent.colorSelectPanel.getHeight()/(double)4);
// Centers lie at (col-0.5) and (row-0.5) quarters. For example, a touch at (60,55) on a 400x400
// panel is 11 pixels from (50,50), which is less than radius 40, so index 0 is chosen.
int _radius = (int) ((_cellwidth > _cellheight ? (float) _cellheight : _cellwidth) * 0.4F);
List _distances = new List();
_distances.Initialize();
// Distance from the touch point to the center of each circle of the 4x4 grid
for (int _row = 1; _row <= 4; _row++) {
for (int _col = 1; _col <= 4; _col++) {
// Distances are rounded to whole pixels and stored in row-major order, matching the palette index
// order of the drawn circles.
_distances.Add(Common.Round2(Common.Sqrt(Common.Power((int) (mostCurrent.colorSelectPanel.getWidth()/(double)4*(_col-0.5))-_x,2)+Common.Power((int) (mostCurrent.colorSelectPanel.getHeight()/(double)4*(_row-0.5))-_y,2)),(int) (0)));
 }
 }
;
// Circles cannot overlap, so at most one index matches; a touch between circles changes nothing.
final int limit = _distances.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// A strict comparison means a point exactly at the radius does not count as a hit.
if (BA.ObjectToNumber(_distances.Get(_i)) < _radius) { 
_drawcolorgrid(_i);
mostCurrent.colorSelectPanel.setTag(common_code._palettecolors(mostCurrent.activityBA).Get(_i));
 };
 }
;
return "";
}
/**
 * Runs the process-global initializers of each module once per process, in a fixed order, before
 * any activity globals.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        // Checked exceptions are rethrown unchecked, so a failing initializer aborts activity
        // creation.
        try {
            dateutils._process_globals();
            _process_globals();
            common_code._process_globals();
            trayreceiver._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/** XORs the bytes with the package name, version name, version code and a key derived from the seed. */
public static String decodeString(final byte[] _data, final int _seed) throws Exception {
    // All the work happens in the anonymous Runnable's instance initializer; run is empty and
    // never called. _data is changed in place, so every call needs a fresh array.
    new Runnable() {
        {
            int key = _seed / 8 + 549572;
            // The package name, version name and version code are read once and cached for later
            // calls.
            if (main.xorKeys == null) {
                main.xorKeys = new byte[4][];
                main.xorKeys[0] = BA.packageName.getBytes("UTF8");
                main.xorKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.xorKeys[1].length == 0)
                    main.xorKeys[1] = "".getBytes("UTF8");
                // Only the low byte of versionCode is kept.
                main.xorKeys[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            // The per-call key is the derived int split into four bytes, most significant byte
            // first.
            main.xorKeys[3] = new byte[] {(byte) (key >>> 24), (byte) (key >>> 16), (byte) (key >>> 8), (byte) key};
            // The four key arrays are applied one after another, each repeated cyclically over the
            // whole data through j modulo its length.
            for (int k = 0; k < 4; k++) {
                int j = 0;
                try {
                    while (j < _data.length) {
                        _data[j] ^= main.xorKeys[k][j % main.xorKeys[k].length];
                        j++;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        public void run() {
        }
    };
    // The bytes are read as UTF-8 only after all four passes.
    return new String(_data, "UTF8");
}
/**
 * Creates the process-wide locale helper and the XUI helper; activity_create initializes the
 * locale before reading weekday names from it.
 */
public static String  _process_globals() throws Exception{
_locale = new AHLocale();
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * Each week offset radio saves only when it becomes checked, so the sibling being unchecked does
 * not overwrite the stored offset.
 */
public static String  _rbtn_wdflt_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_saveweekoffset(BA.NumberToString(0));};
return "";
}
public static String  _rbtn_wm1_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_saveweekoffset(BA.NumberToString(-1));};
return "";
}
public static String  _rbtn_wp1_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_saveweekoffset(BA.NumberToString(1));};
return "";
}
/**
 * Renders one preview using the custom override colors and the current calendar week into
 * _pnl_stylehostsingle. The number bitmap is half the panel height, placed a quarter down and
 * centered horizontally.
 */
public static String  _drawsinglestylepreview() throws Exception{
CanvasWrapper.BitmapWrapper _main = null;
CanvasWrapper _canvas = null;
CanvasWrapper.RectWrapper _rect = null;
List _colors = null;
CanvasWrapper.BitmapWrapper _bitmap = null;
_main = new CanvasWrapper.BitmapWrapper();
// The panel must have a non-zero size by now, since the bitmap is sized from it.
_main.InitializeMutable(mostCurrent._pnl_stylehostsingle.getWidth(),mostCurrent._pnl_stylehostsingle.getHeight());
_canvas = new CanvasWrapper();
_canvas.Initialize2((android.graphics.Bitmap)(_main.getObject()));
_rect = new CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_colors = new List();
// Elements 0, 1 and 2 of the override list go into the background, text and border positions of
// _createnumberbitmap, the same positions _updatestyleimages fills with the style colors.
_colors = common_code._overridecolors(mostCurrent.activityBA);
_bitmap = new CanvasWrapper.BitmapWrapper();
// The stored value is parsed as a number and passed to _calendarweek, so the preview shows the
// week that the chosen setting produces.
_bitmap = common_code._createnumberbitmap(mostCurrent.activityBA,(int) (_main.getHeight()/(double)2),common_code._calendarweek(mostCurrent.activityBA,(int) Double.parseDouble(common_code._preferences.GetString(""))),(int) BA.ObjectToNumber(_colors.Get((int) (0))),(int) BA.ObjectToNumber(_colors.Get((int) (1))),(int) BA.ObjectToNumber(_colors.Get((int) (2))));
// For example, on a 200x100 panel the bitmap is 50 high and spans y 25 to 75, which centers it
// vertically.
_rect.setTop((int) (_main.getHeight()/(double)4));
_rect.setHeight(_bitmap.getHeight());
_rect.setLeft((int) (_main.getWidth()/(double)2-_bitmap.getWidth()/(double)2));
// The width is set from the bitmap's height, so the destination rect is square.
_rect.setWidth(_bitmap.getHeight());
_canvas.DrawBitmap((android.graphics.Bitmap)(_bitmap.getObject()),(Rect)(Common.Null),_rect.getObject());
mostCurrent._pnl_stylehostsingle.SetBackgroundImageNew((android.graphics.Bitmap)(_main.getObject()));
return "";
}
/**
 * Restores both spinners from stored indices. Unparsable or missing values fall back to index 0;
 * the weekday spinner first tries an older boolean setting, and its resolved index is then stored.
 */
public static String  _restorespinnerselections() throws Exception{
// setSelectedIndex also throws when the stored index is beyond the three week-start entries, and
// that case falls back the same way.
try {
mostCurrent._spn_weekstart.setSelectedIndex((int) Double.parseDouble(common_code._preferences.GetString("")));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
common_code._preferences.SetString("",BA.NumberToString(0));
 };
try {
mostCurrent._spn_weekday.setSelectedIndex((int) Double.parseDouble(common_code._preferences.GetString("")));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
// A stored true maps to index 1 and false to index 0; if the boolean cannot be read either, index
// 0 is used.
try {
if (common_code._preferences.GetBoolean("")) { 
mostCurrent._spn_weekday.setSelectedIndex((int) (1));
 }else {
mostCurrent._spn_weekday.setSelectedIndex((int) (0));
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
mostCurrent._spn_weekday.setSelectedIndex((int) (0));
 };
// Only the fallback path writes the index back, so the next start reads a valid number directly.
common_code._preferences.SetString("",BA.NumberToString(mostCurrent._spn_weekday.getSelectedIndex()));
 };
return "";
}
/**
 * The spinner's selected index is stored, not the item text, so the order of items in
 * _populateweekdayspinner defines what each stored value means.
 */
public static String  _spn_weekday_itemclick(int _position,Object _value) throws Exception{
common_code._preferences.SetString("",BA.NumberToString(mostCurrent._spn_weekday.getSelectedIndex()));
_starttrayreceiver();
return "";
}
/**
 * Stores the new week start index and a second value of 0, restarts the receiver, then refreshes
 * the offset labels, the radio buttons and the weekday list, all of which depend on the week
 * start.
 */
public static String  _spn_weekstart_itemclick(int _position,Object _value) throws Exception{
common_code._preferences.SetString("",BA.NumberToString(mostCurrent._spn_weekstart.getSelectedIndex()));
common_code._preferences.SetString("",BA.NumberToString(0));
_starttrayreceiver();
// Labels are refreshed before the radios are set, so the checked radio already shows the
// recomputed week number.
_updateweekoffsetlabels();
_selectweekoffsetradio();
_populateweekdayspinner();
return "";
}
/**
 * Switches to custom colors: stores the flag, sets the pressed-flip background, dims the style
 * swatches, redraws the single preview and brings it in front of the style grid.
 */
public static String  _enablecoloroverride() throws Exception{
common_code._preferences.SetBoolean("bColOverride",true);
mostCurrent._btn_override.setText(BA.ObjectToCharSequence(""));
_button_background_switch(true);
_applycolorswatchalpha();
_drawsinglestylepreview();
mostCurrent._pnl_stylehostsingle.BringToFront();
return "";
}
/**
 * Switches back to the numbered styles: stores the flag, reverses the button gradient, highlights
 * the chosen style, dims the custom color controls and brings the style grid in front.
 */
public static String  _disablecoloroverride() throws Exception{
common_code._preferences.SetBoolean("bColOverride",false);
mostCurrent._btn_override.setText(BA.ObjectToCharSequence(""));
_button_background_switch(false);
// This runs before the alpha loop so that the swatches are at 1.0 or 0.8 again after override mode
// set them to 0.3.
_highlightstyle((int) Double.parseDouble(common_code._preferences.GetString("sColSelect")));
Object[] _comps = new Object[]{mostCurrent._lbl_col_back.getObject(),mostCurrent._lbl_col_text.getObject(),mostCurrent._lbl_col_border.getObject(),mostCurrent._pnl_col_back.getObject(),mostCurrent._pnl_col_text.getObject(),mostCurrent._pnl_col_border.getObject()};
for (Object _comp : _comps) {
common_code._setalpha(mostCurrent.activityBA,_comp, (float) (0.3));
}
;
common_code._setalpha(mostCurrent.activityBA,mostCurrent._pnl_stylehost.getObject(), (float) (1.0));
mostCurrent._pnl_stylehost.BringToFront();
return "";
}
/**
 * The accent panel's alpha shows whether the accent is in use: 1.0 when it is on and 0.3 when it
 * is off. The stored color stays the same either way.
 */
public static String  _tbut_accent_checkedchange(boolean _checked) throws Exception{
common_code._preferences.SetBoolean("bUseColAccent",_checked);
if (_checked) { 
common_code._setalpha(mostCurrent.activityBA,mostCurrent._pnl_col_accent.getObject(), (float) (1.0));
 }else {
common_code._setalpha(mostCurrent.activityBA,mostCurrent._pnl_col_accent.getObject(), (float) (0.3));
 };
_starttrayreceiver();
return "";
}
/**
 * Starts the coroutine that lets the user pick one of the three custom colors; _pnl is the panel
 * to recolor and _settingstring its preference key.
 */
public static void  _update_pnl_col(final PanelWrapper _pnl,final String _settingstring) throws Exception{
ResumableSub_update_pnl_col rsub = new ResumableSub_update_pnl_col(null,_pnl,_settingstring);
rsub.resume(processBA, null);
}
/**
 * Picking a custom color first switches on override mode, then waits for the picker, and stores,
 * paints and applies the result.
 */
public static class ResumableSub_update_pnl_col extends BA.ResumableSub {
public ResumableSub_update_pnl_col(cw.notification.bar.main parent,final PanelWrapper _pnl,final String _settingstring) {
this.parent = parent;
this._pnl = _pnl;
this._settingstring = _settingstring;
}
cw.notification.bar.main parent;
final PanelWrapper _pnl;
final String _settingstring;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// The key's stored value must parse as a number, since it becomes the picker's default color.
case 0:
this.state = -1;
// Override is enabled before the dialog opens, so even a cancelled pick leaves override mode on.
_enablecoloroverride();
Common.WaitFor("complete", processBA, this, _dialog_colorpickernew("",(int) Double.parseDouble(common_code._preferences.GetString(_settingstring))));
this.state = 1;
return;

// On cancel the default color comes back, so the same value is written again and the receiver is
// still restarted.
case 1:
this.state = -1;
_result = (Integer) result[0];
_pnl.setColor(_result);
// Colors are stored as decimal strings, matching how _refreshcolorpanels and
// _drawsinglestylepreview parse them back.
common_code._preferences.SetString(_settingstring,BA.NumberToString(_result));
_starttrayreceiver();
_drawsinglestylepreview();
break;

            }
        }
    }
}
/**
 * Checks the radio that matches the stored offset: "0" checks the default radio, "1" the +1 radio
 * and "-1" the -1 radio. Any other value leaves all three as they are.
 */
public static String  _selectweekoffsetradio() throws Exception{
// switchObjectToInt returns the position of the matching string in the list that follows, so case
// 1 means "1" and case 2 means "-1".
switch (BA.switchObjectToInt(common_code._preferences.GetString(""),BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(-1))) {
case 0:
mostCurrent._rbtn_wdflt.setChecked(true);
 break;
case 1:
mostCurrent._rbtn_wp1.setChecked(true);
 break;
case 2:
mostCurrent._rbtn_wm1.setChecked(true);
 break;
}
;
return "";
}
/**
 * Labels the offset radios with the computed week and its neighbours; for example, week 10 gives
 * "10", "-1 (9)" and "+1 (11)".
 */
public static String  _updateweekoffsetlabels() throws Exception{
int _week = 0;
_week = common_code._calendarweek(mostCurrent.activityBA,(int) Double.parseDouble(common_code._preferences.GetString("")));
mostCurrent._rbtn_wdflt.setText(BA.ObjectToCharSequence(_week));
mostCurrent._rbtn_wm1.setText(BA.ObjectToCharSequence("-1 ("+BA.NumberToString((_week-1))+")"));
mostCurrent._rbtn_wp1.setText(BA.ObjectToCharSequence("+1 ("+BA.NumberToString((_week+1))+")"));
return "";
}
/**
 * Handles a tap on style coloridx (1 to 12). A different style is highlighted, the old and new
 * images are redrawn, and it is saved. When override is on, it is switched off and all images are
 * redrawn.
 */
public static String  _selectcolor(int _coloridx) throws Exception{
// The comparison is against the stored string, so tapping the current style skips the redraw and
// the receiver restart.
if ((common_code._preferences.GetString("sColSelect")).equals(BA.NumberToString(_coloridx)) == false) { 
_highlightstyle(_coloridx);
_updatestyleimages(_coloridx,(int) Double.parseDouble(common_code._preferences.GetString("sColSelect")),false);
common_code._preferences.SetString("sColSelect",BA.NumberToString(_coloridx));
_starttrayreceiver();
 };
// This runs even for the current style, so tapping the active style also leaves override mode.
if (common_code._preferences.GetBoolean("bColOverride")) { 
_disablecoloroverride();
_updatestyleimages((int) Double.parseDouble(common_code._preferences.GetString("sColSelect")),(int) (0),true);
_starttrayreceiver();
 };
return "";
}
/**
 * Stores the offset string (0, 1 or -1), restarts the receiver and redraws the preview, whose week
 * number depends on the stored offset.
 */
public static String  _saveweekoffset(String _str) throws Exception{
common_code._preferences.SetString("",_str);
_starttrayreceiver();
_drawsinglestylepreview();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
return "";
}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Opens the picker with the stored accent color, then stores and paints the result and restarts
 * the receiver. bUseColAccent is left unchanged.
 */
public static void  _pnl_col_accent_click() throws Exception{
new ResumableSub_pnl_col_accent_Click(null).resume(processBA, null);
}
/**
 * Unlike _update_pnl_col, picking an accent does not switch on override mode.
 */
public static class ResumableSub_pnl_col_accent_Click extends BA.ResumableSub {
public ResumableSub_pnl_col_accent_Click(cw.notification.bar.main parent) {
this.parent = parent;
}
cw.notification.bar.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.WaitFor("complete", processBA, this, _dialog_colorpickernew("",(int) Double.parseDouble(common_code._preferences.GetString("col_IconAccent"))));
this.state = 1;
return;

case 1:
this.state = -1;
_result = (Integer) result[0];
mostCurrent._pnl_col_accent.setColor(_result);
common_code._preferences.SetString("col_IconAccent",BA.NumberToString(_result));
_starttrayreceiver();
break;

            }
        }
    }
}
public static String  _pnl_col_back_click() throws Exception{
_update_pnl_col(mostCurrent._pnl_col_back,"col_back");
return "";
}
public static String  _pnl_col_border_click() throws Exception{
_update_pnl_col(mostCurrent._pnl_col_border,"col_border");
return "";
}
public static String  _pnl_col_text_click() throws Exception{
_update_pnl_col(mostCurrent._pnl_col_text,"col_text");
return "";
}
/**
 * Every settings change ends here; starting the trayreceiver broadcast receiver lets it rebuild
 * the notification from the preferences just written.
 */
public static String  _starttrayreceiver() throws Exception{
Common.StartReceiver(processBA,(Object)(trayreceiver.getObject()));
return "";
}
/**
 * Redraws the twelve style images with number bitmaps: the selected style at full image height and
 * the others at half. With reset=false only the new and old styles are redrawn; for example, new=3
 * and old=5 redraw index 2 large and index 4 small.
 */
public static String  _updatestyleimages(int _newstyle,int _oldstyle,boolean _reset) throws Exception{
Accessibility _accessibileHelper = null;
ImageViewWrapper _img = null;
int _i = 0;
_accessibileHelper = new Accessibility();
// Content descriptions use the 0-based index, while the drawn numbers are 1-based (_i+1).
for (_i = 0; _i <= 11; _i++) {
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(mostCurrent._pnl_stylehost.GetView(_i).getObject()));
_accessibileHelper.SetContentDescription((View)(_img.getObject()),BA.ObjectToCharSequence("Style "+BA.NumberToString(_i)));
// Redrawing only two images avoids rebuilding twelve bitmaps on each tap; the others keep their
// current images.
if (!_reset) { 
// Only the newly selected and the previously selected style are redrawn.
if (_i==_newstyle-1) { 
_img.setBitmap((android.graphics.Bitmap)(common_code._createnumberbitmap(mostCurrent.activityBA,_img.getHeight(),_i+1,common_code._stylebackgroundcolor(mostCurrent.activityBA,_i),common_code._styletextcolor(mostCurrent.activityBA,_i),common_code._stylebordercolor(mostCurrent.activityBA,_i)).getObject()));
 };
if (_i==_oldstyle-1) { 
_img.setBitmap((android.graphics.Bitmap)(common_code._createnumberbitmap(mostCurrent.activityBA,(int) (_img.getHeight()/(double)2),_i+1,common_code._stylebackgroundcolor(mostCurrent.activityBA,_i),common_code._styletextcolor(mostCurrent.activityBA,_i),common_code._stylebordercolor(mostCurrent.activityBA,_i)).getObject()));
 };
 }else if (_i==_newstyle-1) { 
// In reset mode every image is redrawn. An old style of 0, as passed from activity_create, matches
// no index.
_img.setBitmap((android.graphics.Bitmap)(common_code._createnumberbitmap(mostCurrent.activityBA,_img.getHeight(),_i+1,common_code._stylebackgroundcolor(mostCurrent.activityBA,_i),common_code._styletextcolor(mostCurrent.activityBA,_i),common_code._stylebordercolor(mostCurrent.activityBA,_i)).getObject()));
 }else {
// The half-height bitmap is what makes unselected styles look smaller than the chosen one.
_img.setBitmap((android.graphics.Bitmap)(common_code._createnumberbitmap(mostCurrent.activityBA,(int) (_img.getHeight()/(double)2),_i+1,common_code._stylebackgroundcolor(mostCurrent.activityBA,_i),common_code._styletextcolor(mostCurrent.activityBA,_i),common_code._stylebordercolor(mostCurrent.activityBA,_i)).getObject()));
 };
 }
;
// The single preview is redrawn as well, since its week number and colors depend on the current
// settings.
_drawsinglestylepreview();
return "";
}
}
