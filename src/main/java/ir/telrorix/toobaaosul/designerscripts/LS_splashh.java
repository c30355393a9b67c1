/*
 * Places the splash image: after the framework scales every view, the image gets bounds from
 * fractions of the screen size, then is made square and centered.
 */
package ir.telrorix.toobaaosul.designerscripts;

import java.util.Map;

public class LS_splashh{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues drawableIds,
Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//Automatically Scaled Layout. Fixing Positions and Sizes...
views.get("imageview100").vw.setLeft((int)(0.250000*width));
views.get("imageview100").vw.setWidth((int)((0.750000*width) - (0.250000*width)));
views.get("imageview100").vw.setTop((int)(0.100000*height));
views.get("imageview100").vw.setHeight((int)((0.500000*width) - (0.100000*height)));
//End of automatically scaled layout.
//Make the image square and center it
views.get("imageview100").vw.setWidth((int)(views.get("imageview100").vw.getHeight()));
views.get("imageview100").vw.setHeight((int)(views.get("imageview100").vw.getWidth()));
// Centering reads the new size, so it must run after the resize; here left = 500 - 150 = 350 and
// top = 1000 - 150 = 850.
views.get("imageview100").vw.setLeft((int)(0.500000*width - views.get("imageview100").vw.getWidth() / 2.0));
views.get("imageview100").vw.setTop((int)(0.500000*height - views.get("imageview100").vw.getHeight() / 2.0));
}
}
