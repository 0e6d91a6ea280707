/* Stand-in for the B4A runtime, written for this project from its callers: check box, toggle and radio buttons. Radio buttons in one panel are exclusive (LayoutBuilder). */
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;

public class CompoundButtonWrapper extends TextViewWrapper<CompoundButton> {
	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public static class ToggleButtonWrapper extends CompoundButtonWrapper {
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper {
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper {
	}
}
