// Stand-in for the app compiler's runtime: a list.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() { setObject(new ArrayList<>()); }

    public void Add(Object item) { getObject().add(item); }

    public Object Get(int index) { return getObject().get(index); }

    public int getSize() { return getObject().size(); }

    public int IndexOf(Object item) { return getObject().indexOf(item); }

    public void Clear() { getObject().clear(); }
}
