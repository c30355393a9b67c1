/*
 * Lays out a top bar holding auto1 and button1, label1 just below it, a list, a large label_sql1
 * and a bottom row of three labels, after framework scaling. Shared values computed once (the left
 * edge, the button edges, margin and gap) tie the views together, so changing one of them moves
 * several views.
 */
package ir.telrorix.toobaaosul.designerscripts;

import java.util.Map;

public class LS_tutorial{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues drawableIds,
Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//Automatically Scaled Layout. Fixing Positions and Sizes...
final double left = (0.021875*width);
final double buttonLeft = (0.73125*width + left);
final double buttonRight = (0.21875*width + buttonLeft);
final double buttonTop = (0.01875*height);
// margin both shortens button1 and lifts label1 above auto1's bottom; for height 2000 it is 60.
final double margin = (0.03*height);
views.get("button1").vw.setLeft((int)(buttonLeft));
views.get("button1").vw.setWidth((int)(buttonRight - buttonLeft));
views.get("button1").vw.setTop((int)(buttonTop));
// Reduces to 0.1458*height - margin, e.g. 291.7 - 60 = 231 for height 2000.
views.get("button1").vw.setHeight((int)((0.1458333396911621*height + buttonTop - margin) - buttonTop));
final double autoTop = (0.020833332538604737*height);
final double autoHeight = (0.14583333015441893*height);
final double autoBottom = autoTop + autoHeight;
views.get("auto1").vw.setLeft((int)(left));
views.get("auto1").vw.setWidth((int)(buttonLeft - left));
views.get("auto1").vw.setTop((int)(autoTop));
views.get("auto1").vw.setHeight((int)(autoBottom - autoTop));
// label1 starts one margin above auto1's bottom, so the two overlap, and it spans from left to
// buttonRight (950 for width 1000).
final double labelTop = autoBottom - margin;
views.get("label1").vw.setLeft((int)(left));
views.get("label1").vw.setWidth((int)(buttonRight - left));
views.get("label1").vw.setTop((int)(labelTop));
views.get("label1").vw.setHeight((int)((autoHeight + labelTop) - labelTop));
final double left2 = (0.675*width);
final double sqlWidth = (0.309375*width);
final double sqlBase = (0.8416666412353515*height);
final double gap = (0.08*height);
// The bottom row sits gap below sqlBase, and each row label's height reduces to 0.0667*height, so
// for height 2000 the row runs from 1843 to about 1977.
final double sqlTop = sqlBase + gap;
views.get("label_sql4").vw.setLeft((int)(left2));
views.get("label_sql4").vw.setWidth((int)((left2 + sqlWidth) - left2));
views.get("label_sql4").vw.setTop((int)(sqlTop));
views.get("label_sql4").vw.setHeight((int)((sqlBase + 0.06666671752929687*height + gap) - sqlTop));
final double left3 = (0.025*width);
views.get("label_sql3").vw.setLeft((int)(left3));
views.get("label_sql3").vw.setWidth((int)((sqlWidth + left3) - left3));
views.get("label_sql3").vw.setTop((int)(sqlTop));
views.get("label_sql3").vw.setHeight((int)((sqlBase + 0.06666671752929687*height + gap) - sqlTop));
// With width 1000 the three row labels cover 25 to 334, 334 to 672 and 675 to 984, so label_sql3
// and label_sql2 meet at the left4 edge.
final double left4 = (0.334375*width);
views.get("label_sql2").vw.setLeft((int)(left4));
views.get("label_sql2").vw.setWidth((int)((0.3375*width + left4) - left4));
views.get("label_sql2").vw.setTop((int)(sqlTop));
views.get("label_sql2").vw.setHeight((int)((sqlBase + 0.06666671752929687*height + gap) - sqlTop));
final double top5 = (0.2333333396911621*height);
views.get("label_sql1").vw.setLeft((int)(left));
views.get("label_sql1").vw.setWidth((int)((0.959375*width + left) - left));
views.get("label_sql1").vw.setTop((int)(top5));
views.get("label_sql1").vw.setHeight((int)((0.6083332824707032*height + top5 + gap) - top5));
final double left6 = (0.01875*width);
final double listBase = (0.16458333969116212*height);
// The list starts 0.05*height above listBase and its height reduces to 0.11875*height, 237 for
// height 2000.
final double listTop = listBase - 0.05*height;
views.get("listview_sql").vw.setLeft((int)(left6));
views.get("listview_sql").vw.setWidth((int)((0.965625*width + left6) - left6));
views.get("listview_sql").vw.setTop((int)(listTop));
views.get("listview_sql").vw.setHeight((int)((listBase + 0.06875*height) - listTop));
//End of automatically scaled layout.
}
}
