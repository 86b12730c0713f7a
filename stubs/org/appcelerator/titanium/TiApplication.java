// Stand-in for the Titanium runtime: the Android application that hosts the runtime.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

import org.appcelerator.kroll.common.Log;

public abstract class TiApplication extends Application {
	private static final String TAG = "TiApplication";

	static Activity currentActivity;

	protected ITiAppInfo appInfo;

	public ITiAppInfo getAppInfo() {
		return appInfo;
	}

	protected void postAppInfo() {
		Log.d(TAG, "App Info: " + appInfo.getName() + " " + appInfo.getVersion()
			+ " (deploy type " + appInfo.getDeployType() + ")");
	}

	public void postOnCreate() {
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}

	public static Activity getAppCurrentActivity() {
		return currentActivity;
	}
}
