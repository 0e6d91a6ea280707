/* Stand-in for the Reflection library, written for this project from its callers: reads fields of Target. */
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
	public Object Target;

	public Object GetField(String name) throws Exception {
		return JavaObject.field(Target, name);
	}
}
