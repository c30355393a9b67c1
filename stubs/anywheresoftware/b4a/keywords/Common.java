// Stand-in for the app compiler's runtime: the language's built-in keywords.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1f;
    public static final Colors Colors = null;
    public static final DialogResponse DialogResponse = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final Regex Regex = null;
    public static final TypefaceWrapper Typeface = null;
    public static final File File = null;
    private static ProgressDialog progressDialog;

    public static void LogImpl(String line, String message, int color) { Log.i("B4A", message); }

    public static boolean Not(boolean value) { return !value; }

    public static double Abs(double value) { return Math.abs(value); }

    public static double Min(double a, double b) { return Math.min(a, b); }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
        return l;
    }

    public static int DipToCurrent(int length) { return Math.round(length * Density); }

    public static int PerXToCurrent(float percent, BA ba) { return (int) (ba.vg.getWidth() * percent / 100); }

    public static int PerYToCurrent(float percent, BA ba) { return (int) (ba.vg.getHeight() * percent / 100); }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.getActivity(), "", text, true, true);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    /** Starts an activity given as a module name (any case), its Class, or an Intent. */
    public static void StartActivity(BA ba, Object activity) {
        Activity current = ba.getActivity();
        Context from = current != null ? current : BA.applicationContext;
        Intent i;
        if (activity instanceof Intent) i = (Intent) activity;
        else if (activity instanceof Class) i = new Intent(from, (Class<?>) activity);
        else i = new Intent().setClassName(BA.packageName, BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul));
        if (current == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(i);
    }

    /** Calls the sub of another module (given by its Class) once the current message is done. */
    public static void CallSubDelayed(BA ba, Object component, String sub, Object... args) {
        // Unlike B4A, which starts or resumes the target activity or service when it is not
        // running, this stub only posts the call to the processBA field the component already
        // holds.
        BA.handler.post(() -> {
            try {
                BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
                target.raiseEvent2(null, true, sub, false, args);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) { CallSubDelayed(ba, component, sub, arg); }
}
