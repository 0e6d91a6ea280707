/* Stand-in for the B4A runtime, written for this project from its callers: a Button. */
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class ButtonWrapper extends TextViewWrapper<TextView> {
}
