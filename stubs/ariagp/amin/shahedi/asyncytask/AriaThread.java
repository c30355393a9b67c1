// Stand-in for the app compiler's "asyncytask" library: a thread that raises its events in a module.
package ariagp.amin.shahedi.asyncytask;

import anywheresoftware.b4a.BA;

public class AriaThread {
    BA ba;
    String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }
}
