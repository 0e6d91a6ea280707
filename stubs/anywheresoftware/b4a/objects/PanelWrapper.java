/* Stand-in for the B4A runtime, written for this project from its callers: a panel (BALayout). */
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, getObject());
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper view = new ConcreteViewWrapper();
		view.setObject(getObject().getChildAt(index));
		return view;
	}

	public int getSize() {
		return getObject().getChildCount();
	}

	public Object Get(int index) {
		return getObject().getChildAt(index);
	}
}
