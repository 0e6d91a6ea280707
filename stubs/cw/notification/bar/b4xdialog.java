/*
 * Stand-in for the B4XDialog class module (XUI Views library), written for this project from its
 * callers: shows a content panel over the parent with a button for each of yes, no and cancel, and
 * completes with -1, -2 or -3 by the button tapped, closing itself.
 */
package cw.notification.bar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class b4xdialog {
	/**
	 * This stub never draws the title, unlike B4XDialog, which shows a non-empty Title in a title
	 * bar above the content.
	 */
	public String _title = "";
	public boolean _putattop = false;
	public int _borderwidth = 0;
	public int _verticaloffset = 0;
	public int _backgroundcolor = 0xFF555555;
	private B4XViewWrapper _parent = null;

	public String _initialize(BA _ba, B4XViewWrapper _parentview) {
		_parent = _parentview;
		return "";
	}

	public Common.ResumableSubWrapper _showtemplate(B4XViewWrapper _content, Object _yes, Object _no, Object _cancel) {
		final BA.ResumableSub rsub = new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
			}
		};
		final ViewGroup root = (ViewGroup) _parent.getObject();
		final BALayout overlay = new BALayout(root.getContext());
		overlay.setBackgroundColor(0x99000000);
		overlay.setClickable(true);
		root.addView(overlay, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		int width = _content.getWidth(), height = _content.getHeight(), buttons = Common.DipToCurrent(48);
		int top = _putattop ? _verticaloffset : (ViewWrapper.extent(root, false) - height - buttons) / 2;
		BALayout box = new BALayout(root.getContext());
		box.setBackgroundColor(_backgroundcolor);
		overlay.addView(box, new BALayout.LayoutParams((ViewWrapper.extent(root, true) - width) / 2, top, width, height + buttons));
		box.addView((View) _content.getObject(), new BALayout.LayoutParams(0, 0, width, height));
		Object[] texts = {_yes, _no, _cancel};
		for (int i = 0; i < 3; i++) {
			final int response = -1 - i;
			Button button = new Button(root.getContext());
			// Each of the three buttons is always added, so an empty text gives a blank button,
			// unlike B4XDialog, which leaves out a button whose text is an empty string.
			button.setText(String.valueOf(texts[i]));
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					root.removeView(overlay);
					Common.ReturnFromResumableSub(rsub, response);
				}
			});
			box.addView(button, new BALayout.LayoutParams(i * width / 3, height, width / 3, buttons));
		}
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
}
