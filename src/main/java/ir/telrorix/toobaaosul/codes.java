/*
 * Holds static helpers for the app's activities. The only working one takes two animation resource
 * names, finds their ids in the app's R.anim class by reflection, and applies them as the current
 * activity's transition through overridePendingTransition.
 */
package ir.telrorix.toobaaosul;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;

public class codes {

    private static codes mostCurrent = new codes();
    public Common __c = null;

    public main _main = null;
    public asli0 _asli0 = null;
    public tozihat _tozihat = null;
    public book0 _book0 = null;
    public open_file_osul _open_file_osul = null;
    public open_mabaniolama _open_mabaniolama = null;
    public open_fehrest _open_fehrest = null;
    public search_in_db _search_in_db = null;
    public fasl1darbare _fasl1darbare = null;
    public httputils2service _httputils2service = null;
    public internet_connect_test _internet_connect_test = null;
    public show_all_hashtak _show_all_hashtak = null;
    public show_daste_aparat _show_daste_aparat = null;
    public slidingpanels _slidingpanels = null;
    public starter _starter = null;
    public updatedatabase _updatedatabase = null;

    public static Object getObject() {
        // This module has no instance object to hand out, so the call fails at once.
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _setanimation(BA _ba, String _forward, String _backward) throws Exception {
        Reflection r = new Reflection();
        // Reads the app package from BA's static field, so the lookup targets this app's own R
        // class.
        String packageName = BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
        // Resolve the animation resource ids by name from the app's R.anim class
        int forward = (int) BA.ObjectToNumber(r.GetStaticField(packageName + ".R$anim", _forward));
        // An unknown name fails in GetStaticField before any transition is applied.
        int backward = (int) BA.ObjectToNumber(r.GetStaticField(packageName + ".R$anim", _backward));

        // Uses the process-level BA when there is one, so the activity found is the running one.
        r.Target = r.GetActivity((_ba.processBA != null ? _ba.processBA : _ba));
        // The declared parameter types let reflection find the overridePendingTransition(int, int)
        // overload. The empty string returned is the module's usual sub result.
        r.RunMethod4("overridePendingTransition", new Object[] { forward, backward }, new String[] { "java.lang.int", "java.lang.int" });

        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

}
