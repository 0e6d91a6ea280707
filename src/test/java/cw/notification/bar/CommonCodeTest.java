/*
 * Unit tests for common_code against the Robolectric runtime. Each test first builds a receiver BA
 * and the process globals, so the preference wrappers exist, and then checks week numbers, the
 * next run time, style and own colours, the number bitmap and the best-fitting text size.
 */
package cw.notification.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.IsoFields;
import java.time.temporal.WeekFields;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class CommonCodeTest extends AppTestBase {
	@Before
	public void process() {
		// Builds the process context for trayreceiver and then the process globals, which create
		// common_code's preference wrappers before any test reads them.
		new BA(app(), null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "cw.notification.bar.trayreceiver");
		main.initializeProcessGlobals();
	}

	@Test
	public void weekNumbersFollowTheChosenWeekStart() {
		// German locale rules match ISO, so week start 0 (locale rules) and any unknown value such
		// as 5 must give the ISO week.
		Locale.setDefault(Locale.GERMANY);
		int iso = LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
		assertEquals(iso, common_code._calendarweek(null, 1));
		assertEquals(LocalDate.now().get(WeekFields.of(DayOfWeek.SUNDAY, 1).weekOfWeekBasedYear()), common_code._calendarweek(null, 2));
		assertEquals(iso, common_code._calendarweek(null, 0));
		assertEquals(iso, common_code._calendarweek(null, 5));
		// The offset entry moves the shown week: "1" gives next week's ISO number and "-1" last
		// week's.
		prefs().edit().putString("", "1").commit();
		assertEquals(LocalDate.now().plusWeeks(1).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), common_code._getshownweek(null, 1));
		prefs().edit().putString("", "-1").commit();
		assertEquals(LocalDate.now().minusWeeks(1).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), common_code._getshownweek(null, 1));
	}

	@Test
	public void nextTimeIsTheNearestComingClockTime() {
		LocalDateTime now = LocalDateTime.now();
		double hour = now.getHour() + now.getMinute() / 60.0;
		// Clock times one hour ago, two hours ahead and one hour ahead; the nearest coming time is
		// about one hour away. Because hour is built from whole minutes, the seconds field is 0.
		List times = Common.ArrayToList(new double[] {(hour + 23) % 24, (hour + 2) % 24, (hour + 1) % 24});
		Calendar next = Calendar.getInstance();
		next.setTimeInMillis(common_code._getnexttime(null, times));
		long wait = next.getTimeInMillis() - System.currentTimeMillis();
		assertTrue(wait > 0 && wait <= 3600000L);
		assertEquals(0, next.get(Calendar.SECOND));
		// A time 23.5 hours on, modulo 24, is half an hour in the past, so the result is tomorrow,
		// between 23 and 24 hours away.
		times = Common.ArrayToList(new double[] {(hour + 23.5) % 24});
		wait = common_code._getnexttime(null, times) - System.currentTimeMillis();
		assertTrue(wait > 23 * 3600000L && wait <= 24 * 3600000L);
	}

	@Test
	public void coloursComeFromTheStyleOrTheOwnColours() {
		// Style "12" selects index 11; the own border "-65536" is Color.RED, which shows up only
		// after bColOverride is turned on.
		prefs().edit().putString("sColSelect", "12").putString("col_back", "-16777216").putString("col_text", "-1").putString("col_border", "-65536").commit();
		assertEquals(common_code._stylebackgroundcolor(null, 11), common_code._getcolors(null).Get(0));
		assertEquals(common_code._stylebordercolor(null, 11), common_code._getcolors(null).Get(2));
		prefs().edit().putBoolean("bColOverride", true).commit();
		assertEquals(Color.RED, common_code._getcolors(null).Get(2));
		// _initsettings leaves the col_back already set above as it is.
		common_code._initsettings(null);
		assertEquals("-16777216", prefs().getString("col_back", null));
		assertEquals(-1, common_code._paletteindexof(null, 0x12345678));
		int palette = (Integer) common_code._palettecolors(null).Get(10);
		assertEquals(10, common_code._paletteindexof(null, palette));
	}

	@Test
	public void numberBitmapIsFilledOutlinedAndLettered() {
		Bitmap bitmap = common_code._createnumberbitmap(null, 120, 37, Color.BLUE, Color.YELLOW, Color.RED).getObject();
		assertEquals(120, bitmap.getWidth());
		assertEquals(120, bitmap.getHeight());
		// At size 120 the border is 10 px wide, so (15, 60) lies in the blue fill and (60, 2) in
		// the red border; the middle row must cross yellow digit pixels.
		assertEquals(Color.BLUE, bitmap.getPixel(15, 60));
		assertEquals(Color.RED, bitmap.getPixel(60, 2));
		int text = 0;
		for (int x = 0; x < 120; x++)
			text += bitmap.getPixel(x, 60) == Color.YELLOW ? 1 : 0;
		assertTrue(text > 5);
	}

	@Test
	public void bestTextSizeIsTheLargestThatFits() {
		TextView view = new TextView(app());
		// Sets up a 200 x 40 px label; the returned size must fit, while one sp more must overflow
		// either the width or the height.
		view.setLayoutParams(new BALayout.LayoutParams(0, 0, 200, 40));
		view.setText("Calendar Week 16");
		LabelWrapper label = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), view);
		float size = common_code._besttextsize(null, label);
		view.setTextSize(size);
		assertTrue(view.getPaint().measureText("Calendar Week 16") <= 200);
		view.setTextSize(size + 1);
		assertTrue(view.getPaint().measureText("Calendar Week 16") > 200 || view.getPaint().getFontSpacing() > 40);
	}
}
