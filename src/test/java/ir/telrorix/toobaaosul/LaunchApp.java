/*
 * Follows the launcher chain as Android would and saves a picture of the screen that stays open.
 * The launcher intent is started, then each activity's next queued intent, until one activity is
 * not finishing. Its decor view is then drawn under native graphics at a fixed xhdpi size and
 * written to target/screenshots as a PNG.
 */
package ir.telrorix.toobaaosul;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app from the manifest's launcher as Android does, follows the activities it opens and saves the
 * screen that stays as target/screenshots/launcher.png. Run with: mvn -B -ntp test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock moves: the main screen's pulse never ends
        Intent intent = TestSupport.app().getPackageManager().getLaunchIntentForPackage(TestSupport.app().getPackageName());
        Activity a = null;
        // Stops at the first activity that is not finishing, which is asli0 because main finishes
        // after starting it. If a finishing activity queued nothing, the loop ends and that
        // activity is drawn.
        while (intent != null && (a == null || a.isFinishing())) {
            a = TestSupport.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            intent = shadowOf(a).getNextStartedActivity();
        }
        TestSupport.idle();
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/launcher.png");
        // Creates target/screenshots first if it is missing, so that FileOutputStream can open the
        // file.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
