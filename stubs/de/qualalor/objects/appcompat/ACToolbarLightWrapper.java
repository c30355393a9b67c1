// Stand-in for the app compiler's AppCompat library: a toolbar (androidx Toolbar) that raises MenuItemClick and NavigationItemClick.
package de.qualalor.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new Toolbar(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    /** Menu item taps raise MenuItemClick(item); the navigation icon raises NavigationItemClick. */
    public void InitMenuListener() {
        getObject().setOnMenuItemClickListener(item -> {
            ba.raiseEvent(this, eventName + "_menuitemclick", AbsObjectWrapper.ConvertToWrapper(new ACMenuItemWrapper(), item));
            return true;
        });
        getObject().setNavigationOnClickListener(v -> ba.raiseEvent(this, eventName + "_navigationitemclick"));
    }

    public void SetAsActionBar(BA ba) { ((AppCompatActivity) ba.activity).setSupportActionBar(getObject()); }

    public void setTitle(CharSequence title) { getObject().setTitle(title); }

    public void setSubTitle(CharSequence subTitle) { getObject().setSubtitle(subTitle); }

    public void setNavigationIconDrawable(Drawable icon) { getObject().setNavigationIcon(icon); }

    public ACMenuWrapper getMenu() { return new ACMenuWrapper(getObject().getMenu()); }

    public void AddView(View view, int width, int height, int gravity) {
        getObject().addView(view, new Toolbar.LayoutParams(width, height, gravity));
    }

    /** Every view inside the toolbar, at any depth. */
    public BA.IterableList GetAllViewsRecursive() {
        BA.IterableList list = new BA.IterableList();
        addAll(getObject(), list);
        return list;
    }

    private static void addAll(ViewGroup group, BA.IterableList list) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            list.add(v);
            if (v instanceof ViewGroup) addAll((ViewGroup) v, list);
        }
    }
}
