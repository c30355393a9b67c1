/*
 * Exposes fields of one RunningTaskInfo, such as an entry from getRunningTasks, to B4A through
 * read-only accessors on the wrapped object.
 */
package com.velneto.core;

import android.app.ActivityManager;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("RunningTaskInfo")
public class RunningTaskInfo extends AbsObjectWrapper<ActivityManager.RunningTaskInfo> {
	public int id()
	{
		return getObject().id;
	}
	public int numActivities()
	{
		return getObject().numActivities;
	}
	public int numRunning()
	{
		return getObject().numRunning;
	}

	public String description()
	{
		// The description is an optional CharSequence, so it is converted to a String only when
		// present.
		return getObject().description == null ? null : getObject().description.toString();
	}
	public String baseActivityPackageName()
	{
		return getObject().baseActivity.getPackageName();
	}
	public Bitmap thumbnail()
	{
		return getObject().thumbnail;
	}

}
