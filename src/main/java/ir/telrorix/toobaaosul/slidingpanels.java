/*
 * Keeps a ring of panels in one _slidingdata record and swaps the visible one with a pair of
 * animations. _changepanel shows the target, starts both animations and moves currentPanel at
 * once. _animationend must then be called to hide the others, because _changepanel hides nothing.
 * Initialize leaves the panel array empty, so panels must be added before any change.
 */
package ir.telrorix.toobaaosul;

import android.view.animation.Animation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Code module: panels that take turns in one place. The next panel slides in from the right while the current one
 * leaves to the left (LeftAnimations), or the previous one comes in from the left (RightAnimations).
 */
public class slidingpanels {
public static class _slidingdata{
public boolean IsInitialized;
public PanelWrapper[] panels;
public int currentPanel;
public int targetPanel;
// Index 0 moves the panel that leaves, index 1 the panel that comes in.
public Animation[] LeftAnimations;
public Animation[] RightAnimations;
public void Initialize() {
IsInitialized = true;
panels = new PanelWrapper[0];
currentPanel = 0;
targetPanel = -1;
LeftAnimations = new Animation[2];
RightAnimations = new Animation[2];
}}
/**
 * Slides in the next panel (right) or the previous one, wrapping around at the ends.
 */
public static String _changepanel(BA _ba, _slidingdata _sd, boolean _right) throws Exception{
int _n = _sd.panels.length;
// Adding n-1 is a step of -1 modulo n that never goes negative. With 3 panels, going left from 0
// gives (0+2)%3 = 2 and going right from 2 gives 3%3 = 0. n must be above zero.
int _next = (_sd.currentPanel + (_right ? 1 : _n - 1)) % _n;
Animation[] _anims = _right ? _sd.LeftAnimations : _sd.RightAnimations;
_sd.panels[_next].setVisible(true);
_sd.panels[_sd.currentPanel].getObject().startAnimation(_anims[0]);
_sd.panels[_next].getObject().startAnimation(_anims[1]);
_sd.currentPanel = _next;
return "";
}
/**
 * Hides every panel but the current one, once a slide has ended.
 */
public static String _animationend(BA _ba, _slidingdata _sd) throws Exception{
for (int _i = 0; _i < _sd.panels.length; _i++) _sd.panels[_i].setVisible(_i == _sd.currentPanel);
return "";
}
}
