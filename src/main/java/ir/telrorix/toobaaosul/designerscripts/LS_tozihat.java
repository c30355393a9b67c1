/*
 * Lays out a full-screen panel and two images, an inset text field, a small corner image and a
 * footer button, each with bounds taken as fractions of the screen width and height after
 * framework scaling. Each view's bounds are set on their own, and a later call on the same view
 * replaces an earlier one.
 */
package ir.telrorix.toobaaosul.designerscripts;

import java.util.Map;

public class LS_tozihat{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues drawableIds,
Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//Automatically Scaled Layout. Fixing Positions and Sizes...
views.get("panel1").vw.setLeft((int)(0.000000*width));
views.get("panel1").vw.setWidth((int)((1.000000*width) - (0.000000*width)));
views.get("panel1").vw.setTop((int)(0.000000*height));
views.get("panel1").vw.setHeight((int)((1.000000*height) - (0.000000*height)));
views.get("imageview1").vw.setLeft((int)(0.000000*width));
views.get("imageview1").vw.setWidth((int)((1.000000*width) - (0.000000*width)));
views.get("imageview1").vw.setTop((int)(0.000000*height));
views.get("imageview1").vw.setHeight((int)((1.000000*height) - (0.000000*height)));
views.get("imageview2").vw.setLeft((int)(0.000000*width));
views.get("imageview2").vw.setWidth((int)((1.000000*width) - (0.000000*width)));
views.get("imageview2").vw.setTop((int)(0.000000*height));
//Fix Positions and Sizes
final double ptemp1 = (0.05583333015441896);
final double ptemp2 = (0.8729166412353515);
final double top = (ptemp1*height);
final double bottom = (ptemp2*height) - top;
views.get("imageview2").vw.setHeight((int)(bottom));
views.get("edittext1").vw.setLeft((int)(0.150000*width));
views.get("edittext1").vw.setWidth((int)((0.850000*width) - (0.150000*width)));
views.get("edittext1").vw.setTop((int)(0.100000*height));
views.get("edittext1").vw.setHeight((int)((0.890000*height) - (0.100000*height)));
views.get("imageview123").vw.setLeft((int)(0.203125*width));
views.get("imageview123").vw.setWidth((int)((0.003125*width + 0.796875*width) - (0.203125*width)));
views.get("imageview123").vw.setTop(1);
views.get("imageview123").vw.setHeight((int)((0.8029166412353516*height + 0.12708*height) - 1.0));
// These calls replace the four bounds set just above; width and height both come from the screen
// width, so the image is square, e.g. 100 by 100 at (10, 10) for width 1000.
views.get("imageview123").vw.setWidth((int)(0.1*width));
views.get("imageview123").vw.setHeight((int)(0.1*width));
views.get("imageview123").vw.setTop((int)(0.01*width));
views.get("imageview123").vw.setLeft((int)(0.01*width));
//End of automatically scaled layout.
views.get("button2_6_footer").vw.setLeft((int)(0.409375*width));
// Each expression reduces to a plain fraction, width 0.175*width and height about 0.129*height, so
// for 1000 by 2000 the button is 175 by 258 at (409, 1739).
views.get("button2_6_footer").vw.setWidth((int)((0.175*width + 0.409375*width) - (0.409375*width)));
views.get("button2_6_footer").vw.setTop((int)(0.8697499999999999*height));
views.get("button2_6_footer").vw.setHeight((int)((0.12916664123535157*height + 0.8697499999999999*height) - (0.8697499999999999*height)));
}
}
