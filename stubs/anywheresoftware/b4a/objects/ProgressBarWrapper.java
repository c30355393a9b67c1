// Stand-in for the app compiler's runtime: a progress bar (horizontal in layouts).
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    public void setProgress(int progress) { getObject().setProgress(progress); }
}
