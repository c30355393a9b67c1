// Stand-in for the app compiler's AppCompat library: a search view (androidx SearchView), kept in mSearchView.
package de.qualalor.objects.appcompat;

import androidx.appcompat.widget.SearchView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACSearchViewWrapper extends ViewWrapper<SearchView> {
    private SearchView mSearchView;

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new SearchView(ba.context));
        mSearchView = getObject();
        // Unlike the AppCompat library's search view, which raises QueryChanged and
        // QuerySubmitted, this stub sets no listener and raises no events.
        super.innerInitialize(ba, eventName, true);
    }
}
