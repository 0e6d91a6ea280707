/*
 * Stand-in for the B4A runtime, written for this project from its callers: settings over the app's
 * default SharedPreferences; "" and false when unset.
 */
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class PreferenceManager {
	private static SharedPreferences preferences() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	public String GetString(String key) {
		return preferences().getString(key, "");
	}

	public void SetString(String key, String value) {
		preferences().edit().putString(key, value).commit();
	}

	public boolean GetBoolean(String key) {
		return preferences().getBoolean(key, false);
	}

	public void SetBoolean(String key, boolean value) {
		preferences().edit().putBoolean(key, value).commit();
	}
}
