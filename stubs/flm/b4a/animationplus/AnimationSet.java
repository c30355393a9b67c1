// Stand-in for the app compiler's animation library: animations that run together (android.view.animation.AnimationSet).
package flm.b4a.animationplus;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AnimationSet extends AbsObjectWrapper<android.view.animation.AnimationSet> {
    public void Initialize(boolean shareInterpolator) { setObject(new android.view.animation.AnimationSet(shareInterpolator)); }

    public void AddAnimation(AnimationPlusWrapper animation) { getObject().addAnimation(animation.getObject()); }

    public void setDuration(long duration) { getObject().setDuration(duration); }

    /** Keeps the views as the animation leaves them when it ends. */
    public void setPersistAfter(boolean persist) { getObject().setFillAfter(persist); }

    public void Start(View view) { view.startAnimation(getObject()); }
}
