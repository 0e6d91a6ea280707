/*
 * Prints the view and notification state for a person to look at, and asserts nothing. It does not
 * extend AppTestBase, so it starts main without clearing any earlier process state. The looper
 * runs for two seconds before the first screenshot so that delayed work has finished; the settings
 * tab is then opened and drawn.
 */
package cw.notification.bar;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Starts the app as Android would (create, start, resume, first layout, the work it posts), lets the
 * broadcast that main sends reach trayreceiver, and writes what a person would see: both tabs as PNGs
 * under target/, the posted notification and the next alarm set for the receiver.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Two seconds lets the layout and the delayed work posted at start finish before the first
		// screenshot.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View window = activity.getWindow().getDecorView();
		save(window, "target/main-style-tab.png");
		ViewGroup titles = (ViewGroup) ((ViewGroup) activity._tabstrip1.tabStrip.getChildAt(0));
		titles.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		save(window, "target/main-settings-tab.png");
		System.out.println("Window: target/main-style-tab.png, target/main-settings-tab.png");

		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(1);
		// A missing notification is reported, not failed, since this only prints.
		if (n == null) {
			System.out.println("No notification posted");
		} else {
			Icon large = n.getLargeIcon();
			System.out.println("Notification 1: title \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\", text \""
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\", small icon " + n.getSmallIcon() + ", large icon "
					+ (large == null ? "none" : "target/notification-large-icon.png"));
			if (large != null)
				write(large.getBitmap(), "target/notification-large-icon.png");
		}
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
		// peekNextScheduledAlarm leaves the alarm queued, and null means none was set.
		System.out.println("Next alarm for trayreceiver: " + (alarm == null ? "none" : new Date(alarm.getTriggerAtMs())));
	}

	private static void save(View view, String file) throws Exception {
		// The view must already be laid out; a width or height of 0 makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		write(bitmap, file);
	}

	private static void write(Bitmap bitmap, String file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect; try-with-resources closes
			// the file even when compress throws.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
