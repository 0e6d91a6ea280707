/*
 * Stand-in for the B4A runtime, written for this project from its callers: a view wrapper. Left, Top,
 * Width and Height are the view's BALayout values, known before Android lays the view out.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	public BA ba;

	/** The view's width or height: its own value, else what its parent leaves it, else its laid-out size. */
	public static int extent(View view, boolean width) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int size = lp == null ? -1 : width ? lp.width : lp.height;
		if (size >= 0)
			return size;
		if (size == ViewGroup.LayoutParams.MATCH_PARENT && view.getParent() instanceof View) {
			BALayout.LayoutParams at = lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : new BALayout.LayoutParams(0, 0, 0, 0);
			return extent((View) view.getParent(), width) - (width ? at.left : at.top);
		}
		return width ? view.getWidth() : view.getHeight();
	}

	private BALayout.LayoutParams place() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (!(lp instanceof BALayout.LayoutParams))
			getObject().setLayoutParams(lp = new BALayout.LayoutParams(0, 0, lp == null ? -2 : lp.width, lp == null ? -2 : lp.height));
		return (BALayout.LayoutParams) lp;
	}

	public int getLeft() {
		return place().left;
	}

	public int getTop() {
		return place().top;
	}

	public int getWidth() {
		return extent(getObject(), true);
	}

	public int getHeight() {
		return extent(getObject(), false);
	}

	public void setLeft(int left) {
		place().left = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		place().top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void BringToFront() {
		getObject().bringToFront();
	}
}
