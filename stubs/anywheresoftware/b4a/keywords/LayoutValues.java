/* Stand-in for the B4A runtime, written for this project from its callers: the designer's screen variant (unused here). */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
