/*
 * Tests trayreceiver's broadcast handling: each test stores a style and week start, sends the
 * broadcast afresh, and checks the posted notification (title, text, small and large icon,
 * channel, flags) and the next alarm. A separate case checks that a bad setting posts nothing and
 * schedules a retry.
 */
package cw.notification.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class TrayReceiverTest extends AppTestBase {
	private static void broadcast() {
		// Clearing processBA makes the receiver set up its process again on this broadcast.
		trayreceiver.processBA = null;
		app().sendBroadcast(new Intent(app(), trayreceiver.class));
		idle();
	}

	private static void settings(String weekStart) {
		// Style "4" selects index 3, and the week offset is reset to 0.
		prefs().edit().putString("sColSelect", "4").putString("sWeekStart", weekStart).putString("", "0").commit();
	}

	@Test
	public void postsTheWeekAndSchedulesTheNextRunAt0007() {
		settings("1");
		broadcast();
		Notification n = tray();
		int week = common_code._calendarweek(null, 1);
		assertEquals("Week " + week, n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(common_code._gettitletext(null).Get(1), n.extras.getString(Notification.EXTRA_TEXT));
		// The small icon must be the drawable named whitetrans followed by the ISO week number.
		BitmapDrawable small = (BitmapDrawable) app().getDrawable(app().getResources().getIdentifier("whitetrans" + week, "drawable", app().getPackageName()));
		assertTrue(n.getSmallIcon().getBitmap().sameAs(small.getBitmap()));
		assertEquals(common_code._stylebackgroundcolor(null, 3), largeIconBack());
		assertEquals("default", n.getChannelId());
		Calendar next = Calendar.getInstance();
		next.setTimeInMillis(nextAlarm().getTriggerAtMs());
		// The next run is at 00:07 and at most one day away.
		assertEquals(0, next.get(Calendar.HOUR_OF_DAY));
		assertEquals(7, next.get(Calendar.MINUTE));
		assertTrue(next.getTimeInMillis() - System.currentTimeMillis() <= 24 * 3600000L);
	}

	@Test
	public void aSettingThatDoesNotParseRetriesInFiveMinutes() {
		settings("Monday");
		long before = System.currentTimeMillis();
		broadcast();
		assertNull(tray());
		long wait = nextAlarm().getTriggerAtMs() - before;
		// The retry comes 300000 ms (five minutes) after the broadcast, with 10 s allowed for the
		// test itself.
		assertTrue(wait >= 300000L && wait < 310000L);
	}

	@Test
	public void belowSdk24TheBuilderPostsWithTheIconByName() {
		settings("2");
		// SDK 23 takes the path for older builds, which sets the small icon by resource id and
		// makes the notification ongoing.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
		broadcast();
		Notification n = tray();
		int week = common_code._calendarweek(null, 2);
		assertEquals(app().getResources().getIdentifier("whitetrans" + week, "drawable", app().getPackageName()), n.getSmallIcon().getResId());
		assertEquals(common_code._stylebackgroundcolor(null, 3), largeIconBack());
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
	}
}
