// Stand-in for the app compiler's runtime: a side menu that slides in over the activity from its left or right edge.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class SlidingMenuWrapper extends AbsObjectWrapper<BALayout> {
    public static final int RIGHT = 1;
    private final PanelWrapper menu = new PanelWrapper();
    private int mode, behindOffset;

    /** A hidden layer over the whole activity: the menu panel, and beside it the strip of the screen that closes it. */
    public void Initialize(BA ba, String eventName) {
        BALayout layer = new BALayout(ba.context);
        layer.setBackgroundColor(0x66000000);
        layer.setVisibility(View.GONE);
        // A tap on the strip hides the layer at once, with no slide-out, and only ShowMenu opens
        // the menu; the real sliding menu animates both ways and also follows a swipe.
        layer.setOnClickListener(v -> layer.setVisibility(View.GONE));
        menu.Initialize(ba, "");
        menu.getObject().setClickable(true);
        layer.addView(menu.getObject());
        ((ViewGroup) ba.activity.findViewById(android.R.id.content)).addView(layer,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setObject(layer);
    }

    public PanelWrapper getMenu() { return menu; }

    /** The width of the screen strip the open menu leaves uncovered. */
    public void setBehindOffset(int offset) { behindOffset = offset; }

    public void setMode(int mode) { this.mode = mode; }

    public void ShowMenu() {
        int width = ((View) getObject().getParent()).getWidth() - behindOffset;
        menu.getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT,
                mode == RIGHT ? behindOffset : 0, 0));
        getObject().setVisibility(View.VISIBLE);
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, mode == RIGHT ? 1 : -1, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        slide.setDuration(250);
        menu.getObject().startAnimation(slide);
    }
}
