/*
 * Wraps another drawable and draws it shifted left by offset × offsetBy × its width, while size,
 * alpha, color filter and opacity pass straight through to it. The owner drives the motion through
 * setOffset, and both setters invalidate so the next frame redraws.
 */
package de.qualalor.navdrawer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a base drawable slid to the left by offset times offsetBy of its width, as a navigation
 * drawer indicator slides while the drawer opens (offset 0 closed, 1 open).
 */
public class SlideDrawable extends Drawable {
    private final Drawable base;
    private float offset;
    /**
     * Starts at 0, so the drawable does not move until setOffsetBy is called.
     */
    private float offsetBy;

    public SlideDrawable(Drawable base) {
        this.base = base;
    }

    public void setOffsetBy(float offsetBy) {
        this.offsetBy = offsetBy;
        invalidateSelf();
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidateSelf();
    }

    public float getOffset() {
        return offset;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the translation from reaching anything drawn later on the same
        // canvas.
        canvas.save();
        // With a width of 48 px, offsetBy 0.33 and offset 1, the base is drawn 15.84 px to the
        // left; at offset 0 it does not move.
        canvas.translate(-offsetBy * getBounds().width() * offset, 0);
        base.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The base takes the same bounds, so the translation in draw is the only thing that moves
        // it.
        base.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return base.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return base.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        base.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        base.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return base.getOpacity();
    }
}
