// Stand-in for the app compiler's AppCompat library: a menu (android.view.Menu) of a toolbar or activity.
package de.qualalor.objects.appcompat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {
    public ACMenuWrapper(Menu menu) { setObject(menu); }

    public ACMenuItemWrapper Add(int itemId, int order, CharSequence title, Bitmap icon) {
        return Add2(itemId, order, title, icon == null ? null : new BitmapDrawable(BA.applicationContext.getResources(), icon));
    }

    public ACMenuItemWrapper Add2(int itemId, int order, CharSequence title, Drawable icon) {
        ACMenuItemWrapper mi = new ACMenuItemWrapper();
        mi.setObject(getObject().add(Menu.NONE, itemId, order, title).setIcon(icon));
        return mi;
    }

    public ACMenuItemWrapper GetItem(int index) {
        ACMenuItemWrapper mi = new ACMenuItemWrapper();
        mi.setObject(getObject().getItem(index));
        return mi;
    }

    public int Size() { return getObject().size(); }

    public void Clear() { getObject().clear(); }
}
