/* Stand-in for the B4A runtime, written for this project from its callers: colour constants. */
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Gray = 0xFF888888;
	public static final int DarkGray = 0xFF444444;
}
