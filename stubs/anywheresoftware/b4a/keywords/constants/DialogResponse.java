// Stand-in for the app compiler's runtime: the answers of a modal dialog (the DialogInterface button ids).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
