package ir.telrorix.toobaaosul.designerscripts;

public class LS_right {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _vg, 
    java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview1541").vw.setLeft((int)(0d + width * 0.25));
views.get("imageview1541").vw.setWidth((int)(0d + width * 0.5));
views.get("imageview1541").vw.setTop((int)(0d + width * 0.002));
views.get("button1").vw.setLeft((int)(0d + width * 0.05));
views.get("button1").vw.setWidth((int)(0d + width * 0.9));
// button sits right below the image
views.get("button1").vw.setTop((views.get("imageview1541").vw.getTop()+views.get("imageview1541").vw.getHeight()));
views.get("button1").vw.setHeight((int)(0d + height * 0.08));
// The list starts at the button's bottom plus 0.1% of the height. A button at top 300 with height
// 80 on a height of 1000 puts the list at 381 after truncation.
views.get("listview1").vw.setTop((int)(views.get("button1").vw.getTop() + views.get("button1").vw.getHeight() + height * 0.001));
views.get("listview1").vw.setLeft((int)(0d + width * 0.05));
views.get("listview1").vw.setWidth((int)(0d + width * 0.9));
}}
