/*
 * Refreshes an ongoing tray notification that shows the current week as its icon, then schedules
 * itself to run again. onReceive builds one shared process context on its first delivery, runs the
 * app's process-globals setup and registers this class's handlers. It then raises
 * receiver_receive, which _receiver_receive handles. That handler rebuilds the notification
 * through _updatetraynotification and picks the next run time. The notification is built with
 * NotificationBuilder below SDK 24 and with nb6 otherwise. Both paths notify with id 1, so each
 * run replaces the previous notification. _process_globals creates the shared builder, locale and
 * resources held in the static fields.
 */
package cw.notification.bar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

import b4a.example.dateutils;

import barxdroid.NotificationBuilder.NotificationBuilder;

import de.amberhome.locale.AHLocale;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

public class trayreceiver extends BroadcastReceiver {
	/**
	 * Stays null until the first delivery in this process, then is shared by every static method
	 * here.
	 */
	public static BA processBA;
    private ReceiverHelper _receiver;
    /**
     * Is true only for the first delivery in the process; it is passed to the handler and cleared
     * afterwards.
     */
    private static boolean firstTime = true;
	public Common __c = null;
	public static AndroidResources resources;
	
public ReceiverHelper receiverHelper = null;
public dateutils dateUtils = null;
public static NotificationBuilder notificationBuilder;
public static AHLocale locale;
	public static Class<?> getObject() {
		return trayreceiver.class;
	}
	
    @Override
	public void onReceive(Context context, Intent intent) {
		// Only the first delivery builds the context and runs the setup; later deliveries reuse
		// it.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "cw.notification.bar.trayreceiver");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any failure to find or run main.initializeProcessGlobals is rethrown as a
                // RuntimeException, so the receive does not go on.
                java.lang.reflect.Method m = Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals");
                m.invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			// Registers this class's handler methods so the raiseEvent call below can reach
			// _receiver_receive.
			processBA.loadHtSubs(this.getClass());
			
		}

		_receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "cw.notification.bar.trayreceiver", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (trayreceiver) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper intentWrapper = new IntentWrapper();
        intentWrapper.setObject(intent);
        processBA.raiseEvent(null, "receiver_receive", firstTime, intentWrapper);
        // Cleared only after the event, so the handler still sees true on the first run.
        firstTime = false;
    }

