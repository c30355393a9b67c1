/*
 * Static package-manager helpers: they look up, list and filter installed packages, start install
 * and uninstall intents, and turn icons into bitmaps. List results are B4A maps keyed 0, 1, 2… in
 * the order the package manager returns them. Several helpers build on getPackageInfoFromPckg,
 * which turns an unknown package into null instead of an exception.
 */
package com.velneto.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.objects.collections.Map;

import com.velneto.core.AppInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Package manager helpers behind PersianPackageManager. Lists come back as maps from the 0-based
 * position to the name.
 */
public class Utils {

	/**
	 * A content: URI through the app's provider for a file in the app's folders (res/xml/provider_paths.xml);
	 * other files keep their file: URI.
	 */
	public static Uri FileUri(Context context, String path) {
		File file = new File(path);
		try {
			// The authority is the app's package name plus ".provider". FileProvider throws
			// IllegalArgumentException for a path outside its configured folders, and that
			// exception selects the fallback.
			return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
		} catch (IllegalArgumentException e) {
			return Uri.fromFile(file);
		}
	}

	/** Asks the user to uninstall the package; the result goes to callback. */
	public static void uninstallpackage(BA ba, IOnActivityResult callback, String packageName) {
		Intent i = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		// Asks the system to return a result code, so callback receives it through
		// startActivityForResult.
		i.putExtra(Intent.EXTRA_RETURN_RESULT, true);
		ba.startActivityForResult(callback, i);
	}

	public static Bitmap getAppIcon(Context context, String apkPath) {
		PackageManager pm = context.getPackageManager();
		// Parses an APK file that need not be installed; the result is null when the file cannot
		// be parsed.
		PackageInfo pi = pm.getPackageArchiveInfo(apkPath, 0);
		if (pi == null)
			return null;
		// loadIcon reads the icon's resources from these paths, so for an archive they are set to
		// the file itself.
		pi.applicationInfo.sourceDir = apkPath;
		pi.applicationInfo.publicSourceDir = apkPath;
		return drawableToBitmap(getAppIcon(pm, pi));
	}

	public static Drawable getAppIcon(PackageManager pm, PackageInfo pi) {
		// A null PackageInfo gives a null Drawable.
		return pi == null ? null : pi.applicationInfo.loadIcon(pm);
	}

	/** The package's info with the parts that flags ask for, or null when it is not installed. */
	public static PackageInfo getPackageInfoFromPckg(Context context, String packageName, int flags) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, flags);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static Bitmap drawableToBitmap(Drawable d) {
		// A BitmapDrawable already holds a bitmap, so that bitmap is returned as is.
		if (d instanceof BitmapDrawable)
			return ((BitmapDrawable) d).getBitmap();
		// Drawables without an intrinsic size report -1; Math.max turns that into 1, so a color
		// drawable becomes a 1×1 bitmap.
		Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		d.setBounds(0, 0, c.getWidth(), c.getHeight());
		d.draw(c);
		return b;
	}

	/**
	 * Keeps the packages whose system flag matches the argument: false gives user-installed apps,
	 * true gives system apps.
	 */
	private static ArrayList<AppInfo> applications(Context context, boolean system) {
		ArrayList<AppInfo> list = new ArrayList<>();
		for (PackageInfo pi : context.getPackageManager().getInstalledPackages(0))
			if (isSystemApp(pi) == system)
				list.add(new AppInfo(pi.packageName));
		return list;
	}

	public static ArrayList<AppInfo> getUserInstalledApplications(Context context) {
		return applications(context, false);
	}

	public static ArrayList<AppInfo> getSystemApplications(Context context) {
		return applications(context, true);
	}

	/** Packages that request the permission, or, with requested false, that have been granted it. */
	public static Map.MyMap getpermition(Context context, String permission, boolean requested) {
		Map.MyMap m = new Map.MyMap();
		for (PackageInfo pi : context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
			String[] names = pi.requestedPermissions;
			// requestedPermissions is null for a package that requests none, and the loop guard
			// skips such packages. requestedPermissionsFlags runs parallel to it, index for index.
			for (int i = 0; names != null && i < names.length; i++)
				if (names[i].equals(permission) && (requested
						|| (pi.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0))
					m.put(m.size(), pi.packageName);
		}
		return m;
	}

	public static AppInfo getAppInfo(Context context, String packageName) {
		PackageInfo pi = getPackageInfoFromPckg(context, packageName, 0);
		return pi == null ? null : new AppInfo(pi.packageName);
	}

	/**
	 * ComponentInfo items become their class name and Signature items their hex character string;
	 * other items, such as permission strings, go in unchanged. A null array gives an empty map.
	 */
	private static Map.MyMap names(Object[] items) {
		Map.MyMap m = new Map.MyMap();
		for (int i = 0; items != null && i < items.length; i++) {
			Object o = items[i];
			m.put(i, o instanceof ComponentInfo ? ((ComponentInfo) o).name
					: o instanceof Signature ? ((Signature) o).toCharsString() : o);
		}
		return m;
	}

	public static Map.MyMap dumpPermissions(PackageInfo pi) {
		// A null PackageInfo gives an empty map. So does info fetched without the matching flag,
		// such as GET_RECEIVERS or GET_SERVICES, because the array is then null.
		return names(pi == null ? null : pi.requestedPermissions);
	}

	public static Map.MyMap dumpReceiverInfos(PackageInfo pi) {
		return names(pi == null ? null : pi.receivers);
	}

	public static Map.MyMap dumpServiceInfos(PackageInfo pi) {
		return names(pi == null ? null : pi.services);
	}

	public static Map.MyMap dumpProviderInfos(PackageInfo pi) {
		return names(pi == null ? null : pi.providers);
	}

	@SuppressWarnings("deprecation")
	public static Map.MyMap dumpSignatures(PackageInfo pi) {
		return names(pi == null ? null : pi.signatures);
	}

	public static boolean isPackageAlreadyInstalled(Context context, String packageName) {
		return getPackageInfoFromPckg(context, packageName, 0) != null;
	}

	public static boolean isSystemApp(PackageInfo pi) {
		// A null PackageInfo counts as not a system app.
		return pi != null && (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
	}

	/** Hands the APK file to the package installer. */
	public static void installApplication(Context context, String apkPath) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(FileUri(context, apkPath), "application/vnd.android.package-archive");
		// NEW_TASK lets the context be a non-activity. READ_URI_PERMISSION lets the installer open
		// a content: URI that FileUri returns.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(i);
	}
}
