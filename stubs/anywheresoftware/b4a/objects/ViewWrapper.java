// Stand-in for the app compiler's runtime: the base of view wrappers (position, size, colours, click event).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Subclasses create their view unless keepOldObject, then call this to attach the events. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        T v = getObject();
        if (v.getId() == View.NO_ID) v.setId(++lastId);
        // Only Click gets a listener here; the real view wrapper also raises LongClick when an
        // eventName_longclick sub exists, which this stub never does.
        if (ba.subExists(eventName + "_click")) v.setOnClickListener(x -> ba.raiseEvent(this, eventName + "_click"));
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) {
            lp = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
            getObject().setLayoutParams(lp);
        }
        return lp;
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof AbsoluteLayout.LayoutParams) ((AbsoluteLayout.LayoutParams) lp).x = left;
        else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
        getObject().requestLayout();
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof AbsoluteLayout.LayoutParams) return ((AbsoluteLayout.LayoutParams) lp).x;
        if (lp instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
        return getObject().getLeft();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof AbsoluteLayout.LayoutParams) ((AbsoluteLayout.LayoutParams) lp).y = top;
        else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        getObject().requestLayout();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof AbsoluteLayout.LayoutParams) return ((AbsoluteLayout.LayoutParams) lp).y;
        if (lp instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return getObject().getTop();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }

    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }

    public void BringToFront() { getObject().bringToFront(); }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null) {
            parent.removeView(getObject());
            parent.addView(getObject(), 0);
        }
    }

    public void Invalidate() { getObject().invalidate(); }

    public void setColor(int color) { getObject().setBackgroundColor(color); }

    public void setBackground(Drawable drawable) { getObject().setBackground(drawable); }

    public Drawable getBackground() { return getObject().getBackground(); }

    public void SetBackgroundImage(Bitmap bitmap) { SetBackgroundImageNew(bitmap); }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }
}
