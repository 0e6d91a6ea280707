/* Stand-in for the B4A runtime, written for this project from its callers: there is no starter service, so an activity starts at once. */
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA ba, Runnable start, boolean isMain) {
			return true;
		}
	}
}
