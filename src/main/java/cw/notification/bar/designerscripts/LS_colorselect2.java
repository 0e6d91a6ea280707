/*
 * Lays out the color-selection screen by scaling every view at a rate of 0.3 and then stretching
 * the single panel pnl_colselect over the whole area it is given.
 */
package cw.notification.bar.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_colorselect2 {

	public static void LS_general(BA ba, View activity, LayoutValues layoutValues, 
			Map _variantsmap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layoutBuilderMap, 
			int width, int height, float scale) throws Exception 
	{
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(layoutBuilderMap);
		
		// The factor (1-(0)) is just 1, so a 720 by 1280 area gives left 0, top 0, width 720 and
		// height 1280.
		layoutBuilderMap.get("pnl_colselect").vw.setLeft((int)(0*width));
		((ViewWrapper<?>)layoutBuilderMap.get("pnl_colselect").vw).setWidth((int)((1-(0))*width));
		layoutBuilderMap.get("pnl_colselect").vw.setTop((int)(0*height));
		((ViewWrapper<?>)layoutBuilderMap.get("pnl_colselect").vw).setHeight((int)((1-(0))*height));
	}


}
