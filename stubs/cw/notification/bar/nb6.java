// Stand-in for the B4X class module nb6 (a notification builder library), written for this project (no
// registry serves it); not the library's code. Only the members the app calls; the app uses it on
// SDK 24 and above, with a NotificationChannel on SDK 26 and above.
package cw.notification.bar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@SuppressWarnings("deprecation")
public class nb6 {
public Context _ctxt = null;
public Notification.Builder _builder = null;
public NotificationChannel _channel = null;
public Icon _smalliconbitmap = null;
public int _color = 0;
public boolean _useaccentcolor = false;
public boolean _sound = true;
public boolean _light = true;
public boolean _vibrate = true;
public int _visibility = Notification.VISIBILITY_PRIVATE;

public String  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
int _imp = 0;
_ctxt = _ba.context;
_imp = "HIGH".equals(_importance) ? NotificationManager.IMPORTANCE_HIGH : "LOW".equals(_importance) ? NotificationManager.IMPORTANCE_LOW
	: "MIN".equals(_importance) ? NotificationManager.IMPORTANCE_MIN : NotificationManager.IMPORTANCE_DEFAULT;
if (Build.VERSION.SDK_INT >= 26) {
_channel = new NotificationChannel(_channelid, _channelname, _imp);
_builder = new Notification.Builder(_ctxt, _channelid);
 } else {
_builder = new Notification.Builder(_ctxt);
_builder.setPriority(_imp - 3); // IMPORTANCE_MIN..HIGH -> PRIORITY_MIN..HIGH
 };
return "";
}
public void setDefaultLight(boolean _b) { _light = _b; }
public void setDefaultVibrate(boolean _b) { _vibrate = _b; }
public void SetDefaults(boolean _s,boolean _l,boolean _v) { _sound = _s; _light = _l; _vibrate = _v; }
public void setCategory(String _c) { _builder.setCategory("NONE".equals(_c) ? null : _c.toLowerCase()); }
public void setSmallIconBitmap(CanvasWrapper.BitmapWrapper _bmp) { _smalliconbitmap = Icon.createWithBitmap(_bmp.getObject()); }
public void setLargeIcon(CanvasWrapper.BitmapWrapper _bmp) { _builder.setLargeIcon(_bmp.getObject()); }
public void setSmallIcon(String _name) {
_builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(_name, "drawable", BA.packageName));
}
public void setOnlyAlertOnce(boolean _b) { _builder.setOnlyAlertOnce(_b); }
public void setColor(int _c) { _color = _c; }
public void setUseAccentColor(boolean _b) { _useaccentcolor = _b; }
public void setLockScreenVisibility(String _v) {
_visibility = "PUBLIC".equals(_v) ? Notification.VISIBILITY_PUBLIC : "SECRET".equals(_v) ? Notification.VISIBILITY_SECRET : Notification.VISIBILITY_PRIVATE;
}
public nb6 Content(String _title,String _text,String _tag,Object _activity) {
Intent _in = new Intent(_ctxt, (Class<?>) _activity);
_in.putExtra("Notification_Tag", _tag);
_builder.setContentTitle(_title);
_builder.setContentText(_text);
_builder.setContentIntent(PendingIntent.getActivity(_ctxt, 0, _in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
return this;
}
public void Notify(int _id) {
NotificationManager _nm = (NotificationManager) _ctxt.getSystemService(Context.NOTIFICATION_SERVICE);
if (_smalliconbitmap != null) _builder.setSmallIcon(_smalliconbitmap);
if (_useaccentcolor) _builder.setColor(_color);
_builder.setVisibility(_visibility);
_builder.setDefaults((_sound ? Notification.DEFAULT_SOUND : 0) | (_light ? Notification.DEFAULT_LIGHTS : 0) | (_vibrate ? Notification.DEFAULT_VIBRATE : 0));
if (_channel != null) {
_channel.enableLights(_light);
_channel.enableVibration(_vibrate);
if (!_sound) _channel.setSound(null, null);
_channel.setLockscreenVisibility(_visibility);
_nm.createNotificationChannel(_channel);
 };
_nm.notify(_id, _builder.build());
}
}
