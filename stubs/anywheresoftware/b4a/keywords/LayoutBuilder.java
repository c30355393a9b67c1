// Stand-in for the app compiler's runtime: loads a layout (res/layout/<name>.xml), binds its views to the
// module's fields and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
    }

    private static double scaleRate;
    private static int width, height;

    /** Inflates the layout into parent, binds each tagged view to field "_" + tag and runs LS_<name>. */
    public static void loadLayout(String name, BA ba, ViewGroup parent, int parentWidth, int parentHeight) throws Exception {
        // The name is looked up as an Android layout resource, unlike B4A, which reads the .bal
        // layout file packed in the app's assets.
        name = name.toLowerCase(BA.cul).replaceFirst("\\.bal$", "");
        int id = ba.context.getResources().getIdentifier(name, "layout", BA.packageName);
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        int before = parent.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, parent, true);
        Map<String, ViewWrapperAndAnchor> views = new HashMap<>();
        for (int i = before; i < parent.getChildCount(); i++) bind(ba, parent.getChildAt(i), views);
        width = parentWidth;
        height = parentHeight;
        // The LayoutValues argument is always null here, where B4A passes the screen variant it
        // chose for the layout.
        Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, null, new HashMap<String, Object>(), views, parentWidth, parentHeight, Common.Density);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, View v, Map<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getTag() instanceof String) {
            String name = ((String) v.getTag()).toLowerCase(BA.cul);
            Field f = null;
            try {
                f = Class.forName(ba.className).getField("_" + name);
            } catch (NoSuchFieldException e) {
                // a view the module has no field for
            }
            ViewWrapper w = f != null && ViewWrapper.class.isAssignableFrom(f.getType())
                    ? (ViewWrapper) f.getType().getDeclaredConstructor().newInstance() : new ConcreteViewWrapper();
            w.setObject(v);
            w.innerInitialize(ba, name, true);
            if (f != null && f.getType().isInstance(w)) f.set(ba.activity, w);
            views.put(name, new ViewWrapperAndAnchor(w));
        }
        if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) bind(ba, g.getChildAt(i), views);
        }
    }

    public static void setScaleRate(double rate) { scaleRate = rate; }

    /** Scales every view's position, size and text by 1 + rate * (screen size / 320x430 dip - 1). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double delta = (width + height) / (750 * Common.Density) - 1;
        double scale = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> w = a.vw;
            ViewGroup.LayoutParams lp = w.getObject().getLayoutParams();
            if (lp instanceof AbsoluteLayout.LayoutParams) {
                w.setLeft((int) (w.getLeft() * scale));
                w.setTop((int) (w.getTop() * scale));
            }
            if (lp.width > 0) w.setWidth((int) (lp.width * scale));
            if (lp.height > 0) w.setHeight((int) (lp.height * scale));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }

    public static boolean isPortrait() { return height >= width; }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
    }
}
