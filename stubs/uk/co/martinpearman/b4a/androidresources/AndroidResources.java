// Stand-in for the B4A library AndroidResources (uk.co.martinpearman.b4a.androidresources), written for
// this project (no registry serves it); not the library's code. Only the members the app calls.
package uk.co.martinpearman.b4a.androidresources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class AndroidResources {
	/** Replaces each value whose key names a string resource of the app by that string. */
	public Map GetApplicationStrings(Map Strings) {
		Resources res = BA.applicationContext.getResources();
		for (java.util.Map.Entry<Object, Object> e : Strings.getObject().entrySet()) {
			int id = res.getIdentifier(String.valueOf(e.getKey()), "string", BA.packageName);
			if (id != 0) e.setValue(res.getString(id));
		}
		return Strings;
	}

	/** The app's drawable resource of that name. */
	public static Drawable GetApplicationDrawable(String Name) {
		Resources res = BA.applicationContext.getResources();
		return res.getDrawable(res.getIdentifier(Name, "drawable", BA.packageName), null);
	}
}
