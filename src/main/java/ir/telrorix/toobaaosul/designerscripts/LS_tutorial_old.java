/*
 * Only scales every view at a 0.3 rate through the framework; no view gets a position or size set
 * afterwards.
 */
package ir.telrorix.toobaaosul.designerscripts;

import java.util.Map;

public class LS_tutorial_old{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues drawableIds,
Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
