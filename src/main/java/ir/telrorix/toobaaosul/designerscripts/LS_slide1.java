package ir.telrorix.toobaaosul.designerscripts;

public class LS_slide1 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _vg, 
    java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// toolbar height: 64dip on tablets, 56dip in portrait, 48dip in landscape
if ((anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5)) { 
views.get("actoolbarlight1").vw.setHeight((int)(Scale * 64.0));
} else if (anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
// With Scale 2.0 this sets 112 pixels. The cast drops any fraction, so Scale 1.33 gives 74.
views.get("actoolbarlight1").vw.setHeight((int)(Scale * 56.0));
} else { 
views.get("actoolbarlight1").vw.setHeight((int)(Scale * 48.0));
}
}}
