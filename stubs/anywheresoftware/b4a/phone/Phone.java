// Stand-in for the app compiler's phone library: device information.
package anywheresoftware.b4a.phone;

public class Phone {
    public static int getSdkVersion() { return android.os.Build.VERSION.SDK_INT; }
}
