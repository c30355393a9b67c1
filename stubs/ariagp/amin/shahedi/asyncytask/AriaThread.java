// Stand-in for the app compiler's "asyncytask" library: the update screen only sets one up and never runs it.
package ariagp.amin.shahedi.asyncytask;

import anywheresoftware.b4a.BA;

public class AriaThread {
    public void Initialize(BA ba, String eventName) {
    }
}
