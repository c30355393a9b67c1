// Stand-in for the app compiler's runtime: modal dialogs, which run the main thread's messages until they close.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    /** Shows the dialog and dispatches the main thread's messages until it is dismissed. */
    public static void showAndWait(Dialog dialog) {
        final boolean[] closed = {false};
        dialog.setOnDismissListener(d -> closed[0] = true);
        visible = dialog;
        dialog.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!closed[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null) break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            visible = null;
        }
    }

    /** Closes the modal dialog that is showing, if any (the activity is pausing). */
    public static void dismiss(boolean closeAll) {
        if (visible != null) {
            isDismissing = true;
            visible.dismiss();
        }
    }
}
