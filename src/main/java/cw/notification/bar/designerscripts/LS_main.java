/*
 * Lays out the main screen from top to bottom. After scaling every view, it centers the heading
 * label and places two overlapping host panels of the same size. It fills a four-by-three grid of
 * image views whose sizes come from pnl_stylehost, and stacks a button and three rows of labels
 * and panels beneath the hosts. Most positions are read back from views set earlier in the method,
 * so the order of the statements is part of the layout.
 */
package cw.notification.bar.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_main {

	public static void LS_general(BA ba, View activity, LayoutValues layoutValues, 
			Map _variantsmap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layoutBuilderMap, 
			int width, int height, float scale) throws Exception 
	{
		// The rate is set before scaleAll so that the scaling pass uses 0.3.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(layoutBuilderMap);
		
		// Width and height must be set before the next line reads the width to center the label.
		// With a width of 720, the label is 684 wide and left = 360 - 342 = 18.
		layoutBuilderMap.get("lbl_choosecol").vw.setWidth((int)(0.95*width));
		layoutBuilderMap.get("lbl_choosecol").vw.setHeight((int)(0.05*height));
		layoutBuilderMap.get("lbl_choosecol").vw.setLeft((int)(0.5*width-(((ViewWrapper<?>)layoutBuilderMap.get("lbl_choosecol").vw).getWidth()/2)));
		// Because the panel is exactly the full width, the centering step gives left = 0.
		layoutBuilderMap.get("pnl_stylehost").vw.setWidth((int)(1*width));
		layoutBuilderMap.get("pnl_stylehost").vw.setLeft((int)(0.5*width-(((ViewWrapper<?>)layoutBuilderMap.get("pnl_stylehost").vw).getWidth()/2)));
		layoutBuilderMap.get("pnl_stylehost").vw.setTop((int)(0.1*height));
		// The top is 10% of the height and the height is 40%, so the bottom sits at half the
		// screen. With a height of 1280, top = 128 and height = 640 - 128 = 512.
		layoutBuilderMap.get("pnl_stylehost").vw.setHeight((int)(0.5*height-(0.1*height)));
		// pnl_stylehostsingle gets the same box as pnl_stylehost, so both occupy the same area.
		layoutBuilderMap.get("pnl_stylehostsingle").vw.setWidth((int)(1*width));
		layoutBuilderMap.get("pnl_stylehostsingle").vw.setLeft((int)(0.5*width-(((ViewWrapper<?>)layoutBuilderMap.get("pnl_stylehostsingle").vw).getWidth()/2)));
		layoutBuilderMap.get("pnl_stylehostsingle").vw.setTop((int)(0.1*height));
		layoutBuilderMap.get("pnl_stylehostsingle").vw.setHeight((int)(0.5*height-(0.1*height)));
		// Image views 1 to 4 form the first row. The other rows copy the top of their first view,
		// so each row leader must be set before the rest of its row.
		layoutBuilderMap.get("imageview1").vw.setTop((int)(0*height));
		layoutBuilderMap.get("imageview2").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getTop());
		layoutBuilderMap.get("imageview3").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getTop());
		layoutBuilderMap.get("imageview4").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getTop());
		// The second row starts a third of the way down the host panel's height, so it depends on
		// the height set earlier. With a height of 512, 512/3.0 = 170.67 truncates to 170.
		layoutBuilderMap.get("imageview5").vw.setTop((int)(((ViewWrapper<?>)layoutBuilderMap.get("pnl_stylehost").vw).getHeight()/3.0));
		layoutBuilderMap.get("imageview6").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("imageview5").vw).getTop());
		layoutBuilderMap.get("imageview7").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("imageview5").vw).getTop());
		layoutBuilderMap.get("imageview8").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("imageview5").vw).getTop());
		// The third row starts at two thirds of the host height. With 512 that is 341.33,
		// truncated to 341.
		layoutBuilderMap.get("imageview9").vw.setTop((int)(((ViewWrapper<?>)layoutBuilderMap.get("pnl_stylehost").vw).getHeight()/3.0*2));
		layoutBuilderMap.get("imageview10").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("imageview9").vw).getTop());
		layoutBuilderMap.get("imageview11").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("imageview9").vw).getTop());
		layoutBuilderMap.get("imageview12").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("imageview9").vw).getTop());
		// Each cell is a quarter of the host width, and the other eleven views copy imageview1, so
		// all cells match. With a width of 720 each cell is 180 wide.
		layoutBuilderMap.get("imageview1").vw.setWidth((int)(((ViewWrapper<?>)layoutBuilderMap.get("pnl_stylehost").vw).getWidth()/4.0));
		layoutBuilderMap.get("imageview2").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview3").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview4").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview5").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview6").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview7").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview8").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview9").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview10").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview11").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		layoutBuilderMap.get("imageview12").vw.setWidth(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getWidth());
		// Each cell is a third of the host height, so three rows fill it exactly. With a height of
		// 512 each cell is 170 high.
		layoutBuilderMap.get("imageview1").vw.setHeight((int)(((ViewWrapper<?>)layoutBuilderMap.get("pnl_stylehost").vw).getHeight()/3.0));
		layoutBuilderMap.get("imageview2").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview3").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview4").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview5").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview6").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview7").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview8").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview9").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview10").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview11").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		layoutBuilderMap.get("imageview12").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("imageview1").vw).getHeight());
		// The columns are placed at fractions of the full width rather than the host width; they
		// line up with the cells only because the host is full width. With 720 the columns start
		// at 0, 180, 360 and 540.
		layoutBuilderMap.get("imageview1").vw.setLeft((int)(0*width));
		layoutBuilderMap.get("imageview2").vw.setLeft((int)(0.25*width));
		layoutBuilderMap.get("imageview3").vw.setLeft((int)(0.5*width));
		layoutBuilderMap.get("imageview4").vw.setLeft((int)(0.75*width));
		layoutBuilderMap.get("imageview5").vw.setLeft((int)(0*width));
		layoutBuilderMap.get("imageview6").vw.setLeft((int)(0.25*width));
		layoutBuilderMap.get("imageview7").vw.setLeft((int)(0.5*width));
		layoutBuilderMap.get("imageview8").vw.setLeft((int)(0.75*width));
		layoutBuilderMap.get("imageview9").vw.setLeft((int)(0*width));
		layoutBuilderMap.get("imageview10").vw.setLeft((int)(0.25*width));
		layoutBuilderMap.get("imageview11").vw.setLeft((int)(0.5*width));
		layoutBuilderMap.get("imageview12").vw.setLeft((int)(0.75*width));
		// The label ends 2% of the height above the host panel's top, which needs the label height
		// and host top set first. With a height of 1280: 128 - 25.6 - 64 = 38.4, truncated to 38.
		layoutBuilderMap.get("lbl_choosecol").vw.setTop((int)(((((ViewWrapper<?>)layoutBuilderMap.get("pnl_stylehost").vw).getTop()))-0.02*height-(((ViewWrapper<?>)layoutBuilderMap.get("lbl_choosecol").vw).getHeight())));
		// The button sits 1% of the height below the host panel's bottom. With 1280: 128 + 512 +
		// 12.8 = 652.8, truncated to 652.
		layoutBuilderMap.get("btn_override").vw.setTop((int)(((((ViewWrapper<?>)layoutBuilderMap.get("pnl_stylehost").vw).getTop()+((ViewWrapper<?>)layoutBuilderMap.get("pnl_stylehost").vw).getHeight()))+0.01*height));
		layoutBuilderMap.get("btn_override").vw.setHeight((int)(0.1*height));
		// The same gap of 1% is used below the button. With 1280: 652 + 128 + 12.8 = 792.8, giving
		// 792, with a height of 128.
		layoutBuilderMap.get("pnl_col_text").vw.setTop((int)(((((ViewWrapper<?>)layoutBuilderMap.get("btn_override").vw).getTop()+((ViewWrapper<?>)layoutBuilderMap.get("btn_override").vw).getHeight()))+0.01*height));
		layoutBuilderMap.get("pnl_col_text").vw.setHeight((int)(0.1*height));
		// lbl_col_text takes the exact box height and top of pnl_col_text, so the label and panel
		// share one row.
		layoutBuilderMap.get("lbl_col_text").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("pnl_col_text").vw).getHeight());
		layoutBuilderMap.get("lbl_col_text").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("pnl_col_text").vw).getTop());
		// These heights copy down a chain from lbl_col_text, so all three rows and their panels
		// end up 128 high when the height is 1280.
		layoutBuilderMap.get("lbl_col_back").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_text").vw).getHeight());
		layoutBuilderMap.get("lbl_col_border").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_back").vw).getHeight());
		layoutBuilderMap.get("pnl_col_back").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_back").vw).getHeight());
		layoutBuilderMap.get("pnl_col_border").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("pnl_col_back").vw).getHeight());
		// The back row starts 1% below the text row: 792 + 128 + 12.8 gives 932. Its panel then
		// copies that top.
		layoutBuilderMap.get("lbl_col_back").vw.setTop((int)(((((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_text").vw).getTop()+((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_text").vw).getHeight()))+0.01*height));
		layoutBuilderMap.get("pnl_col_back").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_back").vw).getTop());
		// The border row follows the same way: 932 + 128 + 12.8 gives 1072. With a height of 128
		// it ends at 1200, inside 1280.
		layoutBuilderMap.get("lbl_col_border").vw.setTop((int)(((((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_back").vw).getTop()+((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_back").vw).getHeight()))+0.01*height));
		layoutBuilderMap.get("pnl_col_border").vw.setTop(((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_border").vw).getTop());
		layoutBuilderMap.get("lbl_col_border").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("lbl_col_back").vw).getHeight());
		layoutBuilderMap.get("pnl_col_border").vw.setHeight(((ViewWrapper<?>)layoutBuilderMap.get("pnl_col_back").vw).getHeight());
	}


}
