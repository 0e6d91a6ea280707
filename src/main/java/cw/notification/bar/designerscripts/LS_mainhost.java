/*
 * Lays out the main host screen by setting a scale rate of 0.3 and scaling every view in the map;
 * no view is moved or resized individually.
 */
package cw.notification.bar.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mainhost {

	public static void LS_general(BA ba, View activity, LayoutValues layoutValues, 
			Map _variantsmap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layoutBuilderMap, 
			int width, int height, float scale) throws Exception 
	{
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(layoutBuilderMap);
	}


}
