// Stand-in for the app compiler's AppCompat library: the activity's support action bar.
package de.qualalor.objects.appcompat;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;

public class ACActionBar {
    private AppCompatActivity activity;

    public void Initialize(BA ba) { activity = (AppCompatActivity) ba.activity; }

    /** The action bar the activity has now; the setters change nothing while it has none. */
    private ActionBar bar() { return activity.getSupportActionBar(); }

    public void setShowUpIndicator(boolean show) {
        if (bar() != null) bar().setDisplayHomeAsUpEnabled(show);
    }

    public void setUpIndicatorDrawable(Drawable icon) {
        if (bar() != null) bar().setHomeAsUpIndicator(icon);
    }
}
