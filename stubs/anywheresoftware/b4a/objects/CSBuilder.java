// Stand-in for the app compiler's runtime: the styled-text builder, which the app only constructs.
package anywheresoftware.b4a.objects;

public class CSBuilder {
}
