// Stand-in for the app compiler's runtime: drawing on bitmaps, and the bitmap wrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Draws on the bitmap, which must be mutable. */
    public void Initialize2(Bitmap bitmap) { canvas = new Canvas(bitmap); }

    /** Draws the src part of the bitmap (all of it when null) stretched over dest. */
    public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) { canvas.drawBitmap(bitmap, src, dest, paint); }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(x, y, radius, paint);
    }

    /** textSize is in the units of a label's text size; y is the text's baseline. */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * ba.context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) { setObject(new Rect(left, top, right, bottom)); }
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                setObject(BitmapFactory.decodeStream(in));
            }
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() { return getObject().getWidth(); }

        public int getHeight() { return getObject().getHeight(); }
    }
}
