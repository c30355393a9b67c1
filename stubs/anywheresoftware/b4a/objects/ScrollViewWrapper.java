// Stand-in for the app compiler's runtime: a vertical scroll view holding one panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private int innerHeight;

    public void Initialize2(BA ba, int innerHeight, String eventName) {
        this.innerHeight = innerHeight;
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new ScrollView(ba.context));
        if (getObject().getChildCount() == 0)
            getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        // Only a Click handler is attached here; the real ScrollView also raises ScrollChanged
        // with the scroll position, which this stub never does.
        super.innerInitialize(ba, eventName, true);
    }

    /** The inner panel is as wide as the scroll view. */
    @Override
    public void setWidth(int width) {
        super.setWidth(width);
        getObject().getChildAt(0).getLayoutParams().width = width;
    }

    /** The panel inside the scroll view; its height is the scrolled height. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }
}
