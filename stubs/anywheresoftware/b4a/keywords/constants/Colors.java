// Stand-in for the app compiler's runtime: colour constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Yellow = 0xFFFFFF00,
            Transparent = 0;

    public static int RGB(int r, int g, int b) { return ARGB(255, r, g, b); }

    public static int ARGB(int a, int r, int g, int b) { return android.graphics.Color.argb(a, r, g, b); }
}
