/*
 * Base for the Robolectric app tests; the helpers start main as a cold start, run the main looper,
 * and read the default preferences, the posted notification with id 1, and the next scheduled
 * alarm.
 */
package cw.notification.bar;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/** Starts the app as Android would, with the process state of an earlier test cleared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static main start() {
		// Clears the static process state that main and trayreceiver keep, so each start runs
		// their first-time setup again, as a new process would.
		main.processBA = null;
		main.isFirst = true;
		trayreceiver.processBA = null;
		main activity = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		// Runs the main-looper work that is due within one second, including posted and delayed
		// runnables.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	static NotificationManager notifications() {
		return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	static Notification tray() {
		return shadowOf(notifications()).getNotification(1);
	}

	static int largeIconBack() {
		Bitmap icon = tray().getLargeIcon().getBitmap();
		// Samples the pixel at one ninth of the width and half the height, which lies in the
		// background fill past the border and left of the centred digits; at 120 px that is x =
		// 13, beyond the 10 px border.
		return icon.getPixel(icon.getWidth() / 9, icon.getHeight() / 2);
	}

	static ShadowAlarmManager.ScheduledAlarm nextAlarm() {
		return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
	}
}
