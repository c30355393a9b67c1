// Stand-in for the app compiler's runtime: a map; MyMap keeps its keys in insertion order.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
    public static class MyMap extends LinkedHashMap<Object, Object> {
    }
}
