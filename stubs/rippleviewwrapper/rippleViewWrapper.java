// Stand-in for the app compiler's ripple view library: a view with text whose tap draws a ripple and raises Started, then Complete.
package rippleviewwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class rippleViewWrapper extends ViewWrapper<rippleViewWrapper.RippleView> {
    /** The view: a circle of the ripple colour grows from the touch point and fades out. */
    public static class RippleView extends TextView {
        static final int DURATION = 400;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float alphaFactor = 0.2f, x = -1, y;
        long start = -1;

        public RippleView(Context context) { this(context, null); }

        public RippleView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setGravity(Gravity.CENTER);
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                x = e.getX();
                y = e.getY();
            }
            return super.onTouchEvent(e);
        }

        void ripple(Runnable done) {
            if (x < 0) {
                x = getWidth() / 2f;
                y = getHeight() / 2f;
            }
            start = SystemClock.uptimeMillis();
            invalidate();
            postDelayed(done, DURATION);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (start < 0) return;
            float f = (SystemClock.uptimeMillis() - start) / (float) DURATION;
            if (f >= 1) {
                start = -1;
                x = -1;
                return;
            }
            int color = paint.getColor();
            paint.setAlpha((int) (255 * alphaFactor * (1 - f)));
            canvas.drawCircle(x, y, f * (float) Math.hypot(getWidth(), getHeight()), paint);
            paint.setColor(color);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new RippleView(ba.context));
        super.innerInitialize(ba, eventName, true);
        getObject().setOnClickListener(v -> {
            ba.raiseEvent(this, eventName + "_started");
            getObject().ripple(() -> ba.raiseEvent(this, eventName + "_complete"));
        });
    }

    public void setButtonText(String text) { getObject().setText(text); }

    public void setButtonTextSize(float size) { getObject().setTextSize(size); }

    public void setRippleColor(int color) { getObject().paint.setColor(color); }

    /** The ripple's opacity, 0 to 1. */
    public void setAlphaFactor(float factor) { getObject().alphaFactor = factor; }
}
