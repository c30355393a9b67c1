package ir.telrorix.toobaaosul;

import android.app.Activity;

public class fasl1darbare extends Activity {
    public static int _shoroo = 0;
    public static int _etmam = 0;
    public static String _onvan2 = "";

    public static Class<?> getObject() {
        return fasl1darbare.class;
    }
}
