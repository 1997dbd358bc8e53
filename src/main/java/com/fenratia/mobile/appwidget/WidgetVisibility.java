/*
 * Decides whether widget refreshes are worth doing. shouldUpdate requires that the top running
 * task was started from a package answering the home intent and that the screen is on.
 * isHomeShowing first collects every launcher package, then compares only the most recent task's
 * base activity against that list.
 */
package com.fenratia.mobile.appwidget;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

public class WidgetVisibility
{
	static boolean enabled = false;

	public static boolean shouldUpdate(Context context)
	{
		return isHomeShowing(context) && isScreenOn(context);
	}

	public static boolean isHomeShowing(Context context)
	{
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);

		// Get all apps that are launchers
		List<ResolveInfo> resolved = context.getPackageManager().queryIntentActivities(startMain, 0);
		ArrayList<String> apps = new ArrayList<String>();
		for (ResolveInfo info : resolved)
		{
			apps.add(info.activityInfo.packageName);
		}

		// Get the topmost running activity
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) returns at most one task, the one most recently brought to the front.
		List<RunningTaskInfo> tasks = am.getRunningTasks(1);

		for (RunningTaskInfo runningTaskInfo : tasks)
		{
			if (runningTaskInfo != null && runningTaskInfo.numRunning > 0)
			{
				ComponentName baseActivity = runningTaskInfo.baseActivity;
				if (baseActivity != null && apps.contains(baseActivity.getPackageName()))
				{
					return true;
				}
			}
		}

		return false;
	}

	@SuppressWarnings("deprecation")
	public static boolean isScreenOn(Context context)
	{
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		return powerManager.isScreenOn();
	}

}
