// Stand-in for the Titanium runtime's module licence check. No licence server can be had here,
// so every registered module is refused: the refusal is logged and shown on the activity.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.common.Log;

public class TiVerify {
	private static final String TAG = "TiVerify";

	private final Activity activity;
	private final TiApplication app;

	public TiVerify(Activity activity, TiApplication app) {
		this.activity = activity;
		this.app = app;
	}

	public void verify() {
		List<String> refused = new ArrayList<String>();
		for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
			refused.add(info.getId());
		}
		String message = "Module licences refused for " + app.getAppInfo().getId() + ": " + refused;
		Log.e(TAG, message);
		new AlertDialog.Builder(activity).setTitle("Module licence check").setMessage(message).show();
	}
}
