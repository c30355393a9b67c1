// Stand-in for the app compiler's runtime: the screen variant a layout was designed for.
package anywheresoftware.b4a.keywords;

/**
 * Empty in this stub, while the library's LayoutValues carries the variant's Width, Height and
 * Scale.
 */
public class LayoutValues {
}
