/*
 * Exposes fields of one RunningAppProcessInfo, such as an entry from getRunningAppProcesses, to
 * B4A as read-only accessors on the wrapped object.
 */
package com.velneto.core;

import android.app.ActivityManager;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("RunningAppProcessInfo")
public class RunningAppProcessInfo extends AbsObjectWrapper<ActivityManager.RunningAppProcessInfo> {
	 
	public int uid()
	{
		return getObject().uid;
	}
	public int importance()
	{
		return getObject().importance;
	}
	public int lastTrimLevel()
	{
		// The lastTrimLevel field exists only from Jelly Bean (API 16), so older systems get -1.
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			return getObject().lastTrimLevel;
		}
		else
		{
			return -1;
		}
		
	}
	public int pid()
	{
		return getObject().pid;
	}
	public int lru()
	{
		return getObject().lru;
	}
	public String[] pkgList()
	{
		return getObject().pkgList;
	}
	public String processName()
	{
		return getObject().processName;
	}
}
