// Stand-in for the app compiler's runtime: the absolute-position layout that activities and panels use.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) { super(context); }

    public BALayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public static void setDeviceScale(float scale) {
        anywheresoftware.b4a.keywords.Common.Density = scale;
    }
}
