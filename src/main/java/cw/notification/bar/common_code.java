/*
 * Helpers for a calendar-week notification: they read the app's preferences through two
 * PreferenceManager wrappers, work out the week number and date range to show, find the next run
 * time from a list of clock times, draw a rounded square icon with a number in it, and turn a
 * style index or the user's own colours into background, text and border colours. _process_globals
 * must have created the wrappers before any reader runs, and _initsettings fills in missing
 * defaults. The shown week is today moved by a whole-week offset kept in preferences, then
 * measured under the rules the week-start setting picks (_weekrules). The three style arrays are
 * parallel, so entry i of _back, _text and _border together make up style i.
 */
package cw.notification.bar;

import android.graphics.*;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager;

public class common_code {
/**
 * Both wrappers read the app's default shared preferences; the tests write there and read back
 * through either one. Colours and defaults go through _preferences, and the week and style options
 * through _settings.
 */
public static PreferenceManager _preferences = null, _settings = null;
private static final int YELLOW = 0xFFFFEB3B, ORANGE = 0xFFFF9800;
/**
 * Sixteen colours for the 4x4 colour picker; circle i of the grid gives _palette[i], as MainTest
 * checks.
 */
private static final int[] _palette = {Color.WHITE, Color.BLACK, 0xFF9E9E9E, 0xFF455A64, 0xFFD32F2F, 0xFFE91E63, 0xFF7B1FA2, 0xFF3F51B5,
 0xFF1565C0, 0xFF00BCD4, 0xFF00695C, 0xFF2E7D32, 0xFFCDDC39, YELLOW, ORANGE, 0xFF5D4037};
/**
 * Twelve styles; the stored sColSelect is 1-based, so "12" selects index 11 of this array and of
 * the two below.
 */
private static final int[] _back = {Color.WHITE, Color.BLACK, 0xFF3F51B5, 0xFFD32F2F, 0xFF2E7D32, YELLOW, 0xFF1565C0, 0xFF7B1FA2, ORANGE, 0xFF00695C, 0xFF5D4037, 0xFF00BCD4};
private static final int[] _text = {Color.BLACK, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.BLACK, Color.WHITE, Color.WHITE, Color.BLACK, Color.WHITE, Color.WHITE, Color.BLACK};
private static final int[] _border = {Color.BLACK, Color.WHITE, YELLOW, Color.BLACK, Color.BLACK, Color.BLACK, Color.WHITE, YELLOW, Color.BLACK, Color.WHITE, ORANGE, Color.BLACK};

public static String  _process_globals() {
_preferences = new PreferenceManager();
_settings = new PreferenceManager();
return "";
}
public static String  _hellodecompiler_hopeyouhavefun(BA _ba) {
return "";
}
public static int  _sdkversion(BA _ba) {
return android.os.Build.VERSION.SDK_INT;
}
/**
 * Replaces _settings with a new wrapper over the same store, so later reads see what is stored
 * now.
 */
public static String  _loadsettings(BA _ba) {
_settings = new PreferenceManager();
return "";
}
public static String  _initsettings(BA _ba) {
String[] _pairs = {"sColSelect", "1", "col_back", BA.NumberToString(0xFF3F51B5), "col_text", BA.NumberToString(Color.WHITE),
 "col_border", BA.NumberToString(YELLOW), "col_IconAccent", BA.NumberToString(0xFF1565C0), "sWeekStart", "0", "", "0"};
for (int _i = 0; _i < _pairs.length; _i += 2) {
if (_preferences.GetString(_pairs[_i]).equals("")) _preferences.SetString(_pairs[_i], _pairs[_i + 1]);
}
return "";
}
// sets the week rules of weekStart on _c (1 ISO, 2 Sunday first, else the locale's)
private static Calendar _weekrules(Calendar _c, int _weekstart) {
// ISO weeks: Monday comes first and week 1 is the first week with at least four days, so a 1
// January that falls on a Friday is still in the last week of the year before.
if (_weekstart == 1) { _c.setFirstDayOfWeek(Calendar.MONDAY); _c.setMinimalDaysInFirstWeek(4); }
else if (_weekstart == 2) { _c.setFirstDayOfWeek(Calendar.SUNDAY); _c.setMinimalDaysInFirstWeek(1); }
// Sets the same instant again so that every field, WEEK_OF_YEAR included, is worked out afresh
// under the new rules.
_c.setTimeInMillis(_c.getTimeInMillis());
return _c;
}
// today shifted by the stored week offset
private static Calendar _shown(int _weekstart) {
Calendar _c = Calendar.getInstance();
// The offset is parsed as a double and cut to whole weeks ("1" moves the date 7 days ahead, "-1"
// moves it 7 days back); an empty or non-numeric value throws NumberFormatException to the caller.
_c.add(Calendar.DAY_OF_YEAR, 7 * (int) Double.parseDouble(_settings.GetString("")));
return _weekrules(_c, _weekstart);
}
public static int  _calendarweek(BA _ba, int _weekstart) {
// Uses today without the stored offset, unlike _getshownweek.
return _weekrules(Calendar.getInstance(), _weekstart).get(Calendar.WEEK_OF_YEAR);
}
public static int  _getshownweek(BA _ba, int _weekstart) {
return _shown(_weekstart).get(Calendar.WEEK_OF_YEAR);
}
public static List  _gettitletext(BA _ba) {
// A week start that is not numeric, such as "Monday", throws here; TrayReceiverTest relies on this
// to check that the receiver retries.
int _ws = (int) Double.parseDouble(_settings.GetString("sWeekStart"));
Calendar _c = _shown(_ws);
List _l = new List();
_l.Initialize();
_l.Add("Week " + _c.get(Calendar.WEEK_OF_YEAR));
// Steps back to the first day of the shown week: under ISO rules (first day Monday = 2), a
// Thursday (5) gives (5 - 2 + 7) % 7 = 3 days back.
_c.add(Calendar.DAY_OF_YEAR, -((_c.get(Calendar.DAY_OF_WEEK) - _c.getFirstDayOfWeek() + 7) % 7));
// Compact text leaves out the year on both dates.
SimpleDateFormat _f = new SimpleDateFormat(_settings.GetBoolean("bCompactTextNotification") ? "dd.MM." : "dd.MM.yyyy");
String _first = _f.format(_c.getTime());
// Six days after the first day gives the last day of the same week.
_c.add(Calendar.DAY_OF_YEAR, 6);
_l.Add(_first + " - " + _f.format(_c.getTime()));
return _l;
}
public static String  _weektext(BA _ba, String _s, int _n) {
// Today's weekday in the default locale after the prefix _s: n = 1 gives the short name, n = 2 the
// full name, and any other n the full name followed by day and month.
return _s + new SimpleDateFormat(_n == 1 ? "EEE" : _n == 2 ? "EEEE" : "EEEE, dd.MM.").format(new java.util.Date());
}
public static long  _getnexttime(BA _ba, List _times) {
// With an empty list _best stays Long.MAX_VALUE.
long _now = DateTime.getNow(), _best = Long.MAX_VALUE;
for (int _i = 0; _i < _times.getSize(); _i++) {
// Each entry is an hour of the day as a fraction; 7/60 h times 3600000 rounds to 420000 ms, which
// is 00:07:00.000. The rounding absorbs the inexact double product.
long _ms = Math.round(BA.ObjectToNumber(_times.Get(_i)) * 3600000);
// Tries today first, then tomorrow, and stops at the first candidate after now. At 10:00 an entry
// of 9.0 gives tomorrow at 09:00.
for (int _d = 0; _d < 2; _d++) {
Calendar _c = Calendar.getInstance();
_c.setTimeInMillis(_now);
_c.add(Calendar.DAY_OF_YEAR, _d);
_c.set(Calendar.HOUR_OF_DAY, (int) (_ms / 3600000));
_c.set(Calendar.MINUTE, (int) (_ms / 60000 % 60));
_c.set(Calendar.SECOND, (int) (_ms / 1000 % 60));
_c.set(Calendar.MILLISECOND, (int) (_ms % 1000));
long _t = _c.getTimeInMillis();
// The test is strict, so a time equal to now moves to the next day; the smallest candidate over
// all entries wins.
if (_t > _now) { _best = Math.min(_best, _t); break; }
}
}
return _best;
}
public static CanvasWrapper.BitmapWrapper  _createnumberbitmap(BA _ba, int _size, int _number, int _back, int _text, int _border) {
Bitmap _b = Bitmap.createBitmap(_size, _size, Bitmap.Config.ARGB_8888);
Canvas _canvas = new Canvas(_b);
Paint _p = new Paint(Paint.ANTI_ALIAS_FLAG);
// For size 120 the stroke is 10 and the corner radius 24. The rectangle is inset by half the
// stroke (5..115), so the border drawn on its edge stays inside the bitmap.
float _stroke = Math.max(1f, _size / 12f), _rad = _size / 5f;
RectF _r = new RectF(_stroke / 2, _stroke / 2, _size - _stroke / 2, _size - _stroke / 2);
_p.setColor(_back);
_canvas.drawRoundRect(_r, _rad, _rad, _p);
_p.setStyle(Paint.Style.STROKE);
_p.setStrokeWidth(_stroke);
_p.setColor(_border);
_canvas.drawRoundRect(_r, _rad, _rad, _p);
String _s = String.valueOf(_number);
_p.setStyle(Paint.Style.FILL);
_p.setColor(_text);
_p.setTypeface(Typeface.DEFAULT_BOLD);
_p.setTextAlign(Paint.Align.CENTER);
_p.setTextSize(_size);
Rect _bounds = new Rect();
_p.getTextBounds(_s, 0, _s.length(), _bounds);
float _scale = 0.7f;
// The text is measured at full size and then scaled so that its bounds fill 70% of the side in the
// tighter direction. For text with empty bounds the scale stays 0.7.
if (_bounds.width() > 0 && _bounds.height() > 0) _scale = Math.min(0.7f * _size / _bounds.width(), 0.7f * _size / _bounds.height());
_p.setTextSize(_size * _scale);
_p.getTextBounds(_s, 0, _s.length(), _bounds);
// Bounds are measured again at the final size; subtracting their vertical centre from the middle
// puts the baseline where the glyphs sit centred.
_canvas.drawText(_s, _size / 2f, _size / 2f - _bounds.exactCenterY(), _p);
CanvasWrapper.BitmapWrapper _bw = new CanvasWrapper.BitmapWrapper();
_bw.setObject(_b);
return _bw;
}
public static CanvasWrapper.BitmapWrapper  _createicon(BA _ba, int _size, int _number, int _back, int _text, int _border) {
return _createnumberbitmap(_ba, _size, _number, _back, _text, _border);
}
public static int  _stylebackgroundcolor(BA _ba, int _i) {
// Valid indexes are 0 to 11; any other index throws ArrayIndexOutOfBoundsException.
return _back[_i];
}
public static int  _styletextcolor(BA _ba, int _i) {
return _text[_i];
}
public static int  _stylebordercolor(BA _ba, int _i) {
return _border[_i];
}
private static List _list(int... _v) {
List _l = new List();
_l.Initialize();
// Stores the values as Integer objects, so callers unbox them with (Integer) or compare them with
// equals.
for (int _x : _v) _l.Add(Integer.valueOf(_x));
return _l;
}
public static List  _getcolors(BA _ba) {
// When bColOverride is set, the user's own colours replace the selected style.
if (_settings.GetBoolean("bColOverride")) return _overridecolors(_ba);
int _i = (int) Double.parseDouble(_settings.GetString("sColSelect")) - 1;
return _list(_back[_i], _text[_i], _border[_i]);
}
public static List  _overridecolors(BA _ba) {
// The colours are stored as decimal text of the signed ARGB int, such as "-16777216"; parsing
// through double also accepts forms like "-1.0".
return _list((int) Double.parseDouble(_preferences.GetString("col_back")), (int) Double.parseDouble(_preferences.GetString("col_text")),
 (int) Double.parseDouble(_preferences.GetString("col_border")));
}
public static List  _palettecolors(BA _ba) {
return _list(_palette);
}
public static int  _paletteindexof(BA _ba, int _colour) {
// Returns the first matching index; a colour not in the palette gives -1.
for (int _i = 0; _i < _palette.length; _i++) if (_palette[_i] == _colour) return _i;
return -1;
}
public static float  _besttextsize(BA _ba, anywheresoftware.b4a.objects.LabelWrapper _lbl) {
android.widget.TextView _tv = _lbl.getObject();
Paint _p = new Paint(_tv.getPaint());
float _scaleddensity = _tv.getResources().getDisplayMetrics().scaledDensity;
// The limit -1 keeps trailing empty lines, so they still count towards the height.
String[] _lines = String.valueOf(_lbl.getText()).split("\n", -1);
float _s = 100;
// Tries sizes in sp from 100 down and stops at the first where the widest line fits the label's
// width and line spacing times the line count fits its height. If no size down to 2 fits, the loop
// ends and 1 is returned.
for (; _s > 1; _s -= 1) {
// scaledDensity turns sp into pixels, so the result can go straight to TextView.setTextSize.
_p.setTextSize(_s * _scaleddensity);
float _w = 0;
for (String _ln : _lines) _w = Math.max(_w, _p.measureText(_ln));
if (_w <= _lbl.getWidth() && _p.getFontSpacing() * _lines.length <= _lbl.getHeight()) break;
}
return _s;
}
public static String  _setalpha(BA _ba, Object _view, float _alpha) {
((android.view.View) _view).setAlpha(_alpha);
return "";
}
}
