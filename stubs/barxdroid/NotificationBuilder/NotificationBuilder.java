// Stand-in for the B4A library NotificationBuilder (barxdroid.NotificationBuilder), written for this
// project (no registry serves it); not the library's code. Only the members the app calls; the app
// uses it below SDK 24, so the builder has no channel.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class NotificationBuilder {
	private Notification.Builder builder;
	private int defaults;

	public void Initialize(BA ba) {
		builder = new Notification.Builder(ba.context);
		defaults = 0;
	}
	public void setSmallIcon(String DrawableName) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(DrawableName, "drawable", BA.packageName));
	}
	public void setLargeIcon(Bitmap Icon) { builder.setLargeIcon(Icon); }
	public void setContentTitle(String Title) { builder.setContentTitle(Title); }
	public void setContentText(String Text) { builder.setContentText(Text); }
	public void setActivity(BA ba, Object Activity) {
		builder.setContentIntent(PendingIntent.getActivity(ba.context, 0, new Intent(ba.context, (Class<?>) Activity), PendingIntent.FLAG_IMMUTABLE));
	}
	public void setOnlyAlertOnce(boolean b) { builder.setOnlyAlertOnce(b); }
	public void setAutoCancel(boolean b) { builder.setAutoCancel(b); }
	public void setOnGoingEvent(boolean b) { builder.setOngoing(b); }
	public void setDefaultLight(boolean b) { flag(Notification.DEFAULT_LIGHTS, b); }
	public void setDefaultVibrate(boolean b) { flag(Notification.DEFAULT_VIBRATE, b); }
	public void setDefaultSound(boolean b) { flag(Notification.DEFAULT_SOUND, b); }
	private void flag(int f, boolean on) { defaults = on ? defaults | f : defaults & ~f; }
	public void setPriority(int Priority) { builder.setPriority(Priority); }
	public void setShowTime(boolean b) { builder.setShowWhen(b); }

	public void Notify(BA ba, int Id) {
		builder.setDefaults(defaults);
		((NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(Id, builder.build());
	}
}
