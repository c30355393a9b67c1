// Stand-in for the app compiler's runtime: service helpers.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** The app has no starter service, so the activity goes on at once (true: it posts its own layout poll). */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean fromService) {
            return true;
        }
    }
}
