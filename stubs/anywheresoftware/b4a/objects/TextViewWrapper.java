/* Stand-in for the B4A runtime, written for this project from its callers: a TextView wrapper; text size in sp. */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
}