public static String  _process_globals() throws Exception{
notificationBuilder = new NotificationBuilder();
locale = new AHLocale();
resources = new AndroidResources();
return "";
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
int _succeeded = 0;
long _when = 0L;
locale.Initialize();
// Any exception from the update is stored, and its message is logged, instead of being thrown. The
// run therefore still reschedules, just on the retry timing.
try { _updatetraynotification();
_succeeded = (int) (1);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("07929867",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
_succeeded = (int) (0);
 };
if (_succeeded==1) { 
// On success, common_code decides the next time from a one-element list.
_when = common_code._getnexttime(processBA,anywheresoftware.b4a.keywords.Common.ArrayToList(new double[]{0.11666666666666667}));
 }else {
 // retry in five minutes
_when = DateTime.getNow() + 300000L;
 };
// schedule the next run of this receiver
anywheresoftware.b4a.keywords.Common.StartReceiverAt(processBA,getObject(),_when,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _showpersistentnotification(String _smallicon,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _largeicon,String _contenttitle,String _contenttext) throws Exception{
// Initialize runs before the setters on every call, so the shared builder is set up again for each
// notification.
notificationBuilder.Initialize(processBA);
notificationBuilder.setSmallIcon(_smallicon);
notificationBuilder.setLargeIcon((android.graphics.Bitmap)(_largeicon.getObject()));
notificationBuilder.setContentTitle(_contenttitle);
notificationBuilder.setContentText(_contenttext);
notificationBuilder.setActivity(processBA,main.getObject());
notificationBuilder.setOnlyAlertOnce(anywheresoftware.b4a.keywords.Common.True);
notificationBuilder.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
// With auto-cancel off and the ongoing flag set, the notification stays in the tray until it is
// replaced.
notificationBuilder.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
notificationBuilder.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
notificationBuilder.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
notificationBuilder.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
notificationBuilder.setPriority(android.app.Notification.PRIORITY_LOW);
notificationBuilder.setShowTime(anywheresoftware.b4a.keywords.Common.False);
notificationBuilder.Notify(processBA,(int) (1));
return "";
}
/**
 * Settings are reloaded on every run. sWeekStart must parse as a number and is truncated to int,
 * so "2" and "2.0" both pass 2 to _getshownweek.
 */
public static String  _updatetraynotification() throws Exception{
anywheresoftware.b4a.objects.collections.List _deftitletext = null;
int _week = 0;
String _theicon = "";
int _usesdk = 0;
anywheresoftware.b4a.objects.collections.List _thecols = null;
int _iconsize = 0;
common_code._loadsettings(processBA);
// A non-numeric sWeekStart throws here, and the exception reaches the catch in _receiver_receive,
// which gives the five-minute retry.
_week = common_code._getshownweek(processBA,(int) (Double.parseDouble(common_code._settings.GetString("sWeekStart"))));
// With week 3 the resource name is "whitetrans3". The channel path needs a drawable of that
// name.
_theicon = "whitetrans"+BA.NumberToString(_week);
_thecols = new anywheresoftware.b4a.objects.collections.List();
_deftitletext = new anywheresoftware.b4a.objects.collections.List();
_deftitletext = common_code._gettitletext(processBA);
_usesdk = common_code._sdkversion(processBA);
// Indices 0 to 2 of the colors and 0 to 1 of the title list are read below, so these lists need at
// least three and two entries.
_thecols = common_code._getcolors(processBA);
// below SDK 24 the plain NotificationBuilder is used
if (_usesdk<24) { 
// SDK 16 and below use a 92 px icon, and SDK 17 to 23 use 192 px. For example, SDK 19 gets 192,
// and the channel path passes 192 for every version.
if (_usesdk<=16) { 
_iconsize = (int) (92);
 }else {
_iconsize = (int) (192);
 };
_showpersistentnotification(_theicon,common_code._createicon(processBA,_iconsize,_week,(int)(BA.ObjectToNumber(_thecols.Get((int) (0)))),(int)(BA.ObjectToNumber(_thecols.Get((int) (1)))),(int)(BA.ObjectToNumber(_thecols.Get((int) (2))))),BA.ObjectToString(_deftitletext.Get((int) (0))),BA.ObjectToString(_deftitletext.Get((int) (1))));
 }else {
_showchannelnotification(_theicon,common_code._createicon(processBA,(int) (192),_week,(int)(BA.ObjectToNumber(_thecols.Get((int) (0)))),(int)(BA.ObjectToNumber(_thecols.Get((int) (1)))),(int)(BA.ObjectToNumber(_thecols.Get((int) (2))))),BA.ObjectToString(_deftitletext.Get((int) (0))),BA.ObjectToString(_deftitletext.Get((int) (1))),_usesdk);
 };
return "";
}
public static String  _showchannelnotification(String _smallicon,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _largeicon,String _contenttitle,String _contenttext,int _usesdk) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
nb6 _traynotification = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The small-icon bitmap is loaded from the app drawable with the same name as the icon string and
// cast to a BitmapDrawable.
_bd = (anywheresoftware.b4a.objects.drawable.BitmapDrawable) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(AndroidResources.GetApplicationDrawable(_smallicon)));
_traynotification = new nb6();
// Uses the channel id "default", the app label as the channel name, and importance "LOW".
_traynotification._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"LOW");
_traynotification.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
_traynotification.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_traynotification.setCategory("NONE");
_traynotification.setSmallIconBitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _bd.getBitmap())));
_traynotification.setLargeIcon(_largeicon);
_traynotification.setSmallIcon(_smallicon);
_traynotification.setOnlyAlertOnce(anywheresoftware.b4a.keywords.Common.True);
// The accent color applies only on SDK 26 and later with bUseColAccent on. col_IconAccent is
// stored as text, parsed as a double and truncated to int.
if (_usesdk>=26 && common_code._settings.GetBoolean("bUseColAccent")) { 
_traynotification.setColor((int) (Double.parseDouble(common_code._settings.GetString("col_IconAccent"))));
_traynotification.setUseAccentColor(anywheresoftware.b4a.keywords.Common.True);
 };
_traynotification.setLockScreenVisibility("PUBLIC");
_traynotification.SetDefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
// Content takes the title, text, the tag "tag1" and main as the activity to open, then posts with
// id 1, the same id as the other path.
_traynotification.Content(_contenttitle,_contenttext,"tag1",main.getObject()).Notify((int) (1));
return "";
}
}
