// Stand-in for the app compiler's animation library: one animation (android.view.animation).
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
    /** Scales the view from (fromX, fromY) to (toX, toY) around its centre. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        // Unlike AnimationPlus, which raises AnimationStart and AnimationEnd events under
        // eventName, this stub ignores eventName and never raises them.
        setObject(new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void setRepeatCount(int count) { getObject().setRepeatCount(count); }

    public void setRepeatMode(int mode) { getObject().setRepeatMode(mode); }
}
