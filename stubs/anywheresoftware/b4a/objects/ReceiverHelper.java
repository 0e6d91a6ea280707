/* Stand-in for the B4A runtime, written for this project from its callers: a receiver's helper. */
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

public class ReceiverHelper {
	public ReceiverHelper(BroadcastReceiver receiver) {
	}
}
