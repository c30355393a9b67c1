/*
 * Mirrors AppCompat toolbars and search views for right-to-left display by setting a 180-degree
 * Y-axis rotation on views, and restyles the text views inside toolbars. Each toolbar init method
 * checks the SDK level, rotates the toolbar, then rotates every view that GetAllViewsRecursive
 * returns. The search-view variants first rotate and style the search view's inner text field
 * through _setsvrtl. The sub-name map in htSubs is static and shared by all instances, and
 * innerInitialize must run before any sub is dispatched.
 */
package de.qualalor.appcompat.toolbarmenuexample;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import de.qualalor.objects.appcompat.ACSearchViewWrapper;
import de.qualalor.objects.appcompat.ACToolbarDarkWrapper;
import de.qualalor.objects.appcompat.ACToolbarLightWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class parsrtltoolbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled by the first instance to initialize and reused by every later one, so the class is
     * scanned for subs only once.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call; later calls skip to the class_globals step
        // below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.qualalor.appcompat.toolbarmenuexample.parsrtltoolbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode the globals routine is called by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", parsrtltoolbar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    // Mirrors the search view's text field and the toolbar with all its child views for right-to-left layouts.
    public String _initacsearchviewdark(ACToolbarDarkWrapper _ac,ACSearchViewWrapper _sv,float _size,TypefaceWrapper _tf,int _color) throws Exception{
ConcreteViewWrapper _viewtorotate = null;
View _v = null;
new Phone();
// HONEYCOMB is API 11, so this needs API 12 or later; on older devices nothing is rotated and the
// method just returns an empty string.
if (Phone.getSdkVersion()>Build.VERSION_CODES.HONEYCOMB) { 
_setsvrtl(_sv,(float) (180),_color,_size,_tf);
_setrotationy((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_ac.getObject())),(float) (180));
// One wrapper is created here and re-pointed with setObject for each view, so the loop allocates
// no new wrapper per view.
_viewtorotate = new ConcreteViewWrapper();
{
final BA.IterableList group3 = _ac.GetAllViewsRecursive();
// The size is read once, so views added to the toolbar during the loop are not visited.
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v = (View)(group3.Get(index3));
_viewtorotate.setObject((View)(_v));
_setrotationy(_viewtorotate,(float) (180));
 }
};
 };
return "";
}
/**
 * Same steps as the dark variant; only the toolbar wrapper type differs.
 */
public String _initacsearchviewlight(ACToolbarLightWrapper _ac,ACSearchViewWrapper _sv,float _size,TypefaceWrapper _tf,int _color) throws Exception{
ConcreteViewWrapper _viewtorotate = null;
View _v = null;
new Phone();
if (Phone.getSdkVersion()>Build.VERSION_CODES.HONEYCOMB) { 
_setsvrtl(_sv,(float) (180),_color,_size,_tf);
_setrotationy((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_ac.getObject())),(float) (180));
_viewtorotate = new ConcreteViewWrapper();
{
final BA.IterableList group3 = _ac.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v = (View)(group3.Get(index3));
_viewtorotate.setObject((View)(_v));
_setrotationy(_viewtorotate,(float) (180));
 }
};
 };
return "";
}
// Mirrors the toolbar and all its child views for right-to-left layouts.
public String _initactoolbardark(ACToolbarDarkWrapper _ac) throws Exception{
ConcreteViewWrapper _viewtorotate = null;
View _v = null;
new Phone();
if (Phone.getSdkVersion()>Build.VERSION_CODES.HONEYCOMB) { 
_setrotationy((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_ac.getObject())),(float) (180));
_viewtorotate = new ConcreteViewWrapper();
{
final BA.IterableList group3 = _ac.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v = (View)(group3.Get(index3));
_viewtorotate.setObject((View)(_v));
_setrotationy(_viewtorotate,(float) (180));
 }
};
 };
return "";
}
/**
 * Same steps as _initactoolbardark, for the light toolbar type.
 */
