/*
 * Holds one package name, set once at construction; B4A code sees the type under the short name
 * AppInfo.
 */
package com.velneto.core;

import anywheresoftware.b4a.BA;

/**
 * One installed app, as PersianPackageManager hands it to B4A.
 */
@BA.ShortName("AppInfo")
public class AppInfo {
	private final String packageName;

	public AppInfo(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}
}
