/* Stand-in for the B4A runtime, written for this project from its callers: a ScrollView whose one child is its inner panel. */
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.ScrollView;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.ba = ba;
		panel.setObject((ViewGroup) getObject().getChildAt(0));
		return panel;
	}
}
