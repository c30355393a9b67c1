/*
 * Lays out a full-area panel, a list view, a column of seven buttons and one small corner button,
 * all as fractions of width and height. The global scale rate and scaleAll are applied first, and
 * the bounds set afterwards replace their result. Buttons 1 to 7 span 20% to 80% of the width and
 * fill bands 12% of the height tall. The first band starts at 5%, and each later band starts 1%
 * below the previous one's bottom, so button7 ends at 95%. Each view name must be in the map or
 * the lookup fails.
 */
package ir.telrorix.toobaaosul.designerscripts;

public class LS_open_mabaniolama {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _vg, 
    java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d + width * 0));
views.get("panel1").vw.setWidth((int)(0d + width * 1 - (0d + width * 0)));
views.get("panel1").vw.setTop((int)(0d + height * 0d));
views.get("panel1").vw.setHeight((int)(0d + height * 1 - (0d + height * 0d)));
// On a 1000 by 1000 area the list gets left 300, width 400, top 400 and height 550, reaching the
// same 95% bottom as button7.
views.get("listviewelmolama1").vw.setLeft((int)(0d + width * 0.3));
views.get("listviewelmolama1").vw.setWidth((int)(0d + width * 0.7 - (0d + width * 0.3)));
views.get("listviewelmolama1").vw.setTop((int)(0d + height * 0.4));
views.get("listviewelmolama1").vw.setHeight((int)(0d + height * 0.95 - (0d + height * 0.4)));
// At height 1000 this gives top 50 and height 120, so button1 ends at 170. button2 starts at 180,
// leaving a 10-pixel gap.
views.get("button1").vw.setLeft((int)(0d + width * 0.2));
views.get("button1").vw.setWidth((int)(0d + width * 0.8 - (0d + width * 0.2)));
views.get("button1").vw.setTop((int)(0d + height * 0.05));
views.get("button1").vw.setHeight((int)(0d + height * 0.17 - (0d + height * 0.05)));
views.get("button2").vw.setLeft((int)(0d + width * 0.2));
views.get("button2").vw.setWidth((int)(0d + width * 0.8 - (0d + width * 0.2)));
views.get("button2").vw.setTop((int)(0d + height * 0.18));
views.get("button2").vw.setHeight((int)(0d + height * 0.3 - (0d + height * 0.18)));
views.get("button3").vw.setLeft((int)(0d + width * 0.2));
views.get("button3").vw.setWidth((int)(0d + width * 0.8 - (0d + width * 0.2)));
views.get("button3").vw.setTop((int)(0d + height * 0.31));
views.get("button3").vw.setHeight((int)(0d + height * 0.43 - (0d + height * 0.31)));
views.get("button4").vw.setLeft((int)(0d + width * 0.2));
views.get("button4").vw.setWidth((int)(0d + width * 0.8 - (0d + width * 0.2)));
views.get("button4").vw.setTop((int)(0d + height * 0.44));
views.get("button4").vw.setHeight((int)(0d + height * 0.56 - (0d + height * 0.44)));
views.get("button5").vw.setLeft((int)(0d + width * 0.2));
views.get("button5").vw.setWidth((int)(0d + width * 0.8 - (0d + width * 0.2)));
views.get("button5").vw.setTop((int)(0d + height * 0.57));
views.get("button5").vw.setHeight((int)(0d + height * 0.69 - (0d + height * 0.57)));
views.get("button6").vw.setLeft((int)(0d + width * 0.2));
views.get("button6").vw.setWidth((int)(0d + width * 0.8 - (0d + width * 0.2)));
views.get("button6").vw.setTop((int)(0d + height * 0.7));
views.get("button6").vw.setHeight((int)(0d + height * 0.82 - (0d + height * 0.7)));
views.get("button7").vw.setLeft((int)(0d + width * 0.2));
views.get("button7").vw.setWidth((int)(0d + width * 0.8 - (0d + width * 0.2)));
views.get("button7").vw.setTop((int)(0d + height * 0.83));
views.get("button7").vw.setHeight((int)(0d + height * 0.95 - (0d + height * 0.83)));
// button8 takes 0 to 12% of the width and 0 to 20% of the height, for example 120 by 200 on a 1000
// by 1000 area. That keeps it left of the 20% edge of the button column.
views.get("button8").vw.setLeft((int)(0d + width * 0d));
views.get("button8").vw.setWidth((int)(0d + width * 0.12 - (0d + width * 0d)));
views.get("button8").vw.setTop((int)(0d + height * 0d));
views.get("button8").vw.setHeight((int)(0d + height * 0.2 - (0d + height * 0d)));
}}
