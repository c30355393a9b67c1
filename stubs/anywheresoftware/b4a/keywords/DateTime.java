// Stand-in for the app compiler's runtime: date and time keywords.
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static long getNow() { return System.currentTimeMillis(); }
}
