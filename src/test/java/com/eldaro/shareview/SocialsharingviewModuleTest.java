/*
 * Robolectric tests of SocialsharingviewModule, run after KghmIrActivity has been launched so that
 * the module has an app and an activity to use. Share targets are added through
 * Launch.addShareTarget, which registers them with the shadow package manager, and are then read
 * back by getSocialNetworkApps. sendEmail is checked through the chooser intent that the activity
 * records as started. The icon test checks density scaling and the fallback to the default icon.
 */
package com.eldaro.shareview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.valnelin.irapp.KghmIrActivity;
import com.valnelin.irapp.Launch;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiBlob;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialsharingviewModuleTest {
	/**
	 * JUnit makes a new test instance for each method, so each test gets its own module.
	 */
	private final SocialsharingviewModule module = new SocialsharingviewModule();
	private KghmIrActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(KghmIrActivity.class).setup().get();
	}

	/**
	 * Assumes the icon is a BitmapDrawable. Any other drawable makes the cast throw.
	 */
	private static Bitmap bitmap(Drawable icon) {
		return ((BitmapDrawable) icon).getBitmap();
	}

	/**
	 * Takes the next started intent from the shadow, checks that it is a chooser titled "Share",
	 * and returns the email intent wrapped inside it. Each call uses up one started intent, so
	 * call it once per sendEmail.
	 */
	private Intent nextEmail() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void listsEveryActivityThatTakesSharedTextOrNullWhenNoneDoes() {
		// With nothing registered, the module returns null rather than an empty list.
		assertNull(module.getSocialNetworkApps(null));
		for (String pkg : new String[] {"com.example.one", "org.sample.two"}) {
			Launch.addShareTarget(activity, pkg);
		}
		// The list holds one KrollDict per target, and the test expects them in the order they
		// were added.
		Object[] apps = (Object[]) module.getSocialNetworkApps(null).get("socialNetworkingApps");
		assertEquals(2, apps.length);
		KrollDict app = (KrollDict) apps[1];
		// The title comes from the label that addShareTarget sets to the package name. toString is
		// needed because the label is a CharSequence.
		assertEquals("org.sample.two", app.get("title").toString());
		assertEquals("share", app.get("type"));
		assertEquals("org.sample.two.ShareActivity", app.get("activityName"));
		assertEquals("org.sample.two", app.get("packageName"));
		assertTrue(app.get("icon") instanceof TiBlob);
	}

	@Test
	public void sendEmailOffersAnEmailWithTheTitleAsSubjectAndTitleAndUrlAsText() {
		KrollDict props = new KrollDict();
		props.put("title", "Q3 results");
		props.put("url", "http://ir.example/q3");
		module.sendEmail(props);
		Intent email = nextEmail();
		assertEquals("message/rfc822", email.getType());
		assertEquals("Q3 results", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the title, one space, then the url.
		assertEquals("Q3 results http://ir.example/q3", email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		props.remove("url");
		module.sendEmail(props);
		// trim allows for a trailing space where the url would otherwise go.
		assertEquals("Q3 results", nextEmail().getCharSequenceExtra(Intent.EXTRA_TEXT).toString().trim());
	}

	@Test
	public void iconsLoadAtTheChosenDensityAndFallBackToTheDefaultIcon() {
		// Baseline width at the module's default density, taken before setIconDpi changes it.
		int defaultWidth = bitmap(module.getFullResDefaultActivityIcon()).getWidth();
		module.setIconDpi(480);
		assertEquals(480, module.getIconDpi());
		Bitmap icon = bitmap(module.getFullResDefaultActivityIcon());
		// At 480 dpi the default icon must come out wider than the baseline.
		assertTrue(icon.getWidth() > defaultWidth);

		// Three fallback cases must all give the same bitmap as the default icon at 480 dpi: an
		// unknown package, resource id 0 in the app's own package, and an id the system resources
		// are expected to lack.
		assertTrue(icon.sameAs(bitmap(module.getFullResIcon("no.such.package", android.R.drawable.ic_menu_share))));
		assertTrue(icon.sameAs(bitmap(module.getFullResIcon(activity.getPackageName(), 0))));
		assertTrue(icon.sameAs(bitmap(module.getFullResIcon(Resources.getSystem(), 0x7f0fffff))));
	}
}
