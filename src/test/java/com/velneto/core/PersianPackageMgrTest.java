/*
 * Robolectric tests for PersianPackageMgr and its PrIntent and RunningTaskInfo helpers. setUp
 * starts an open_file_osul activity and builds a BA whose event target is this test, so
 * _ppm_ondeleteresult receives results raised under the prefix "ppm". It also installs three fake
 * packages into the shadow package manager. The tests then query ppm about those packages, drive
 * the uninstall and install flows through the activity, and check the helper classes.
 */
package com.velneto.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.StrictMode;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import ir.telrorix.toobaaosul.open_file_osul;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersianPackageMgrTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh manager that setUp
     * initializes.
     */
    private final PersianPackageMgr ppm = new PersianPackageMgr();
    private Activity activity;
    private String deleteResult;

    /**
     * Found by the prefix "ppm" plus "_ondeleteresult". It keeps the last result for the asserts.
     */
    public String _ppm_ondeleteresult(String result) {
        deleteResult = result;
        return "";
    }

    @Before
    public void setUp() {
        // an app's screen, whose results the runtime hands on to the library
        activity = Robolectric.buildActivity(open_file_osul.class).setup().get();
        // Runs the work that the activity's setup posted to the main looper before the library is
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        BA ba = new BA(open_file_osul.processBA, this, null, "test");
        ba.loadHtSubs(getClass());
        ppm.initialize(ba, "ppm");
        // user requests CAMERA and has it granted, asker only requests it, and sys is a system app
        // asking for INTERNET. The permission tests count on this split.
        install("com.example.user", 0, Manifest.permission.CAMERA, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        install("com.example.asker", 0, Manifest.permission.CAMERA, 0);
        install("com.example.sys", ApplicationInfo.FLAG_SYSTEM, Manifest.permission.INTERNET, 0);
    }

    /**
     * Each fake package gets one permission with its flags and one service named pkg + ".Sync",
     * but no receivers.
     */
    private static void install(String pkg, int flags, String permission, int permissionFlags) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.flags = flags;
        pi.requestedPermissions = new String[]{permission};
        pi.requestedPermissionsFlags = new int[]{permissionFlags};
        ServiceInfo s = new ServiceInfo();
        s.name = pkg + ".Sync";
        s.packageName = pkg;
        pi.services = new ServiceInfo[]{s};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    @Test
    public void listsUserAndSystemAppsAndTheirParts() {
        assertTrue(ppm.getUserAppInstalled().containsValue("com.example.user"));
        // The map's values are package names, and an app with FLAG_SYSTEM is left out of the user
        // list.
        assertFalse(ppm.getUserAppInstalled().containsValue("com.example.sys"));
        assertTrue(ppm.getSystemAppInstalled().containsValue("com.example.sys"));
        assertTrue(ppm.isSystemApp("com.example.sys"));
        assertFalse(ppm.isAppInstalled("com.example.none"));
        assertNull(ppm.getBitmapFromPackage("com.example.none"));
        assertEquals("com.example.user", ppm.getAppInfo("com.example.user").getPackageName());
        assertEquals(Manifest.permission.CAMERA, ppm.getPermitionsFromPackage("com.example.user").get(0));
        assertEquals("com.example.user.Sync", ppm.getServicesFromPackage("com.example.user").get(0));
        // install adds no receivers, so the list is empty rather than null.
        assertTrue(ppm.getReciverssFromPackage("com.example.user").isEmpty());
    }

    @Test
    public void appsByPermissionRequestedOrGranted() {
        // true counts apps that request the permission (user and asker, so 2). false counts only
        // those granted it (user, so 1). sys asks for INTERNET only.
        assertEquals(2, ppm.getAppsByPermition(Manifest.permission.CAMERA, true).size());
        assertEquals("com.example.user", ppm.getAppsByPermition(Manifest.permission.CAMERA, false).get(0));
        assertEquals(1, ppm.getAppsByPermition(Manifest.permission.CAMERA, false).size());
    }

    @Test
    public void uninstallAsksAndRaisesTheResult() {
        ppm.uninstallApp("com.example.user");
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, asked.getAction());
        assertEquals("package:com.example.user", asked.getDataString());
        // The assert right after shows the result event arrives before receiveResult returns.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(PersianPackageMgr.RESULT_CANCELED, deleteResult);
        ppm.uninstallApp("com.example.user");
        // An unrecognized code, here 5, leaves deleteResult at RESULT_CANCELED.
        shadowOf(activity).receiveResult(asked, 5, null);
        assertEquals(PersianPackageMgr.RESULT_CANCELED, deleteResult);
    }

    /** FileProvider keeps the folders of the app it first served in this JVM, while each test's app has its own. */
    private static void forgetProviderFolders() throws Exception {
        // sCache is private and static, so it is reached through reflection.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    @Test
    public void installerReadsTheApkThroughTheAppsProvider() throws Exception {
        // Cleared both before and after, so folders leak neither into this test nor out of it.
        forgetProviderFolders();
        StrictMode.enableDeathOnFileUriExposure(); // as Android does for an app that targets SDK 24 or later
        try {
            File apk = new File(activity.getFilesDir(), "new.apk");
            Files.write(apk.toPath(), new byte[]{1, 2, 3});
            ppm.installPackageFromFile(apk.getPath());
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            // A content URI, not a file path, is what an app may hand to another app under the
            // StrictMode rule set above.
            assertEquals("content", i.getData().getScheme());
            // Reading through the resolver shows the URI leads to this same file.
            try (InputStream in = activity.getContentResolver().openInputStream(i.getData())) {
                assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
            }
        } finally {
            // Restored in finally, so later tests run without the rule even when an assert fails.
            StrictMode.disableDeathOnFileUriExposure();
            forgetProviderFolders();
        }
    }

    @Test
    public void intentKeepsExtrasDataAndComponent() {
        PrIntent i = new PrIntent();
        i.initialize();
        assertEquals("no extras", i.ExtrasToString());
        i.PutExtra("n", 5);
        // A value of a type an Intent can't hold is dropped, so the key is absent.
        i.PutExtra("skip", new Object());
        assertEquals(5, i.GetExtra("n"));
        assertFalse(i.HasExtra("skip"));
        // The short form "/.Main" is expanded with the package name.
        i.SetComponent("com.example.user/.Main");
        assertEquals("com.example.user.Main", i.getBaseIntent().getComponent().getClassName());
        i.setDataAndType("content://x/1", PrIntent.TextType);
        assertEquals("content://x/1", i.GetData());
    }

    @Test
    public void runningTaskWithoutDescriptionReadsAsNull() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName("com.example.user", "com.example.user.Main");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        RunningTaskInfo info = new RunningTaskInfo();
        // getRunningTasks(1) asks for at most one task. The wrapper then reads the unset
        // description as null instead of throwing.
        info.setObject(ppm.getRunningTasks(1).get(0));
        assertNull(info.description());
        assertEquals("com.example.user", info.baseActivityPackageName());
    }
}
