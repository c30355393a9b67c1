/*
 * Scales every view in the map by the fixed 0.3 rate, then overrides selected edges in pixels,
 * mostly as fractions of the container's width and height. The toolbar height is chosen from
 * screen size and orientation, and the scroll view and list view take their tops from the
 * toolbar's bottom edge. Those later reads of the toolbar's getTop and getHeight see the values
 * set here, so the toolbar must be sized before them. A missing key makes views.get return null
 * and the .vw access throw.
 */
package ir.telrorix.toobaaosul.designerscripts;

public class LS_asli0 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues values, java.util.Map defaultFont, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate is set before scaleAll so the scaling uses it. Any edge not assigned below keeps the
// scaled value.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The toolbar height is in dips times scale: 64 above screen size 6.5, 56 in portrait, otherwise
// 48. For example, scale 2 in portrait gives 112 px.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) {
views.get("toolbar").vw.setHeight((int)((64d)*scale));

}else if (anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()){
views.get("toolbar").vw.setHeight((int)((56d)*scale));

}else {
views.get("toolbar").vw.setHeight((int)((48d)*scale));

}
views.get("toolbar").vw.setLeft((int)(0d*width));
views.get("toolbar").vw.setWidth((int)((1d-0d)*width));
views.get("asksbtn").vw.setLeft((int)(0.07d*width));
views.get("tamrinbtn").vw.setLeft((int)(0.07d*width));
// Centres the button using its scaled width; with width 1080 and a 200 px button, left = 540 - 100
// = 440.
views.get("telchanelbtn").vw.setLeft((int)(0.5d*width-views.get("telchanelbtn").vw.getWidth()/2));
// Aligns the right edge to 93% of the width; with width 1080 and a 300 px button, left = 1004 -
// 300 = 704 after the cast.
views.get("appsupportbtn").vw.setLeft((int)(0.93d*width-views.get("appsupportbtn").vw.getWidth()));
views.get("ghvaninbtn").vw.setLeft((int)(0.93d*width-views.get("ghvaninbtn").vw.getWidth()));
views.get("voicebtn").vw.setLeft((int)(0.07d*width));
// Width comes from the left and right fractions; with width 1080 this is 993.6 - 75.6, which is
// 918 px.
views.get("voicebtn").vw.setWidth((int)((0.92d*width)-(0.07d*width)));
views.get("voicebtn").vw.setTop((int)(0.45d*height));
// Each of the five stacked buttons spans 8% of the height, with gaps between them; with height
// 1920 this is 1017.6 - 864, which is 153 px.
views.get("voicebtn").vw.setHeight((int)((0.53d*height)-(0.45d*height)));
views.get("videobtn").vw.setLeft((int)(0.07d*width));
views.get("videobtn").vw.setWidth((int)((0.92d*width)-(0.07d*width)));
views.get("videobtn").vw.setTop((int)(0.56d*height));
views.get("videobtn").vw.setHeight((int)((0.64d*height)-(0.56d*height)));
views.get("pdfbtn").vw.setLeft((int)(0.07d*width));
views.get("pdfbtn").vw.setWidth((int)((0.92d*width)-(0.07d*width)));
views.get("pdfbtn").vw.setTop((int)(0.67d*height));
views.get("pdfbtn").vw.setHeight((int)((0.75d*height)-(0.67d*height)));
views.get("askanswerbtn").vw.setLeft((int)(0.07d*width));
views.get("askanswerbtn").vw.setWidth((int)((0.92d*width)-(0.07d*width)));
views.get("askanswerbtn").vw.setTop((int)(0.77d*height));
views.get("askanswerbtn").vw.setHeight((int)((0.85d*height)-(0.77d*height)));
views.get("exitt").vw.setLeft((int)(0.07d*width));
views.get("exitt").vw.setWidth((int)((0.92d*width)-(0.07d*width)));
views.get("exitt").vw.setTop((int)(0.87d*height));
views.get("exitt").vw.setHeight((int)((0.95d*height)-(0.87d*height)));
views.get("hsvhorizontalscrollview").vw.setLeft((int)(0d*width));
views.get("hsvhorizontalscrollview").vw.setWidth((int)((1d-0d)*width));
// Starts just below the toolbar with a gap of 0.1% of the height, and the next line stretches it
// to the container's bottom.
views.get("hsvhorizontalscrollview").vw.setTop((int)((views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight())+(0.001d*height)));
views.get("hsvhorizontalscrollview").vw.setHeight((int)((1d-0E0d)*height-((views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight())+(0.001d*height))));
views.get("listviewelmolama1").vw.setLeft((int)(0.19d*width));
views.get("listviewelmolama1").vw.setWidth((int)((0.82d*width)-(0.19d*width)));
// Starts 33.5% of the height below the toolbar's bottom and ends at 97%. The height turns negative
// if that top passes 0.97 * height.
views.get("listviewelmolama1").vw.setTop((int)((views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight())+(0.335d*height)));
views.get("listviewelmolama1").vw.setHeight((int)((0.97d-0E0d)*height-((views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight())+(0.335d*height))));
}
}
