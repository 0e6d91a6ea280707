/*
 * Stand-in for the B4A runtime, written for this project from its callers: a strip of tab titles over
 * one page at a time. Each LoadLayout adds a page and its title; tapping a title shows its page. The
 * field tabStrip and its field tabsContainer (the titles) are read by reflection.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<BALayout> {
	public TabStrip tabStrip;
	private final ArrayList<BALayout> pages = new ArrayList<BALayout>();

	public static class TabStrip extends HorizontalScrollView {
		private final LinearLayout tabsContainer;
		private boolean shouldExpand;

		TabStrip(Context context) {
			super(context);
			tabsContainer = new LinearLayout(context);
			addView(tabsContainer);
		}

		public void setShouldExpand(boolean shouldExpand) {
			this.shouldExpand = shouldExpand;
			setFillViewport(shouldExpand);
		}
	}

	@Override
	public void setObject(BALayout host) {
		super.setObject(host);
		tabStrip = new TabStrip(host.getContext());
		tabStrip.setBackgroundColor(0xFF303F9F);
		host.addView(tabStrip, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(48)));
	}

	public void LoadLayout(String layout, CharSequence title) throws Exception {
		BALayout host = getObject();
		int top = Common.DipToCurrent(48);
		BALayout page = new BALayout(host.getContext());
		host.addView(page, new BALayout.LayoutParams(0, top, extent(host, true), extent(host, false) - top));
		TextView label = new TextView(host.getContext());
		label.setText(title);
		label.setGravity(Gravity.CENTER);
		final int index = pages.size();
		label.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				select(index);
			}
		});
		tabStrip.tabsContainer.addView(label, new LinearLayout.LayoutParams(tabStrip.shouldExpand ? 0 : top * 2, LinearLayout.LayoutParams.MATCH_PARENT, tabStrip.shouldExpand ? 1 : 0));
		pages.add(page);
		LayoutBuilder.loadLayout(layout, ba, page);
		select(0);
	}

	/**
	 * Changes pages only by hiding all but one, so only a tap on a title switches them, while
	 * B4A's TabStripViewPager also lets the user swipe between pages.
	 */
	private void select(int index) {
		for (int i = 0; i < pages.size(); i++) {
			pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
			((TextView) tabStrip.tabsContainer.getChildAt(i)).setTextColor(i == index ? Color.WHITE : 0xFF9FA8DA);
		}
	}
}
