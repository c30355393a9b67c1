// Stand-in for the app compiler's AppCompat library: one menu item (android.view.MenuItem).
package de.qualalor.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public static final int SHOW_AS_ACTION_ALWAYS = MenuItem.SHOW_AS_ACTION_ALWAYS;

    public int getId() { return getObject().getItemId(); }

    public String getTitle() { return String.valueOf(getObject().getTitle()); }

    public void setIcon(Drawable icon) { getObject().setIcon(icon); }

    public void setShowAsAction(int mode) { getObject().setShowAsAction(mode); }
}
