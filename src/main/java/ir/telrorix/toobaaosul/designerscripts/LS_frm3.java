/*
 * Scales all views by the fixed 0.3 rate, then stretches the one scroll view over the whole
 * container, from the top-left corner to full width and full height.
 */
package ir.telrorix.toobaaosul.designerscripts;

public class LS_frm3 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues values, java.util.Map defaultFont, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("scrollview1").vw.setLeft((int)(0d*width));
views.get("scrollview1").vw.setWidth((int)((1d-0d)*width));
views.get("scrollview1").vw.setTop((int)(0d*height));
views.get("scrollview1").vw.setHeight((int)((1d-0E0d)*height));
}
}
