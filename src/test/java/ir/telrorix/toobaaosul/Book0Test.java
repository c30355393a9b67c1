/*
 * Runs the update screen book0 against a local UpdateServer that serves one folder, whose address
 * reaches the app through the update.server system property, and checks what ends up in the app's
 * files folder. Each test taps the update button and then polls with waitFor, because the
 * downloads finish in no fixed order and their results come back as main-looper work. The reply of
 * flochart.php holds four '#'-separated numbers, and the tests vary it to cover a full update,
 * nothing new, a failed image, a malformed reply and an unreachable server.
 */
package ir.telrorix.toobaaosul;

import static ir.telrorix.toobaaosul.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

/** The update screen book0 against the update server stand-in, started as asli0 starts it. */
@RunWith(RobolectricTestRunner.class)
public class Book0Test {
    private static final Path WWW = Paths.get("stubs/updateserver/www");
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private UpdateServer server;

    @Before
    public void setUp() throws Exception {
        newProcess();
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property keeps the next test from reaching a server
        // that is already gone.
        if (server != null) server.stop();
        System.clearProperty("update.server");
    }

    /** Starts the server on folder, points the app at it, opens book0 and taps "update". */
    private book0 checkAgainst(Path folder) throws Exception {
        // Port 0 lets the server pick a free port; its URL is published before book0 starts, so
        // the screen reads it.
        server = new UpdateServer(folder, 0);
        System.setProperty("update.server", server.url());
        return checkUpdate();
    }

    private static book0 checkUpdate() {
        book0 a = start(book0.class);
        a._btn_update.getObject().performClick();
        return a;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times 25 ms, about 10 s of real time, idling the main looper each
        // round so that posted results land; the final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static byte[] internal(String name) throws Exception {
        return Files.readAllBytes(new File(app().getFilesDir(), name).toPath());
    }

    private static boolean saved(String numbers) {
        try {
            // Returns false while the file is missing; startsWith is used because the saved text
            // may carry more after the numbers.
            return new String(internal("tasvirmajale.txt")).startsWith(numbers);
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void newerDbImagesAndApkAreFetchedSavedAndTheApkHandedToTheInstaller() throws Exception {
        book0 a = checkAgainst(WWW);
        byte[] db = Files.readAllBytes(WWW.resolve("flochart.db"));
        // Waits for every outcome together, because the installer start, both images, a database
        // of the served size and the saved numbers finish in no fixed order.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null && new File(app().getFilesDir(), "gallery1.png").exists()
                && new File(app().getFilesDir(), "fehrest1.png").exists() && new File(app().getFilesDir(), "flochart.db").length() == db.length
                && saved("2#2#1#1#"));
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The apk is handed over through the app's content provider under shared/, with read
        // permission granted to whoever handles the intent.
        assertEquals("content://ir.telrorix.toobaaosul.provider/shared/toobaa.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(Files.readAllBytes(WWW.resolve("toobaa.apk")), internal("shared/toobaa.apk"));
        assertArrayEquals(db, internal("flochart.db"));
        assertEquals(100, ((ProgressBar) a.layout.findViewWithTag("progressbar1")).getProgress());
    }

    @Test
    public void nothingNewSaysSoAndDownloadsNothing() throws Exception {
        // Only flochart.php exists in this folder; the asserts show that the screen starts nothing
        // and that the saved numbers stay as shipped in assets.
        Files.writeString(tmp.getRoot().toPath().resolve("flochart.php"), "1#1#0#0");
        book0 a = checkAgainst(tmp.getRoot().toPath());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("هیچ داده ونسخه جدیدی برای نرم افزار وجود ندارد", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a._update_dokme_null.getObject().getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/tasvirmajale.txt")), internal("tasvirmajale.txt"));
    }

    @Test
    public void aFailedImageKeepsTheSavedImageNumberWhileTheNewDbIsSaved() throws Exception {
        Path www = tmp.getRoot().toPath();
        Files.writeString(www.resolve("flochart.php"), "1#2#1#0"); // fehrest1.png is missing
        Files.copy(WWW.resolve("flochart.db"), www.resolve("flochart.db"));
        checkAgainst(www);
        // Waits until the first two numbers are saved, then checks that the last two stayed 0,
        // because one image could not be fetched.
        waitFor(() -> saved("1#2#"));
        assertTrue(saved("1#2#0#0#"));
    }

    @Test
    public void replyWithoutTheFourNumbersIsNothingNew() throws Exception {
        Files.writeString(tmp.getRoot().toPath().resolve("flochart.php"), "error");
        checkAgainst(tmp.getRoot().toPath());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("هیچ داده ونسخه جدیدی برای نرم افزار وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerSaysSo() throws Exception {
        // Binds a free port and closes it at once, so the connection book0 makes to that port is
        // refused.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("update.server", "http://127.0.0.1:" + s.getLocalPort());
        }
        checkUpdate();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("خطا در برقراری ارتباط با سرور", ShadowToast.getTextOfLatestToast());
    }
}
