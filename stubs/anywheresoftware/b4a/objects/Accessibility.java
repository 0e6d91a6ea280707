/* Stand-in for the B4A runtime, written for this project from its callers: accessibility helpers. */
package anywheresoftware.b4a.objects;

import android.view.View;

public class Accessibility {
	public void SetContentDescription(View view, CharSequence description) {
		view.setContentDescription(description);
	}
}
