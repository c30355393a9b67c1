// Stand-in for the app compiler's "LVCircularCD" library: a spinning disc that shows work in progress.
package de.donmanfred;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LVCircularCDWrapper extends ViewWrapper<View> {
    /** The view; layouts name it de.donmanfred.LVCircularCDWrapper$LVCircularCD. */
    public static class LVCircularCD extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public LVCircularCD(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f;
            paint.setStrokeWidth(r / 8);
            paint.setColor(Color.rgb(46, 109, 164));
            canvas.drawCircle(cx, cy, r * 0.85f, paint);
            canvas.drawCircle(cx, cy, r * 0.2f, paint);
            float turn = SystemClock.uptimeMillis() % 1000 * 0.36f;
            paint.setColor(Color.rgb(220, 236, 251));
            canvas.drawArc(cx - r * 0.55f, cy - r * 0.55f, cx + r * 0.55f, cy + r * 0.55f, turn, 90, false, paint);
            postInvalidateOnAnimation();
        }
    }
}
