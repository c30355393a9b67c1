/*
 * Scales every view by the fixed 0.3 rate, then fills the container with panel1 and places the
 * other views by fractions of its size. The list view and the search view cover overlapping areas.
 * Seven buttons form an evenly spaced column, an image sits square near the top-right corner, and
 * button8 fills a small top-left block.
 */
package ir.telrorix.toobaaosul.designerscripts;

public class LS_open_fehrest {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues values, java.util.Map defaultFont, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d*width));
views.get("panel1").vw.setWidth((int)((1d-0d)*width));
views.get("panel1").vw.setTop((int)(0d*height));
views.get("panel1").vw.setHeight((int)((1d-0E0d)*height));
// The list is inset 12% from each side and 5% from the top and bottom.
views.get("listview1").vw.setLeft((int)(0.12d*width));
views.get("listview1").vw.setWidth((int)((0.88d*width)-(0.12d*width)));
views.get("listview1").vw.setTop((int)(0.05d*height));
views.get("listview1").vw.setHeight((int)((0.95d*height)-(0.05d*height)));
// Runs the full height between 10% and 90% of the width, overlapping the list view's area.
views.get("searchview1").vw.setLeft((int)(0.1d*width));
views.get("searchview1").vw.setWidth((int)((0.9d*width)-(0.1d*width)));
views.get("searchview1").vw.setTop((int)(0d*height));
views.get("searchview1").vw.setHeight((int)((1d-0E0d)*height));
views.get("imageview1").vw.setLeft((int)(0.9d*width));
views.get("imageview1").vw.setWidth((int)((0.98d*width)-(0.9d*width)));
views.get("imageview1").vw.setTop((int)(0.02d*height));
views.get("imageview1").vw.setHeight((int)((0.08d*width)-(0.02d*height)));
// The height is copied from the width, so the image is square. With width 1080, the width is
// 1058.4 - 972, which is 86 px, and the height becomes 86 px.
views.get("imageview1").vw.setHeight(views.get("imageview1").vw.getWidth());
// Buttons one to seven are each 12% of the height tall and 60% of the width wide, centred, with a
// 1% gap between them. With height 1920, each is about 230 px tall.
views.get("button1").vw.setLeft((int)(0.2d*width));
views.get("button1").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
views.get("button1").vw.setTop((int)(0.05d*height));
views.get("button1").vw.setHeight((int)((0.17d*height)-(0.05d*height)));
views.get("button2").vw.setLeft((int)(0.2d*width));
views.get("button2").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
views.get("button2").vw.setTop((int)(0.18d*height));
views.get("button2").vw.setHeight((int)((0.3d*height)-(0.18d*height)));
views.get("button3").vw.setLeft((int)(0.2d*width));
views.get("button3").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
views.get("button3").vw.setTop((int)(0.31d*height));
views.get("button3").vw.setHeight((int)((0.43d*height)-(0.31d*height)));
views.get("button4").vw.setLeft((int)(0.2d*width));
views.get("button4").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
views.get("button4").vw.setTop((int)(0.44d*height));
views.get("button4").vw.setHeight((int)((0.56d*height)-(0.44d*height)));
views.get("button5").vw.setLeft((int)(0.2d*width));
views.get("button5").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
views.get("button5").vw.setTop((int)(0.57d*height));
views.get("button5").vw.setHeight((int)((0.69d*height)-(0.57d*height)));
views.get("button6").vw.setLeft((int)(0.2d*width));
views.get("button6").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
views.get("button6").vw.setTop((int)(0.7d*height));
views.get("button6").vw.setHeight((int)((0.82d*height)-(0.7d*height)));
views.get("button7").vw.setLeft((int)(0.2d*width));
views.get("button7").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
views.get("button7").vw.setTop((int)(0.83d*height));
views.get("button7").vw.setHeight((int)((0.95d*height)-(0.83d*height)));
// button8 takes the top-left block, 12% of the width wide and 20% of the height tall.
views.get("button8").vw.setLeft((int)(0d*width));
views.get("button8").vw.setWidth((int)((0.12d-0d)*width));
views.get("button8").vw.setTop((int)(0d*height));
views.get("button8").vw.setHeight((int)((0.2d*height)-(0d*height)));
}
}
