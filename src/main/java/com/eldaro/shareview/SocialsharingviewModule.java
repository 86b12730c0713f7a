/*
 * Lists the installed activities that accept a plain-text ACTION_SEND and packages each one's
 * label, type, class and package names, and icon bitmap for the JavaScript side. It can also open
 * a chooser for sending a title and link as mail. Icons come from getAppIcon through the
 * getFullResIcon overloads: these narrow a ResolveInfo to its ActivityInfo, load that app's
 * resources, and fetch the icon at the density held in iconDpi. Each failed lookup along that path
 * ends at the system default app icon. setIconDpi changes the density for all later lookups.
 */
package com.eldaro.shareview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBlob;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Kroll.module (name = "Socialsharingview", id = "com.eldaro.shareview")
@Kroll.topLevel
public class SocialsharingviewModule extends KrollModule {

	// Standard Debugging variables
	private static final String TAG = "ShareviewModule";

	public static void onAppCreate(TiApplication app) {
		Log.d(TAG, "inside onAppCreate");
	}

	@Kroll.method
	public void setIconDpi(int dpi) {
		// There is no range check, so the stored value is passed as it is to getDrawableForDensity
		// on every later icon load.
		iconDpi = dpi;
	}

	// Medium density, 160, until setIconDpi is called.
	private int iconDpi = DENSITY_DEFAULT;

	// Built-in screen densities, as used by Resources when doing density
	// specific resolution.
	public static final int DENSITY_XXXHIGH = 640;
	public static final int DENSITY_XXHIGH = 480;
	public static final int DENSITY_XHIGH = 320;
	public static final int DENSITY_400 = 400;
	public static final int DENSITY_HIGH = 240;
	public static final int DENSITY_TV = 213;
	public static final int DENSITY_MEDIUM = 160;
	public static final int DENSITY_LOW = 120;
	public static final int DENSITY_DEFAULT = DENSITY_MEDIUM;

	@Kroll.method
	public int getIconDpi() {

		Log.d(TAG, "getIconDpi() : " + iconDpi);

		return iconDpi;
	}

	// The result has the form {socialNetworkingApps: [{title, type, activityName, packageName,
	// icon}, ...]}. It is null when no activity matches or the lookup itself fails.
	@Kroll.method
	public KrollDict getSocialNetworkApps(Object object) {
		KrollDict socialNetworkAppsKrollDict = null;
		try {
			Intent intent = new Intent(Intent.ACTION_SEND, null);
			intent.setType("text/plain");
			PackageManager pm = TiApplication.getAppCurrentActivity()
					.getPackageManager();
			List<ResolveInfo> riList = pm.queryIntentActivities(intent, 0);
			if (riList != null && riList.size() > 0) {
				JSONArray socialNetworkAppsArray = new JSONArray();
				JSONObject socialNetworkApp;
				// i advances only after an entry is fully built, so a failing app leaves no gap:
				// if the second of three fails, the third lands at index 1.
				int i = 0;
				for (ResolveInfo ri : riList) {
					ActivityInfo activityInfo = ri.activityInfo;
					try {
						socialNetworkApp = new JSONObject();
						Drawable appIcon = getAppIcon(ri);
						socialNetworkApp.put("title", ri.loadLabel(pm));
						socialNetworkApp.put("type", "share");
						socialNetworkApp.put("activityName", activityInfo.name);
						socialNetworkApp.put("packageName",
								activityInfo.applicationInfo.packageName);
						// An icon that is not a BitmapDrawable throws ClassCastException here. The
						// catch below takes it, so that app is left out of the list.
						socialNetworkApp.put("icon", TiBlob
								.blobFromImage(((BitmapDrawable) appIcon)
										.getBitmap()));
						socialNetworkAppsArray.put(i, socialNetworkApp);
						i++;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				try {
					JSONObject socialNetworkAppsJSONObject = new JSONObject();
					socialNetworkAppsJSONObject.put("socialNetworkingApps",
							socialNetworkAppsArray);
					socialNetworkAppsKrollDict = new KrollDict(
							socialNetworkAppsJSONObject);
				} catch (JSONException jsone) {
					jsone.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return socialNetworkAppsKrollDict;
	}

	@Kroll.method
	public void sendEmail(KrollDict shareProp) {
		try {
			Intent emailIntent = new Intent();
			emailIntent.setAction(Intent.ACTION_SEND);
			// A missing url adds an empty string, while a missing title becomes the text null
			// through string concatenation.
			emailIntent.putExtra(
					Intent.EXTRA_TEXT,
					Html.fromHtml("" + shareProp.get("title") + "\n"
							+ shareProp.optString("url", "")));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					"" + shareProp.get("title"));
			// The message/rfc822 type asks the chooser for apps that handle mail messages rather
			// than every ACTION_SEND handler.
			emailIntent.setType("message/rfc822");
			TiApplication.getAppCurrentActivity().startActivity(
					Intent.createChooser(emailIntent, "Share"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public Drawable getFullResDefaultActivityIcon() {
		return getFullResIcon(Resources.getSystem(),
				android.R.mipmap.sym_def_app_icon);
	}

	public Drawable getFullResIcon(Resources resources, int iconId) {
		Drawable d = null;
		try {
			// A missing resource is swallowed here. Both that case and a null result fall back to
			// the system default icon.
			d = resources.getDrawableForDensity(iconId, iconDpi);
		} catch (Resources.NotFoundException e) {

		}
		if (d == null) {
			d = getFullResDefaultActivityIcon();
		}
		return d;
	}

	public Drawable getFullResIcon(String packageName, int iconId) {

		Resources resources = null;
		try {
			resources = TiApplication.getAppCurrentActivity()
					.getPackageManager().getResourcesForApplication(packageName);
		} catch (PackageManager.NameNotFoundException e) {
		}

		// An unknown package and an icon id of 0 both give the default icon.
		if (resources != null && iconId != 0) {
			return getFullResIcon(resources, iconId);
		}

		return getFullResDefaultActivityIcon();
	}

	public Drawable getFullResIcon(ResolveInfo info) {

		return getFullResIcon(info.activityInfo);

	}

	public Drawable getFullResIcon(ActivityInfo info) {
		Resources resources = null;

		try {

			resources = TiApplication.getAppCurrentActivity()
					.getPackageManager()
					.getResourcesForApplication(info.applicationInfo);

		} catch (PackageManager.NameNotFoundException e) {

		}
		if (resources != null) {

			// getIconResource returns the activity's own icon, or the application icon when the
			// activity sets none.
			int iconId = info.getIconResource();
			if (iconId != 0) {
				return getFullResIcon(resources, iconId);
			}
		}
		return getFullResDefaultActivityIcon();
	}

	private Drawable getAppIcon(ResolveInfo info) {

		return getFullResIcon(info.activityInfo);

	}

	private int getNavigationBarHeight() {
		Resources resources = TiApplication.getAppCurrentActivity()
				.getResources();
		// Looks up the platform dimension by name. An id of 0 means it is not defined, so the
		// height reported is 0.
		int resourceId = resources.getIdentifier("navigation_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			return resources.getDimensionPixelSize(resourceId);
		}
		return 0;

	}

}
