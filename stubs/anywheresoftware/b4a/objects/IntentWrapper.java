// Stand-in for the app compiler's runtime: an Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** An intent with this action and, unless uri is empty, this data. */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.isEmpty() ? null : Uri.parse(uri)));
    }

    /** Sets the MIME type and keeps the data. */
    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }
}
