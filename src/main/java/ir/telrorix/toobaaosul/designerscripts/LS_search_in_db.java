package ir.telrorix.toobaaosul.designerscripts;

public class LS_search_in_db {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _vg, 
    java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("image_eslimi").vw.setLeft((int)(0d + width * 0));
views.get("image_eslimi").vw.setWidth((int)(0d + width * 1 - (0d + width * 0)));
views.get("image_eslimi").vw.setTop((int)(0d + height * 0.01875));
// The height works out to 0.11875 + 0.14583 - 0.01 - 0.01875 = 0.23583 of the height. On a height
// of 1000 that is top 18 and height 235.
views.get("image_eslimi").vw.setHeight((int)(0d + height * 0.11875 + height * 0.1458333396911621 - (0d + height * 0.01) - (0d + height * 0.01875)));
views.get("masale").vw.setLeft((int)(0d + width * 0.13));
views.get("masale").vw.setWidth((int)(0d + width * 0.86 - (0d + width * 0.13)));
views.get("masale").vw.setTop((int)(0d + height * 0.030833332538604735));
// The height reduces to 0.12083 + 0.11583 - 0.03083 = 0.20583 of the height: 205 at height 1000,
// below a top of 30.
views.get("masale").vw.setHeight((int)(0d + height * 0.12083333253860473 + height * 0.11583333015441895 - (0d + height * 0.030833332538604735)));
views.get("button1").vw.setLeft((int)(0d + width * 0.141875));
// The left terms cancel, leaving a width of 0.12875: at width 1000 this gives left 141 and width
// 128.
views.get("button1").vw.setWidth((int)(0d + width * 0.141875+0d + width * 0.12875 - (0d + width * 0.141875)));
views.get("button1").vw.setTop((int)(0d + height * 0.03875));
views.get("button1").vw.setHeight((int)(0d + height * 0.01875 + height * 0.12583333969116212 - (0d + height * 0.01) - (0d + height * 0.03875)));
// auto1 starts where button1 ends
views.get("auto1").vw.setLeft((int)(0d + width * 0.141875 + width * 0.12875));
// The width is 0.841875 - 0.270625 = 0.57125 of the width, so at 1000 the view has left 270 and
// width 571, ending near 841.
views.get("auto1").vw.setWidth((int)(0d + width * 0.021875+0d + width * 0.21875+0d + width * 0.60125 - (0d + width * 0.141875 + width * 0.12875)));
views.get("auto1").vw.setTop((int)(0d + height * 0.020833332538604737));
views.get("auto1").vw.setHeight((int)(0d + height * 0.020833332538604737 + height * 0.10583333015441894 - (0d + height * 0.020833332538604737)));
views.get("label1").vw.setLeft((int)(0d + width * 0.021875));
// The width reduces to 0.95, so at width 1000 this gives left 21 and width 950.
views.get("label1").vw.setWidth((int)(0d + width * 0.73125 + width * 0.021875 + width * 0.21875 - (0d + width * 0.021875)));
views.get("label1").vw.setTop((int)(0d + height * 0.020833332538604737 + height * 0.14583333015441893 - height * 0.03));
// The top terms cancel, leaving a height of 0.10583: at height 1000 this gives top 136 and height
// 105.
views.get("label1").vw.setHeight((int)((0d + height * 0.020833332538604737 + height * 0.14583333015441893 - height * 0.03) + height * 0.10583333015441894 - (0d + height * 0.020833332538604737 + height * 0.14583333015441893 - height * 0.03)));
views.get("label_sql4").vw.setLeft((int)(0d + width * 0.675));
views.get("label_sql4").vw.setWidth((int)(0d + width * 0.675+0d + width * 0.309375 - (0d + width * 0.675)));
// All three bottom-row labels share top 0.84167 + 0.08 = 0.92167 and height 0.06667, which is 921
// and 66 at height 1000. Left to right they run label_sql3 (0.025 to 0.334375), label_sql2
// (0.334375 to 0.671875) and label_sql4 (0.675 to 0.984375).
views.get("label_sql4").vw.setTop((int)(0d + height * 0.8416666412353515 + height * 0.08));
views.get("label_sql4").vw.setHeight((int)(0d + height * 0.8416666412353515 + height * 0.06666671752929687 + height * 0.08 - (0d + height * 0.8416666412353515 + height * 0.08)));
views.get("label_sql3").vw.setLeft((int)(0d + width * 0.025));
views.get("label_sql3").vw.setWidth((int)(0d + width * 0.309375 + width * 0.025 - (0d + width * 0.025)));
views.get("label_sql3").vw.setTop((int)(0d + height * 0.8416666412353515 + height * 0.08));
views.get("label_sql3").vw.setHeight((int)(0d + height * 0.8416666412353515 + height * 0.06666671752929687 + height * 0.08 - (0d + height * 0.8416666412353515 + height * 0.08)));
views.get("label_sql2").vw.setLeft((int)(0d + width * 0.334375));
views.get("label_sql2").vw.setWidth((int)(0d + width * 0.3375 + width * 0.334375 - (0d + width * 0.334375)));
views.get("label_sql2").vw.setTop((int)(0d + height * 0.8416666412353515 + height * 0.08));
views.get("label_sql2").vw.setHeight((int)(0d + height * 0.8416666412353515 + height * 0.06666671752929687 + height * 0.08 - (0d + height * 0.8416666412353515 + height * 0.08)));
views.get("label_sql1").vw.setLeft((int)(0d + width * 0.021875));
views.get("label_sql1").vw.setWidth((int)(0d + width * 0.021875 + width * 0.959375 - (0d + width * 0.021875)));
views.get("label_sql1").vw.setTop((int)(0d + height * 0.2333333396911621));
// The height is 0.60833 + 0.08 = 0.68833 below a top of 0.23333, so the label ends at about
// 0.92167 of the height. That is where the bottom-row labels start.
views.get("label_sql1").vw.setHeight((int)(0d + height * 0.6083332824707032 + height * 0.2333333396911621 + height * 0.08 - (0d + height * 0.2333333396911621)));
views.get("listview_sql").vw.setLeft((int)(0d + width * 0.01875));
views.get("listview_sql").vw.setWidth((int)(0d + width * 0.965625 + width * 0.01875 - (0d + width * 0.01875)));
// The top is 0.16458 - 0.05 = 0.11458 and the height works out to 0.11875: at height 1000 this
// gives top 114 and height 118.
views.get("listview_sql").vw.setTop((int)(0d + height * 0.16458333969116212 - height * 0.05));
views.get("listview_sql").vw.setHeight((int)(0d + height * 0.16458333969116212 + height * 0.06875 - (0d + height * 0.16458333969116212 - height * 0.05)));
}}
