// Stand-in for a status bar library of the app compiler: colours the activity's status bar.
package wrap;

import android.graphics.Color;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class WrapStatus {
    private BA ba;

    public void Initialize(BA ba) { this.ba = ba; }

    /** Sets the status bar to color, darkened by alpha (0 = as given, 255 = black). */
    public void setColorAlpha(int color, int alpha) {
        float a = 1 - alpha / 255f;
        android.view.Window w = ba.getActivity().getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.rgb((int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }
}
