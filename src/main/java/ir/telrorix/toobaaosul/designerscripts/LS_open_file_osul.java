/*
 * Places a full-size panel, an image near the top and a column of five buttons, each sized as a
 * fraction of the given width and height. The scaleAll pass runs first, so the explicit bounds set
 * after it replace what it produced for these views. The five buttons share a column from 20% to
 * 80% of the width and step down in bands 12% of the height tall with 1% gaps. Every looked-up
 * name must be in the map, or get returns null and the call throws.
 */
package ir.telrorix.toobaaosul.designerscripts;

public class LS_open_file_osul {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _vg, 
    java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)((0d) + width * 0));
views.get("panel1").vw.setWidth((int)((0d) + width * 1 - ((0d) + width * 0)));
views.get("panel1").vw.setTop((int)((0d) + height * 0d));
views.get("panel1").vw.setHeight((int)((0d) + height * 1 - ((0d) + height * 0d)));
views.get("imageview1").vw.setTop((int)((0d) + height * 0.04));
views.get("imageview1").vw.setHeight((int)((0d) + height * 0.28 - ((0d) + height * 0.04)));
views.get("imageview1").vw.setLeft((int)((0d) + width * 0.425));
// square image: width follows the height just set
views.get("imageview1").vw.setWidth((int)(views.get("imageview1").vw.getHeight() + (0d) + width * 0.425 - ((0d) + width * 0.425)));
// On a width of 1000 the button column gives left 200 and width 600; on a height of 1000, button1
// gets top 300 and height 120.
views.get("button1").vw.setLeft((int)((0d) + width * 0.2));
views.get("button1").vw.setWidth((int)((0d) + width * 0.8 - ((0d) + width * 0.2)));
views.get("button1").vw.setTop((int)((0d) + height * 0.3d));
views.get("button1").vw.setHeight((int)((0d) + height * 0.42 - ((0d) + height * 0.3d)));
views.get("button2").vw.setLeft((int)((0d) + width * 0.2));
views.get("button2").vw.setWidth((int)((0d) + width * 0.8 - ((0d) + width * 0.2)));
views.get("button2").vw.setTop((int)((0d) + height * 0.43));
views.get("button2").vw.setHeight((int)((0d) + height * 0.55 - ((0d) + height * 0.43)));
views.get("button3").vw.setLeft((int)((0d) + width * 0.2));
views.get("button3").vw.setWidth((int)((0d) + width * 0.8 - ((0d) + width * 0.2)));
views.get("button3").vw.setTop((int)((0d) + height * 0.56));
views.get("button3").vw.setHeight((int)((0d) + height * 0.68 - ((0d) + height * 0.56)));
views.get("button4").vw.setLeft((int)((0d) + width * 0.2));
views.get("button4").vw.setWidth((int)((0d) + width * 0.8 - ((0d) + width * 0.2)));
views.get("button4").vw.setTop((int)((0d) + height * 0.69));
views.get("button4").vw.setHeight((int)((0d) + height * 0.81 - ((0d) + height * 0.69)));
views.get("button5").vw.setLeft((int)((0d) + width * 0.2));
views.get("button5").vw.setWidth((int)((0d) + width * 0.8 - ((0d) + width * 0.2)));
views.get("button5").vw.setTop((int)((0d) + height * 0.82));
views.get("button5").vw.setHeight((int)((0d) + height * 0.94 - ((0d) + height * 0.82)));
}}
