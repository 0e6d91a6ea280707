/* Stand-in for the B4A runtime, written for this project from its callers: a canvas over a bitmap, with bitmap and rect wrappers. */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	private Canvas canvas;

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public void setLeft(int left) {
			getObject().left = left;
		}

		public void setTop(int top) {
			getObject().top = top;
		}

		public void setWidth(int width) {
			getObject().right = getObject().left + width;
		}

		public void setHeight(int height) {
			getObject().bottom = getObject().top + height;
		}
	}

	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
	}

	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		return paint;
	}

	public void DrawBitmap(Bitmap bitmap, Rect source, Rect destination) {
		canvas.drawBitmap(bitmap, source, destination, null);
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
	}
}
