// Stand-in for the app compiler's runtime: gravity constants.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER = android.view.Gravity.CENTER, FILL = android.view.Gravity.FILL;
}
