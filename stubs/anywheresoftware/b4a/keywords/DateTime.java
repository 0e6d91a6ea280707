/* Stand-in for the B4A runtime, written for this project from its callers: date and time keywords. */
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
