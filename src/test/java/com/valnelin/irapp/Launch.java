/*
 * A runnable entry written as a JUnit test. It launches the app, prints the log lines Robolectric
 * has collected, and then drives AndrozipModule and SocialsharingviewModule the way scripts would,
 * guided by system properties. The share, zip with out, dpi, and title with optional url
 * properties each turn on one step, and the step's result is printed. Share targets are registered
 * before getSocialNetworkApps so that the listing sees them. The two static helpers, moduleIds and
 * addShareTarget, are also used by the other tests.
 */
package com.valnelin.irapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import com.eldaro.androzip.AndrozipModule;
import com.eldaro.shareview.SocialsharingviewModule;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBlob;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app under Robolectric, then does what its scripts would do through the
 * runtime and prints each result. Run by mvn -q test -Dtest=Launch, with the properties that
 * README.md names.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		// Robolectric created the app before this runs: show what it logged, then log as it goes.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Log types follow the android.util.Log priorities VERBOSE=2 to ASSERT=7, so
			// subtracting 2 picks the letter. For example, ERROR (6) gives 'E'.
			System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
		}
		// From here on Robolectric writes each new log line straight to stdout, so no second dump
		// is needed.
		ShadowLog.stream = System.out;
		KghmIrActivity activity = Robolectric.buildActivity(KghmIrActivity.class).setup().get();
		ITiAppInfo info = ((TiApplication) activity.getApplication()).getAppInfo();
		System.out.println("started " + info.getName() + " " + info.getVersion() + " (" + info.getId() + "), modules: "
			+ moduleIds());

		// The apps installed on the device.
		for (String pkg : System.getProperty("share", "").split(",")) {
			if (!pkg.isEmpty()) {
				addShareTarget(activity, pkg);
			}
		}

		String zip = System.getProperty("zip");
		if (zip != null) {
			// "out" must be set whenever "zip" is, or Paths.get receives null and throws.
			Path out = Paths.get(System.getProperty("out"));
			new AndrozipModule().extract("file://" + zip, "file://" + out);
			List<String> files = new ArrayList<String>();
			// try-with-resources closes the walk, which holds open directory handles.
			try (Stream<Path> walk = Files.walk(out)) {
				walk.filter(Files::isRegularFile).forEach(p -> files.add(out.relativize(p).toString()));
			}
			// A null comparator sorts in natural order, so the printed list does not depend on the
			// walk order.
			files.sort(null);
			System.out.println("extracted: " + files);
		}

		SocialsharingviewModule shareview = new SocialsharingviewModule();
		if (System.getProperty("dpi") != null) {
			// A non-numeric dpi value makes parseInt throw and ends the run.
			shareview.setIconDpi(Integer.parseInt(System.getProperty("dpi")));
			System.out.println("icon dpi: " + shareview.getIconDpi());
		}
		KrollDict apps = shareview.getSocialNetworkApps(null);
		// getSocialNetworkApps returns null when no activity takes shared text.
		if (apps == null) {
			System.out.println("share targets: none");
		} else {
			for (Object app : (Object[]) apps.get("socialNetworkingApps")) {
				KrollDict target = (KrollDict) app;
				// The printed icon size shows the effect of any dpi setting.
				Bitmap icon = ((TiBlob) target.get("icon")).getImage();
				System.out.println("share target: " + target.get("title") + " " + target.get("packageName") + "/"
					+ target.get("activityName") + " icon " + icon.getWidth() + "x" + icon.getHeight());
			}
		}

		// The email step runs only when a title is given, and the url is added only if it is also
		// set.
		if (System.getProperty("title") != null) {
			KrollDict props = new KrollDict();
			props.put("title", System.getProperty("title"));
			if (System.getProperty("url") != null) {
				props.put("url", System.getProperty("url"));
			}
			shareview.sendEmail(props);
			// The started intent is the chooser, and the email intent sits inside it as
			// EXTRA_INTENT.
			Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			System.out.println("email chooser: subject=" + email.getStringExtra(Intent.EXTRA_SUBJECT)
				+ " text=" + email.getCharSequenceExtra(Intent.EXTRA_TEXT) + " type=" + email.getType());
		}
	}

	/** The ids of the module infos registered with the runtime, in order. */
	public static List<String> moduleIds() {
		// Reads the runtime's static list of module infos. The list keeps every registration for
		// the life of the process, so repeated launches keep adding to it.
		List<String> ids = new ArrayList<String>();
		for (KrollModuleInfo module : KrollModule.getCustomModuleInfoList()) {
			ids.add(module.getId());
		}
		return ids;
	}

	/** Makes known an activity PKG.ShareActivity, labelled PKG, that takes shared text. */
	public static void addShareTarget(Activity activity, String pkg) {
		// For example, pkg "com.example.one" gives the activity "com.example.one.ShareActivity"
		// with label and package "com.example.one".
		ResolveInfo target = new ResolveInfo();
		target.nonLocalizedLabel = pkg;
		target.activityInfo = new ActivityInfo();
		target.activityInfo.name = pkg + ".ShareActivity";
		target.activityInfo.packageName = pkg;
		target.activityInfo.applicationInfo = new ApplicationInfo();
		target.activityInfo.applicationInfo.packageName = pkg;
		// The entry is tied to an ACTION_SEND intent of type text/plain, so only queries that
		// match this action and type will find it.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
			new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
	}
}
