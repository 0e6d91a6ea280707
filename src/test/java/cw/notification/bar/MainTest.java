/*
 * End-to-end tests of the main activity in Robolectric. Each test cold-starts the app with
 * AppTestBase.start, drives the views as a user would (clicks, touches in the colour dialog,
 * spinner choices), runs the looper, and then checks the stored preferences, what the views show,
 * and the notification and alarm that follow. The helpers below find the settings tab and choose a
 * colour in the open dialog.
 */
package cw.notification.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTestBase {
	private static String pref(String key) {
		return prefs().getString(key, null);
	}

	private static int colorOf(View view) {
		// Expects the view's background to be a plain ColorDrawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private static void showSettingsTab(main activity) {
		((ViewGroup) activity._tabstrip1.tabStrip.getChildAt(0)).getChildAt(1).performClick();
		idle();
	}

	/** Picks a colour in the open colour dialog: touches circle `index` of the 4x4 grid near its edge, diagonally from its centre, then taps button `button` (0 yes, 2 cancel). */
	private static void pickColor(main activity, int index, int button) {
		View grid = activity._pnl_colselect.getObject();
		// A cell is a quarter of the grid's smaller side, and the offset is a quarter of a cell.
		// On a 400 x 400 grid, index 4 (column 0, row 1) is touched at x = 50 + 25 = 75, y = 150 -
		// 25 = 125.
		float edge = Math.min(grid.getWidth(), grid.getHeight()) / 4f * 0.25f;
		float x = grid.getWidth() / 4f * (index % 4 + 0.5f) + edge, y = grid.getHeight() / 4f * (index / 4 + 0.5f) - edge;
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// The dialog buttons are children of the grid's grandparent, placed after child 0.
		ViewGroup box = (ViewGroup) grid.getParent().getParent();
		box.getChildAt(1 + button).performClick();
		idle();
	}

	@Test
	public void opensWithBothTabsDefaultsAndTheNotification() {
		main activity = start();
		ViewGroup titles = (ViewGroup) activity._tabstrip1.tabStrip.getChildAt(0);
		assertEquals(2, titles.getChildCount());
		// A fresh start stores the _initsettings defaults, shows 12 style icons, and draws the
		// large icon in style 0's background.
		assertEquals("1", pref("sColSelect"));
		assertEquals("0", pref("sWeekStart"));
		for (int i = 0; i < 12; i++)
			assertNotNull(((ImageView) activity._pnl_stylehost.GetView(i).getObject()).getDrawable());
		assertEquals(Integer.parseInt(pref("col_back")), colorOf(activity._pnl_col_back.getObject()));
		assertEquals("Calendar Week in Notification Bar 16", activity._lbl_header.getText());
		assertEquals(3, activity._spn_weekstart.getObject().getCount());
		assertEquals(4, activity._spn_weekday.getObject().getCount());
		assertEquals(View.VISIBLE, activity._pnl_stylehost.getObject().getVisibility());
		showSettingsTab(activity);
		assertTrue(activity._cbx_compact.getObject().isShown());
		assertFalse(activity._pnl_stylehost.getObject().isShown());
		assertEquals(common_code._stylebackgroundcolor(null, 0), largeIconBack());
		assertNotNull(nextAlarm());
	}

	@Test
	public void asksForNotificationsWhenTheyAreOffThenStartsTheReceiver() {
		shadowOf(notifications()).setNotificationsEnabled(false);
		main activity = start();
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		int broadcasts = shadowOf(app()).getBroadcastIntents().size();
		// A result code of 0 is PERMISSION_GRANTED; granting must send exactly one more broadcast.
		activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {0});
		idle();
		assertEquals(broadcasts + 1, shadowOf(app()).getBroadcastIntents().size());
	}

	@Test
	public void tappingAStyleSelectsItAndLeavesOwnColours() {
		main activity = start();
		// Turns the own colours on first, so that tapping style 5 (index 4) must also turn them
		// off again.
		activity._btn_override.getObject().performClick();
		idle();
		assertTrue(prefs().getBoolean("bColOverride", false));
		activity._pnl_stylehost.GetView(4).getObject().performClick();
		idle();
		assertEquals("5", pref("sColSelect"));
		assertFalse(prefs().getBoolean("bColOverride", true));
		// The chosen style is fully opaque and the others are dimmed to 0.8; the chosen icon's
		// bitmap is drawn at the view's height.
		assertEquals(1f, activity._pnl_stylehost.GetView(4).getObject().getAlpha(), 0);
		assertEquals(0.8f, activity._pnl_stylehost.GetView(0).getObject().getAlpha(), 0);
		ImageView chosen = (ImageView) activity._pnl_stylehost.GetView(4).getObject();
		assertEquals(chosen.getHeight(), ((BitmapDrawable) chosen.getDrawable()).getBitmap().getHeight());
		assertEquals(common_code._stylebackgroundcolor(null, 4), largeIconBack());
	}

	@Test
	public void overrideShowsThePreviewInOwnColours() {
		main activity = start();
		activity._btn_override.getObject().performClick();
		idle();
		ViewGroup tab = (ViewGroup) activity._pnl_stylehost.getObject().getParent();
		// While the own colours are on, the single preview is the tab's topmost child and the
		// style grid is dimmed to 0.3.
		assertEquals(activity._pnl_stylehostsingle.getObject(), tab.getChildAt(tab.getChildCount() - 1));
		assertEquals(0.3f, activity._pnl_stylehost.getObject().getAlpha(), 0);
		assertEquals(Integer.parseInt(pref("col_back")), largeIconBack());
		activity._btn_override.getObject().performClick();
		idle();
		assertEquals(activity._pnl_stylehost.getObject(), tab.getChildAt(tab.getChildCount() - 1));
		assertEquals(common_code._stylebackgroundcolor(null, 0), largeIconBack());
	}

	@Test
	public void ownColourDialogStoresThePickAndCancelKeepsTheOld() {
		main activity = start();
		View back = activity._pnl_col_back.getObject();
		back.performClick();
		idle();
		int palette4 = (Integer) common_code._palettecolors(null).Get(4);
		// Button 0 stores the picked palette colour in the panel, the preference and the
		// notification; a later pick of 9 with button 2 (cancel) leaves all of them unchanged.
		pickColor(activity, 4, 0);
		assertEquals(palette4, Integer.parseInt(pref("col_back")));
		assertEquals(palette4, colorOf(back));
		assertEquals(palette4, largeIconBack());
		// The label opens the same dialog as the panel.
		activity._lbl_col_back.getObject().performClick();
		idle();
		pickColor(activity, 9, 2);
		assertEquals(palette4, Integer.parseInt(pref("col_back")));
		assertEquals(palette4, colorOf(back));
	}

	@Test
	public void accentColourIsPickedAndCarriedByTheNotification() {
		main activity = start();
		showSettingsTab(activity);
		// The accent must be switched on before its pick ends up in col_IconAccent and the
		// notification's color.
		activity._tbut_accent.getObject().performClick();
		idle();
		assertTrue(prefs().getBoolean("bUseColAccent", false));
		activity._pnl_col_accent.getObject().performClick();
		idle();
		int palette7 = (Integer) common_code._palettecolors(null).Get(7);
		pickColor(activity, 7, 0);
		assertEquals(palette7, Integer.parseInt(pref("col_IconAccent")));
		assertEquals(palette7, tray().color);
	}

	@Test
	public void weekStartRelabelsTheOffsetsAndResetsTheOffset() {
		main activity = start();
		showSettingsTab(activity);
		activity._rbtn_wp1.getObject().performClick();
		idle();
		// Changing the week start resets the offset to "0" and relabels the offset buttons from
		// the current week.
		activity._spn_weekstart.getObject().setSelection(1);
		idle();
		assertEquals("0", pref(""));
		int week = common_code._calendarweek(null, 0);
		assertEquals(String.valueOf(week), activity._rbtn_wdflt.getText());
		assertEquals("+1 (" + (week + 1) + ")", activity._rbtn_wp1.getText());
		assertEquals(4, activity._spn_weekday.getObject().getCount());
	}

	@Test
	public void weekOffsetIsStoredAndShownInTheNotification() {
		main activity = start();
		showSettingsTab(activity);
		activity._rbtn_wp1.getObject().performClick();
		idle();
		// Offsets are stored as text, and the radio buttons exclude each other.
		assertEquals("1", pref(""));
		assertFalse(activity._rbtn_wdflt.getObject().isChecked());
		assertEquals("Week " + common_code._getshownweek(null, 0), tray().extras.getString(Notification.EXTRA_TITLE));
		activity._rbtn_wm1.getObject().performClick();
		idle();
		assertEquals("-1", pref(""));
		assertFalse(activity._rbtn_wp1.getObject().isChecked());
	}

	@Test
	public void weekDayPickIsStoredAndSettingItInCodeRaisesNothing() {
		main activity = start();
		showSettingsTab(activity);
		Spinner weekday = activity._spn_weekday.getObject();
		// Setting the index through the wrapper in code leaves the stored value at "0"; only the
		// spinner's own selection stores "2", under the same empty key that holds the week offset.
		activity._spn_weekday.setSelectedIndex(3);
		idle();
		assertEquals("0", pref(""));
		weekday.setSelection(2);
		idle();
		assertEquals("2", pref(""));
		// The spinner entry for index 2 is the full weekday name that _weektext gives for n = 2.
		assertEquals(common_code._weektext(null, "", 2), weekday.getSelectedItem());
	}

	@Test
	public void compactTextShortensTheNotification() {
		main activity = start();
		String full = tray().extras.getString(Notification.EXTRA_TEXT);
		activity._cbx_compact.getObject().performClick();
		idle();
		assertTrue(prefs().getBoolean("bCompactTextNotification", false));
		assertTrue(tray().extras.getString(Notification.EXTRA_TEXT).length() < full.length());
	}

	@Test
	public void rateOpensTheStoreOrToastsWithoutOneAndHidesForTwoDays() {
		main activity = start();
		View rate = activity._btn_rate.getObject();
		// The button is hidden on a fresh install, but performClick still runs its handler.
		assertEquals(View.GONE, rate.getVisibility());
		rate.performClick();
		assertEquals("market://details?id=cw.notification.bar", shadowOf(app()).getNextStartedActivity().getDataString());
		// With checkActivities on, starting an activity that nothing resolves fails, so the click
		// falls back to the toast.
		shadowOf(app()).checkActivities(true);
		rate.performClick();
		assertEquals("No play store installed", ShadowToast.getTextOfLatestToast());
		// An install time 49 hours back, past two days, makes the button visible on the next
		// start.
		prefs().edit().putString("sInstallTime", String.valueOf(System.currentTimeMillis() - 49 * 3600000L)).commit();
		assertEquals(View.VISIBLE, start()._btn_rate.getObject().getVisibility());
	}

	@Test
	public void helpStartsItsViewIntent() {
		main activity = start();
		TextView help = activity._lbl_help.getObject();
		help.performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
	}
}
