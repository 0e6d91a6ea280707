/* Stand-in for the B4A runtime, written for this project from its callers: message boxes (none are shown here). */
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/**
	 * Does nothing here, while the B4A runtime closes the dialogs that are open.
	 */
	public static void dismiss(boolean onlyDialogs) {
	}
}
