/* Stand-in for the B4A runtime, written for this project from its callers: the cross-platform view wrapper and its XUI. */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class XUI {
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			return ConvertToWrapper(new B4XViewWrapper(), new BALayout(ba.context));
		}
	}

	private View view() {
		return (View) getObject();
	}

	public int getWidth() {
		return ViewWrapper.extent(view(), true);
	}

	public int getHeight() {
		return ViewWrapper.extent(view(), false);
	}

	public void setTag(Object tag) {
		view().setTag(tag);
	}

	public Object getTag() {
		return view().getTag();
	}

	/**
	 * Ignores duration and moves the view at once, while B4A animates the change over that many
	 * milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		view().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, (ViewGroup) view());
	}
}
