/*
 * Scales every view by the fixed 0.3 rate, then sets pixel bounds as fractions of the container's
 * width and height. Only the horizontal edges of pnl_ac are set, so its top and height stay as
 * scaling left them. listv2 is anchored below pnl_ac and fills the rest of the height. One image
 * is kept square and centred, and three views share one rectangle. Statements run in order, so any
 * view assigned twice keeps its last values.
 */
package ir.telrorix.toobaaosul.designerscripts;

public class LS_l2 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues values, java.util.Map defaultFont, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnl_ac").vw.setLeft((int)(0d*width));
views.get("pnl_ac").vw.setWidth((int)((1d-0d)*width));
views.get("listv2").vw.setLeft((int)(0d*width));
views.get("listv2").vw.setWidth((int)((1d-0d)*width));
// The top is pnl_ac's bottom edge plus a gap of 1.5% of the height, and the next line extends the
// list to the container's bottom.
views.get("listv2").vw.setTop((int)((views.get("pnl_ac").vw.getTop()+views.get("pnl_ac").vw.getHeight())+(0.015d*height)));
views.get("listv2").vw.setHeight((int)((1d-0E0d)*height-((views.get("pnl_ac").vw.getTop()+views.get("pnl_ac").vw.getHeight())+(0.015d*height))));
views.get("imageview1").vw.setLeft((int)(0.4d*width));
views.get("imageview1").vw.setWidth((int)((0.6d*width)-(0.4d*width)));
views.get("imageview1").vw.setTop((int)(0.4d*height));
// Top and bottom both start from 0.4 * height, so the height reduces to 0.2 * width. With width
// 1080 it is 216 px, which matches the width and makes the view square.
views.get("imageview1").vw.setHeight((int)(((0.4d*height)+(0.2d*width))-(0.4d*height)));
views.get("imageview1412").vw.setLeft((int)(0d*width));
views.get("imageview1412").vw.setWidth((int)((1d-0d)*width));
views.get("imageview1412").vw.setTop((int)(0d*height));
views.get("imageview1412").vw.setHeight((int)((1d-0E0d)*height));
views.get("imageview2").vw.setLeft((int)(0.05d*width));
views.get("imageview2").vw.setWidth((int)((0.9d*width)-(0.05d*width)));
views.get("imageview2").vw.setTop((int)(0.1d*height));
views.get("imageview2").vw.setHeight((int)((0.2d*height)-(0.1d*height)));
views.get("imageview2").vw.setTop((int)(0.2d*height));
views.get("imageview2").vw.setHeight((int)((0.5d*height)-(0.2d*height)));
// The width is copied from the height just set, making the view square.
views.get("imageview2").vw.setWidth(views.get("imageview2").vw.getHeight());
// Centring uses the new width, so it must follow the width change. With height 1920 the side is
// 576, and with width 1080, left = 540 - 288 = 252.
views.get("imageview2").vw.setLeft((int)(0.5d*width-views.get("imageview2").vw.getWidth()/2d));
views.get("label3").vw.setLeft((int)(0.28d*width));
views.get("label3").vw.setWidth((int)((0.72d*width)-(0.28d*width)));
views.get("label3").vw.setTop((int)(0.43d*height));
views.get("label3").vw.setHeight((int)((0.57d*height)-(0.43d*height)));
views.get("progressbar1").vw.setLeft((int)(0.3d*width));
views.get("progressbar1").vw.setWidth((int)((0.7d*width)-(0.3d*width)));
views.get("progressbar1").vw.setTop((int)(0.45d*height));
views.get("progressbar1").vw.setHeight((int)((0.55d*height)-(0.45d*height)));
views.get("label2").vw.setLeft((int)(0.1d*width));
views.get("label2").vw.setWidth((int)((0.5d*width)-(0.1d*width)));
views.get("label2").vw.setTop((int)(0.5d*height));
views.get("label2").vw.setHeight((int)((0.6d*height)-(0.5d*height)));
views.get("label1").vw.setLeft((int)(0.5d*width));
views.get("label1").vw.setWidth((int)((0.9d*width)-(0.5d*width)));
views.get("label1").vw.setTop((int)(0.5d*height));
views.get("label1").vw.setHeight((int)((0.6d*height)-(0.5d*height)));
// btn_update and the two views after it get the same rectangle, from 50% to 97% of the width and
// 10% to 43% of the height, so they lie on top of each other.
views.get("btn_update").vw.setLeft((int)(0.5d*width));
views.get("btn_update").vw.setWidth((int)((0.97d*width)-(0.5d*width)));
views.get("btn_update").vw.setTop((int)(0.1d*height));
views.get("btn_update").vw.setHeight((int)((0.43d*height)-(0.1d*height)));
views.get("update_dokme_txt").vw.setLeft((int)(0.5d*width));
views.get("update_dokme_txt").vw.setWidth((int)((0.97d*width)-(0.5d*width)));
views.get("update_dokme_txt").vw.setTop((int)(0.1d*height));
views.get("update_dokme_txt").vw.setHeight((int)((0.43d*height)-(0.1d*height)));
views.get("update_dokme_null").vw.setLeft((int)(0.5d*width));
views.get("update_dokme_null").vw.setWidth((int)((0.97d*width)-(0.5d*width)));
views.get("update_dokme_null").vw.setTop((int)(0.1d*height));
views.get("update_dokme_null").vw.setHeight((int)((0.43d*height)-(0.1d*height)));
}
}
