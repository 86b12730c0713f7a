/*
 * One Robolectric test that launching KghmIrActivity leaves KghmIrApplication in its expected
 * started state. The state checked is the app's five modules registered in order, the activity
 * recorded as current, the app id, the ShareviewModule onAppCreate log line, and the licence
 * dialog shown by the TiVerify stub. It also parses the source manifest to confirm that the app
 * both declares and uses its C2D_MESSAGE permission.
 */
package com.valnelin.irapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.List;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KghmIrApplicationTest {
	@Test
	public void launchStartsTheAppRegistersItsModulesAndRefusesTheirLicences() throws Exception {
		KghmIrActivity activity = Robolectric.buildActivity(KghmIrActivity.class).setup().get();
		KghmIrApplication app = (KghmIrApplication) activity.getApplication();

		List<String> ids = Launch.moduleIds();
		// The runtime's module list lives as long as the process: this app's five are the last ones.
		assertEquals(List.of("com.eldaro.androzip", "com.eldaro.shareview", "ti.flurry", "ti.goosh",
			"ti.playservices"), ids.subList(ids.size() - 5, ids.size()));
		assertSame(activity, TiApplication.getAppCurrentActivity());
		assertEquals("com.valnelin.irapp", app.getAppInfo().getId());
		// Only the first ShareviewModule log line is checked, so it must be the onAppCreate
		// message.
		assertTrue(ShadowLog.getLogsForTag("ShareviewModule").get(0).msg.contains("inside onAppCreate"));
		// The dialog is the licence refusal that TiVerify shows for every registered module.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// The path is relative to the working directory, so the test must run from the project
		// root.
		AndroidManifest manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
		// containsKey checks the permission declared by the app, and the next line checks the
		// matching uses-permission.
		assertTrue(manifest.getPermissions().containsKey(Manifest.permission.C2D_MESSAGE));
		assertTrue(manifest.getUsedPermissions().contains(Manifest.permission.C2D_MESSAGE));
	}
}
