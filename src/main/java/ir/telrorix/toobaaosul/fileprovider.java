/*
 * A B4A class module. _initialize creates a "shared" folder in internal storage;
 * _setfileuriasintentdata then points an intent at a file in that folder through the provider
 * whose authority is the package name plus ".provider". _initialize must run first, because it
 * sets the folder path the other method uses.
 */
package ir.telrorix.toobaaosul;

import android.content.Intent;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Class module: shares the files of one internal folder with other apps through the manifest's provider. */
public class fileprovider {
    public String _sharedfolder = "";

    public String _initialize(BA _ba) {
        _sharedfolder = File.Combine(File.getDirInternal(), "shared");
        // mkdirs also creates any missing parent folders and does nothing if the folder already
        // exists.
        new java.io.File(_sharedfolder).mkdirs();
        return "";
    }

    /** Points the intent at the shared file (a content: URI) and lets the receiving app read it. */
    public String _setfileuriasintentdata(IntentWrapper _intent, String _filename) {
        // FileProvider throws IllegalArgumentException if the folder is not among the provider's
        // configured paths.
        _intent.getObject().setData(FileProvider.getUriForFile(BA.applicationContext, BA.packageName + ".provider",
                new java.io.File(_sharedfolder, _filename)));
        _intent.getObject().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return "";
    }
}
