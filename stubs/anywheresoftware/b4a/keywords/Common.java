/*
 * Stand-in for the B4A runtime, written for this project from its callers: the keywords (Common) that
 * the project's code calls, with resumable subs: a sub parked by WaitFor resumes when its event is
 * raised or, for "complete", when the sub it waits on returns, always through the main looper.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Stays 1 in this stub unless code sets it, while in B4A it is the device's screen density.
	 */
	public static float Density = 1;
	public static final ApplicationWrapper Application = new ApplicationWrapper();

	public static class ApplicationWrapper {
		public String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		if (sender instanceof ResumableSubWrapper)
			((ResumableSubWrapper) sender).getObject().waiter = sub;
		else
			ba.sharedProcessBA.waiting.put(event.toLowerCase(BA.cul), sub);
	}

	public static void ReturnFromResumableSub(final BA.ResumableSub sub, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					if (sub.waiter != null)
						sub.waiter.resume(null, new Object[] {value});
				} catch (Exception e) {
					throw BA.unchecked(e);
				}
			}
		});
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", String.valueOf(message));
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Round2(double value, int digits) {
		double factor = Math.pow(10, digits);
		return Math.round(value * factor) / factor;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static List ArrayToList(double[] values) {
		List list = new List();
		list.Initialize();
		for (double value : values)
			list.Add(value);
		return list;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an Intent, or the activity of the given class. */
	public static void StartActivity(BA ba, Object target) {
		Intent intent = target instanceof Intent ? (Intent) target : new Intent(ba.context, (Class<?>) target);
		if (!(ba.context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	public static void StartReceiver(BA ba, Object receiver) {
		ba.context.sendBroadcast(new Intent(ba.context, (Class<?>) receiver));
	}

	/** Sets an alarm that broadcasts to the receiver at the given time; a later call replaces it. */
	public static void StartReceiverAt(BA ba, Object receiver, long time, boolean duringSleep) {
		PendingIntent pi = PendingIntent.getBroadcast(ba.context, 1, new Intent(ba.context, (Class<?>) receiver),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE)).set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}
}
