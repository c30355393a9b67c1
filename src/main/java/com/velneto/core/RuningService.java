/*
 * Exposes fields of one RunningServiceInfo, such as an entry from getRunningServices, to B4A
 * through read-only accessors; setObject must be called before any of them.
 */
package com.velneto.core;

import android.app.ActivityManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("RunningServiceInfo")
public class RuningService extends AbsObjectWrapper<ActivityManager.RunningServiceInfo> {
	 public int flags()
	 {
		       return getObject().flags;
	 }
	 public long activeSince()
	 {
		 return getObject().activeSince;
	 }
	 public String clientPackage()
	 {
		 return getObject().clientPackage;
	 }
	 public int pid()
	 {
		 return getObject().pid;
	 }
	 public String process()
	 {
		 return getObject().process;
		 
	 }
}