public String _initactoolbarlight(ACToolbarLightWrapper _ac) throws Exception{
ConcreteViewWrapper _viewtorotate = null;
View _v = null;
new Phone();
if (Phone.getSdkVersion()>Build.VERSION_CODES.HONEYCOMB) { 
_setrotationy((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_ac.getObject())),(float) (180));
_viewtorotate = new ConcreteViewWrapper();
{
final BA.IterableList group3 = _ac.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v = (View)(group3.Get(index3));
_viewtorotate.setObject((View)(_v));
_setrotationy(_viewtorotate,(float) (180));
 }
};
 };
return "";
}
/**
 * Calls View.setRotationY by name through JavaObject with the degrees boxed as a Float; 180
 * mirrors the view, and setting 180 again leaves it unchanged, since the value is absolute, not
 * added.
 */
public String _setrotationy(ConcreteViewWrapper _v,float _degrees) throws Exception{
JavaObject _jv = null;
_jv = new JavaObject();
_jv.setObject((java.lang.Object)(_v.getObject()));
_jv.RunMethod("setRotationY",new Object[]{(Object)(_degrees)});
return "";
}
// Rotates the search view's inner text field and applies color, size and typeface to it via reflection.
public String _setsvrtl(ACSearchViewWrapper _sv,float _degrees,int _color,float _size,TypefaceWrapper _tf) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_sv);
// From here Target is reassigned step by step, so each later call acts on the object found by the
// previous step.
_r.Target = _r.GetField("mSearchView");
// Looks up the search text field by the id read from the androidx.appcompat R$id class, so that
// class must be present at runtime.
_r.Target = _r.RunMethod4("findViewById",new Object[]{_r.GetStaticField("androidx.appcompat.R$id","search_src_text")},new String[]{"java.lang.int"});
// RunMethod2 takes its argument as a string plus a type name, so the float is converted with
// NumberToString first.
_r.RunMethod2("setRotationY",BA.NumberToString(_degrees),"java.lang.float");
_r.RunMethod4("setTextColor",new Object[]{(Object)(_color)},new String[]{"java.lang.int"});
_r.RunMethod2("setTextSize",BA.NumberToString(_size),"java.lang.float");
_r.RunMethod4("setTypeface",new Object[]{_tf.getObject()},new String[]{"android.graphics.Typeface"});
return "";
}
// Applies size, typeface and color to every TextView inside the toolbar.
public String _titleactoolbardark(ACToolbarDarkWrapper _ac,float _size,TypefaceWrapper _tf,int _color) throws Exception{
ConcreteViewWrapper _viewtotypeface = null;
LabelWrapper _l = null;
View _v = null;
_viewtotypeface = new ConcreteViewWrapper();
{
final BA.IterableList group3 = _ac.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v = (View)(group3.Get(index3));
_viewtotypeface.setObject((View)(_v));
// getObjectOrNull is used for the type test; only TextView instances, including subclasses such as
// EditText, are restyled and all other views are skipped.
if (_viewtotypeface.getObjectOrNull() instanceof TextView) { 
_l = new LabelWrapper();
_l.setObject((TextView)(_viewtotypeface.getObject()));
// Size, typeface and color are independent properties, so their order here and the different order
// in the light variant give the same result.
_l.setTextSize(_size);
_l.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_l.setTextColor(_color);
 };
 }
};
return "";
}
/**
 * Same as the dark variant, for the light toolbar type.
 */
public String _titleactoolbarlight(ACToolbarLightWrapper _ac,float _size,TypefaceWrapper _tf,int _color) throws Exception{
ConcreteViewWrapper _viewtotypeface = null;
LabelWrapper _l = null;
View _v = null;
_viewtotypeface = new ConcreteViewWrapper();
{
final BA.IterableList group3 = _ac.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v = (View)(group3.Get(index3));
_viewtotypeface.setObject((View)(_v));
if (_viewtotypeface.getObjectOrNull() instanceof TextView) { 
_l = new LabelWrapper();
_l.setObject((TextView)(_viewtotypeface.getObject()));
_l.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_l.setTextColor(_color);
_l.setTextSize(_size);
 };
 }
};
return "";
}
@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before returning, and SubNotFound is returned for every sub name, so no sub
// is dispatched through this path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * The class declares no globals, so this only returns an empty string.
 */
public String _class_globals() throws Exception{
return "";
}
public String _isinitialized() throws Exception{
return "";
}
public String _xlibraryinformation() throws Exception{
return "";
}
}
