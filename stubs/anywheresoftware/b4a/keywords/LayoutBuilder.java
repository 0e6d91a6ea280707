/*
 * Stand-in for the B4A runtime, written for this project from its callers: loads res/layout/<name>.xml
 * into a panel, puts each named view into the module's field _<name>, wires the events whose subs the
 * module has, then runs designerscripts.LS_<name> with the views by name.
 */
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales positions, sizes and text by the auto-scale of the rate set: 1 + rate * (screen / 320x430 dip - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750.0 * dm.density) - 1);
		for (ViewWrapperAndAnchor view : views.values()) {
			ViewWrapper<?> vw = view.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			ViewGroup.LayoutParams lp = vw.getObject().getLayoutParams();
			if (lp.width >= 0)
				lp.width = (int) (lp.width * scale);
			if (lp.height >= 0)
				lp.height = (int) (lp.height * scale);
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		// The layout is looked up as an Android layout resource, while B4A reads the designer's
		// .bal layout file from the assets.
		int id = parent.getResources().getIdentifier(name, "layout", BA.packageName);
		ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View child = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(child);
			bind(ba, child, views);
		}
		Class.forName(BA.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, new LayoutValues(), new HashMap<Object, Object>(), views,
						ViewWrapper.extent(parent, true), ViewWrapper.extent(parent, false), BALayout.getDeviceScale());
	}

	@SuppressWarnings("unchecked")
	private static void bind(BA ba, View view, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId());
			Field field = null;
			for (Field f : Class.forName(ba.className).getFields())
				if (f.getName().equals("_" + name) && ViewWrapper.class.isAssignableFrom(f.getType()))
					field = f;
			ViewWrapper<View> vw = (ViewWrapper<View>) (field == null ? new ConcreteViewWrapper() : field.getType().newInstance());
			vw.ba = ba;
			vw.setObject(view);
			if (field != null)
				field.set(Modifier.isStatic(field.getModifiers()) ? null : ba.activity, vw);
			views.put(name, new ViewWrapperAndAnchor(vw));
			wire(ba, view, name);
		}
		if (view instanceof BALayout)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(ba, ((ViewGroup) view).getChildAt(i), views);
	}

	private static void wire(final BA ba, final View view, final String name) {
		if (ba.subExists(name + "_click"))
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, name + "_click");
				}
			});
		if (view instanceof CompoundButton)
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					ViewGroup parent = (ViewGroup) button.getParent();
					for (int i = 0; checked && button instanceof RadioButton && i < parent.getChildCount(); i++)
						if (parent.getChildAt(i) != button && parent.getChildAt(i) instanceof RadioButton)
							((RadioButton) parent.getChildAt(i)).setChecked(false);
					ba.raiseEvent(button, name + "_checkedchange", checked);
				}
			});
		if (view instanceof Spinner && ba.subExists(name + "_itemclick"))
			((Spinner) view).setOnItemSelectedListener(new SpinnerWrapper.Picks(ba, name + "_itemclick"));
		if (ba.subExists(name + "_touch"))
			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					ba.raiseEvent(v, name + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
	}
}
