/*
 * Stand-in for the B4A runtime, written for this project from its callers: a granted permission raises
 * activity_permissionresult at once (through the main looper); else the current activity asks for it.
 */
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public void CheckAndRequest(BA ba, String permission) {
		if (ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
		else
			ba.sharedProcessBA.activityBA.get().activity.requestPermissions(new String[] {permission}, 1);
	}
}
