package de.qualalor.navdrawer;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("SlideDrawable")
public class SlideDrawableWrapper extends AbsObjectWrapper<SlideDrawable> {
    public void Initialize(Drawable base) {
        SlideDrawable sd = new SlideDrawable(base);
        // Float division gives about 0.333. Integer 1/3 would give 0.
        sd.setOffsetBy(1.f / 3);
        setObject(sd);
    }


    /**
     * Sets the relative offset of the wrapped drawable.
     * The default value is 1/3.
     */
    public void setOffsetBy(float value) {
        // Initialize must be called first, since this works on the wrapped drawable.
        getObject().setOffsetBy(value);
    }

    /**
     * Sets the absolute offset of the wrapped drawable.
     */
    public void setOffset(float value) {
        getObject().setOffset(value);
    }

    public float getOffset() {
        return getObject().getOffset();
    }

}
