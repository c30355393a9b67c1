/*
 * Wraps Android package and process services for a B4A program: it lists installed apps, reads
 * manifest data, icons, permissions and components of a package, starts install or uninstall, and
 * queries or kills processes. initialize must run first, because the package queries and
 * uninstallApp use the context, ba, EventName and packageManager fields it sets. The
 * ActivityManager and Process methods use only BA.applicationContext or static calls, so they work
 * without it. uninstallApp reports its outcome asynchronously through a B4A event rather than a
 * return value.
 */
package com.velneto.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.objects.collections.Map;

import com.velneto.util.Utils;

import java.util.ArrayList;
import java.util.List;

@BA.ShortName("PersianPackageManager")
@BA.Version(6.2f)
public class PersianPackageMgr {

	private String EventName;
	private Context context;
	private BA ba;
	private PackageManager packageManager;
	public static final String RESULT_CANCELED = "RESULT_CANCELED", RESULT_OK = "RESULT_OK",
			RESULT_FIRST_USER = "RESULT_FIRST_USER";

	public void initialize(final BA ba, String EventName) {
		this.context = ba.context;
		this.ba = ba;
		// Lowercased so that, joined with the lowercased suffix in uninstallApp, the whole event
		// name is lowercase, e.g. "PM" gives "pm_ondeleteresult".
		this.EventName = EventName.toLowerCase(BA.cul);
		packageManager = this.context.getPackageManager();
	}
	public Uri GetUriFromFile(String Name)
	{
		return Utils.FileUri(ba.context, Name);
	}
	public void killBackgroundProcesses(String p)
	{
		// Uses the application context rather than the context field, so this and the next three
		// methods do not depend on initialize.
		ActivityManager am=(ActivityManager) BA.applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
		am.killBackgroundProcesses(p);
	}
	public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses()
	{
		ActivityManager am=(ActivityManager) BA.applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
		return am.getRunningAppProcesses();
	}
	public List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum)
	{
		ActivityManager am=(ActivityManager) BA.applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
		return am.getRunningServices(maxNum);
	}
	public List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum)
	{
		ActivityManager am=(ActivityManager) BA.applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
		
		return am.getRunningTasks(maxNum);
	}
	
	public void uninstallApp(String packagename) {
		// Receives the result code once the uninstall screen returns and maps it to one of the
		// three result strings as the event argument.
		IOnActivityResult ioar = new IOnActivityResult() {
			@Override
			public void ResultArrived(int resultCode, Intent data) {
				// Other codes raise no event, and only RESULT_OK also shows a toast.
				if (resultCode == Activity.RESULT_OK) {
					Toast.makeText(context, "RESULT_OK", Toast.LENGTH_LONG).show();
					ba.raiseEvent(this, EventName + "_onDeleteResult".toLowerCase(), RESULT_OK);
				} else if (resultCode == Activity.RESULT_CANCELED) {
					ba.raiseEvent(this, EventName + "_onDeleteResult".toLowerCase(), RESULT_CANCELED);

				} else if (resultCode == Activity.RESULT_FIRST_USER) {
					ba.raiseEvent(this, EventName + "_onDeleteResult".toLowerCase(), RESULT_FIRST_USER);

				}
			}
		};
		// The uninstall runs through ba with this callback attached, so the result arrives later
		// and is not returned here.
		Utils.uninstallpackage(ba, ioar, packagename);
	}

	public Bitmap getBitmapFromApk(String apkpath) {
		return Utils.getAppIcon(this.context, apkpath);
	}

	public Bitmap getBitmapFromPackage(String packageName) {
		// Flags 0 are enough because only the icon is read from the PackageInfo; failures inside
		// this lookup are not caught below.
		Drawable dr = Utils.getAppIcon(packageManager,
				Utils.getPackageInfoFromPckg(this.context, packageName, 0));
		// A drawable that cannot be converted yields null instead of an exception.
		try {
			return Utils.drawableToBitmap(dr);
		} catch (Exception e) {
			return null;
		}
	}

	public Map.MyMap getUserAppInstalled() {
		ArrayList<AppInfo> temp = Utils.getUserInstalledApplications(context);
		Map.MyMap RetVal = new Map.MyMap();
		// Keys are list positions, so the map works as an indexed list: three apps give {0: first
		// package, 1: second, 2: third}; an empty list gives an empty map.
		for (int i = 0; i < temp.size(); i++) {
			AppInfo inf = temp.get(i);
			RetVal.put(i, inf.getPackageName());
		}
		return RetVal;
	}

	public Map.MyMap GetAppMetaData() {
		Map.MyMap RetV = new Map.MyMap();
		Bundle bundle;
		try {
			// Reads the meta-data entries of this app's own manifest, not of another package.
			bundle = ba.context.getPackageManager()
					.getApplicationInfo(ba.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// metaData is null when the manifest has no meta-data, so keySet throws and the catch
			// returns the empty map.
			for (String key : bundle.keySet()) {
				RetV.put(key, bundle.get(key));
			}
		} catch (Exception e) {
			// Any failure is only logged, and whatever entries were copied before it are still
			// returned.
			Log.e("e", "e");
		}
		return RetV;
	}

	public Map.MyMap getSystemAppInstalled() {
		ArrayList<AppInfo> temp = Utils.getSystemApplications(context);
		Map.MyMap RetVal = new Map.MyMap();
		for (int i = 0; i < temp.size(); i++) {
			AppInfo inf = temp.get(i);
			RetVal.put(i, inf.getPackageName());
		}
		return RetVal;
	}

	public Map.MyMap getAppsByPermition(String PermitionName, boolean RequestedPermition) {
		return Utils.getpermition(context, PermitionName, RequestedPermition);
	}

	public AppInfo getAppInfo(String PackageName) {
		return Utils.getAppInfo(this.context, PackageName);
	}

	public Map.MyMap getPermitionsFromPackage(String PackageName) {
		Map.MyMap RtVal = null;
		// Each of these getters asks only for the manifest section its dump helper reads, here
		// GET_PERMISSIONS.
		PackageInfo temp = Utils.getPackageInfoFromPckg(this.context, PackageName,
				PackageManager.GET_PERMISSIONS);

		RtVal = Utils.dumpPermissions(temp);
		return RtVal;
	}

	public Map.MyMap getReciverssFromPackage(String PackageName) {
		Map.MyMap RtVal = null;
		PackageInfo temp = Utils.getPackageInfoFromPckg(this.context, PackageName,
				PackageManager.GET_RECEIVERS);
		RtVal = Utils.dumpReceiverInfos(temp);
		return RtVal;
	}

	public Map.MyMap getServicesFromPackage(String PackageName) {
		Map.MyMap RtVal = null;
		PackageInfo temp = Utils.getPackageInfoFromPckg(this.context, PackageName,
				PackageManager.GET_SERVICES);
		RtVal = Utils.dumpServiceInfos(temp);
		return RtVal;
	}

	public Map.MyMap getProvidersFromPackage(String PackageName) {
		Map.MyMap RtVal = null;
		PackageInfo temp = Utils.getPackageInfoFromPckg(this.context, PackageName,
				PackageManager.GET_PROVIDERS);
		RtVal = Utils.dumpProviderInfos(temp);
		return RtVal;
	}

	public Map.MyMap getSignaturesFromPackage(String PackageName) {
		Map.MyMap RtVal = null;
		PackageInfo temp = Utils.getPackageInfoFromPckg(this.context, PackageName,
				PackageManager.GET_SIGNATURES);
		RtVal = Utils.dumpSignatures(temp);
		return RtVal;
	}

	public boolean isAppInstalled(String PackageName) {
		return Utils.isPackageAlreadyInstalled(context, PackageName);
	}

	public boolean isSystemApp(String PackageName) {
		// Looks up the package with flags 0 and passes the result to the system-app test.
		return Utils.isSystemApp(Utils.getPackageInfoFromPckg(context, PackageName, 0));
	}

	public void installPackageFromFile(String PackageFilePath) {
		Utils.installApplication(context, PackageFilePath);
	}

	public void killProcess(int ProcessID) {
		// Android lets an app kill only processes it is permitted to, such as those from myPid or
		// its own UID.
		Process.killProcess(ProcessID);
	}

	public int myPid() {
		return Process.myPid();
	}

	public int myTid() {
		return Process.myTid();
	}

	public int myUid() {

		return Process.myUid();
	}
}
