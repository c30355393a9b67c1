// Stand-in for the app compiler's runtime: access to the app's resources by type and name.
package anywheresoftware.b4a.object;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    public int GetResourceId(String type, String name) {
        return BA.applicationContext.getResources().getIdentifier(name, type, BA.packageName);
    }

    public Drawable GetDrawable(String name) {
        return BA.applicationContext.getDrawable(GetResourceId("drawable", name));
    }
}
