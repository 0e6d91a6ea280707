/*
 * Lays out the views of one screen by explicit top, left, width and height, using sizes times the
 * density factor and fractions of the layout width. After a global scale pass, each row's top is
 * chained to the bottom of the row above plus a 5-unit gap, so setters must keep this order. Views
 * are looked up by string key, and a key missing from the map makes `.vw` throw a
 * NullPointerException.
 */
package cw.notification.bar.designerscripts;

public class LS_tab_info {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _activity,anywheresoftware.b4a.keywords.LayoutValues _lv,
java.util.Map _phash, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vwlist, int _nwidth, int _nheight,float _scale) throws Exception{
// The rate is set before scaleAll so that pass uses it; the explicit setters below then override
// whichever properties they touch.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vwlist);
// Sizes are units times _scale, truncated by the int cast, e.g. 80 at scale 1.5 gives 120 px.
_vwlist.get("lbl_header").vw.setTop((int) (5.0*_scale));
_vwlist.get("lbl_header").vw.setHeight((int) (80.0*_scale));
_vwlist.get("lbl_weekstart").vw.setWidth((int) (0.33*_nwidth));
_vwlist.get("lbl_weekstart").vw.setHeight((int) (80.0*_scale));
_vwlist.get("lbl_weekstart").vw.setLeft((int) (0.02*_nwidth));
_vwlist.get("spn_weekstart").vw.setLeft((int) (0.35*_nwidth));
_vwlist.get("spn_weekstart").vw.setHeight((int) (80.0*_scale));
_vwlist.get("spn_weekstart").vw.setWidth((int) (0.65*_nwidth));
_vwlist.get("lbl_weekday").vw.setHeight((int) (80.0*_scale));
_vwlist.get("lbl_weekday").vw.setLeft((int) (0.02*_nwidth));
_vwlist.get("lbl_weekday").vw.setWidth((int) (0.33*_nwidth));
_vwlist.get("spn_weekday").vw.setHeight((int) (80.0*_scale));
_vwlist.get("spn_weekday").vw.setLeft((int) (0.35*_nwidth));
_vwlist.get("spn_weekday").vw.setWidth((int) (0.65*_nwidth));
_vwlist.get("pnl_weekoffset").vw.setHeight((int) (80.0*_scale));
_vwlist.get("pnl_weekoffset").vw.setLeft((int) (0.01*_nwidth));
_vwlist.get("pnl_weekoffset").vw.setWidth((int) (0.98*_nwidth));
_vwlist.get("rbtn_wdflt").vw.setHeight((int) (70.0*_scale));
// The two side buttons copy height and top from rbtn_wdflt, so they must run after its own
// setters.
_vwlist.get("rbtn_wm1").vw.setHeight(_vwlist.get("rbtn_wdflt").vw.getHeight());
_vwlist.get("rbtn_wp1").vw.setHeight(_vwlist.get("rbtn_wdflt").vw.getHeight());
_vwlist.get("rbtn_wdflt").vw.setTop((int) (5.0*_scale));
_vwlist.get("rbtn_wm1").vw.setTop(_vwlist.get("rbtn_wdflt").vw.getTop());
_vwlist.get("rbtn_wp1").vw.setTop(_vwlist.get("rbtn_wdflt").vw.getTop());

// Each width is right edge minus left edge; at 1000 px wide this gives 10–330, 340–650 and
// 660–970, leaving 10 px gaps.
_vwlist.get("rbtn_wm1").vw.setLeft((int) (0.01*_nwidth));
_vwlist.get("rbtn_wm1").vw.setWidth((int) (0.33*_nwidth-0.01*_nwidth));
_vwlist.get("rbtn_wdflt").vw.setLeft((int) (0.34*_nwidth));
_vwlist.get("rbtn_wdflt").vw.setWidth((int) (0.65*_nwidth-0.34*_nwidth));
_vwlist.get("rbtn_wp1").vw.setLeft((int) (0.66*_nwidth));
_vwlist.get("rbtn_wp1").vw.setWidth((int) (0.97*_nwidth-0.66*_nwidth));
// At scale 1 the header ends at 85, so the spinner and its label start at 90.
_vwlist.get("spn_weekstart").vw.setTop((int) (_vwlist.get("lbl_header").vw.getTop()+_vwlist.get("lbl_header").vw.getHeight()+5.0*_scale));
_vwlist.get("lbl_weekstart").vw.setTop(_vwlist.get("spn_weekstart").vw.getTop());
// Continuing the example, the offset panel starts at 175, the weekday row at 260 and the accent
// panel at 345.
_vwlist.get("pnl_weekoffset").vw.setTop((int) (_vwlist.get("spn_weekstart").vw.getTop()+_vwlist.get("spn_weekstart").vw.getHeight()+5.0*_scale));
_vwlist.get("lbl_weekday").vw.setTop((int) (_vwlist.get("pnl_weekoffset").vw.getTop()+_vwlist.get("pnl_weekoffset").vw.getHeight()+5.0*_scale));
_vwlist.get("spn_weekday").vw.setTop((int) (_vwlist.get("pnl_weekoffset").vw.getTop()+_vwlist.get("pnl_weekoffset").vw.getHeight()+5.0*_scale));
_vwlist.get("pnl_accentcol").vw.setTop((int) (_vwlist.get("spn_weekday").vw.getTop()+_vwlist.get("spn_weekday").vw.getHeight()+5.0*_scale));
_vwlist.get("pnl_accentcol").vw.setLeft((int) (0.01*_nwidth));
_vwlist.get("pnl_accentcol").vw.setWidth((int) (0.98*_nwidth));
_vwlist.get("pnl_accentcol").vw.setHeight((int) (135.0*_scale));
_vwlist.get("lbl_accentcol").vw.setTop((int) (5.0*_scale));
_vwlist.get("lbl_accentcol").vw.setLeft(_vwlist.get("lbl_weekstart").vw.getLeft());
_vwlist.get("lbl_accentcol").vw.setHeight((int) (40.0*_scale));
_vwlist.get("lbl_accentcol").vw.setWidth((int) (0.90*_nwidth));
_vwlist.get("tbut_accent").vw.setLeft((int) (0.01*_nwidth));
_vwlist.get("tbut_accent").vw.setTop((int) (_vwlist.get("lbl_accentcol").vw.getTop()+_vwlist.get("lbl_accentcol").vw.getHeight()+5.0*_scale));
// Copies the top set just above; the height copy below likewise follows its setter.
_vwlist.get("pnl_col_accent").vw.setTop(_vwlist.get("tbut_accent").vw.getTop());
_vwlist.get("tbut_accent").vw.setHeight((int) (80.0*_scale));
_vwlist.get("pnl_col_accent").vw.setHeight(_vwlist.get("tbut_accent").vw.getHeight());
_vwlist.get("tbut_accent").vw.setWidth(_vwlist.get("lbl_weekday").vw.getWidth());
// The button takes lbl_weekday's width (330 at 1000 px), so the swatch starts at 340 and, at 630
// wide, ends at 970.
_vwlist.get("pnl_col_accent").vw.setLeft((int) (_vwlist.get("tbut_accent").vw.getLeft()+_vwlist.get("tbut_accent").vw.getWidth()));
_vwlist.get("pnl_col_accent").vw.setWidth((int) (0.63*_nwidth));
// At scale 1 this row starts at 345 + 135 + 5 = 485.
_vwlist.get("cbx_compact").vw.setTop((int) (_vwlist.get("pnl_accentcol").vw.getTop()+_vwlist.get("pnl_accentcol").vw.getHeight()+5.0*_scale));
_vwlist.get("cbx_compact").vw.setLeft((int) (0.05*_nwidth));
_vwlist.get("cbx_compact").vw.setWidth((int) (0.95*_nwidth-0.05*_nwidth));
_vwlist.get("cbx_compact").vw.setHeight((int) (80.0*_scale));
// Help then starts at 570 and the rate button at 655; their left and width keep the values from
// scaleAll.
_vwlist.get("lbl_help").vw.setTop((int) (_vwlist.get("cbx_compact").vw.getTop()+_vwlist.get("cbx_compact").vw.getHeight()+5.0*_scale));
_vwlist.get("lbl_help").vw.setHeight((int) (80.0*_scale));
_vwlist.get("btn_rate").vw.setTop((int) (_vwlist.get("lbl_help").vw.getTop()+_vwlist.get("lbl_help").vw.getHeight()+5.0*_scale));
_vwlist.get("btn_rate").vw.setHeight((int) (80.0*_scale));
}
}
