// Stand-in for the B4A library AHLocale (de.amberhome.locale), written for this project (no registry
// serves it); not the library's code. Only the members the app calls.
package de.amberhome.locale;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class AHLocale {
	private Locale locale = Locale.getDefault();

	public void Initialize() {
		locale = Locale.getDefault();
	}

	/** Index 1 = Sunday ... 7 = Saturday, index 0 is "". */
	public String[] getWeekDays() {
		return new DateFormatSymbols(locale).getWeekdays();
	}

	/** A java.util.Calendar day constant (SUNDAY = 1). */
	public int getFirstDayOfWeek() {
		return Calendar.getInstance(locale).getFirstDayOfWeek();
	}
}
