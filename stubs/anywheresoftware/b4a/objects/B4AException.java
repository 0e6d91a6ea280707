/* Stand-in for the B4A runtime, written for this project from its callers: the exception type of Application_Error. */
package anywheresoftware.b4a.objects;

public class B4AException extends Exception {
}
