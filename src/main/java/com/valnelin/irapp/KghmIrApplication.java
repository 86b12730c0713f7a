/*
 * Starts the application process. It installs fixed app metadata and AssetCryptImpl as the asset
 * crypt, then builds a V8 runtime with five external modules bound by class name. Once all modules
 * are added, KrollRuntime.init receives that runtime. After postOnCreate, it runs two modules'
 * static onAppCreate hooks and records descriptive info for five modules. Any failure to load a
 * module class or run a hook is logged and rethrown as a RuntimeException, so startup stops rather
 * than going on without that module.
 */
package com.valnelin.irapp;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiVerify;

public final class KghmIrApplication extends TiApplication
{
	private static final String TAG = "KghmIrApplication";

	public void onCreate() {
		super.onCreate();

		// Fills the inherited appInfo with the fixed metadata before postAppInfo is called.
		appInfo = new KghmIrAppInfo(this);
		postAppInfo();
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime runtime = new V8Runtime();

		try
		{
			// Class.forName resolves the bootstrap by name, so a class absent from the build fails
			// here at startup with ClassNotFoundException. The cast to the KrollExternalModule
			// subtype is unchecked.
			runtime.addExternalModule("com.eldaro.androzip", (Class<? extends KrollExternalModule>) Class.forName("com.eldaro.androzip.AndrozipBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG, "Failed to add external module: " + "com.eldaro.androzip.AndrozipBootstrap");
			// RuntimeExceptions are rethrown as they are, while checked exceptions and errors are
			// wrapped, since onCreate cannot declare them. The four blocks below follow the same
			// pattern.
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}

		try
		{
			runtime.addExternalModule("com.eldaro.shareview", (Class<? extends KrollExternalModule>) Class.forName("com.eldaro.shareview.SocialsharingviewBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG, "Failed to add external module: " + "com.eldaro.shareview.SocialsharingviewBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}

		try
		{
			runtime.addExternalModule("ti.flurry", (Class<? extends KrollExternalModule>) Class.forName("ti.flurry.FlurryAndroidBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG, "Failed to add external module: " + "ti.flurry.FlurryAndroidBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}

		try
		{
			runtime.addExternalModule("ti.goosh", (Class<? extends KrollExternalModule>) Class.forName("ti.goosh.TiGooshBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG, "Failed to add external module: " + "ti.goosh.TiGooshBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}

		try
		{
			runtime.addExternalModule("ti.playservices", (Class<? extends KrollExternalModule>) Class.forName("ti.playservices.PlayServicesBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG, "Failed to add external module: " + "ti.playservices.PlayServicesBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}

		// Gets the runtime only after all five modules have been added to it.
		KrollRuntime.init(this, runtime);

		postOnCreate();

		// Registers descriptive info for androzip, which has a bootstrap above but no onAppCreate
		// hook here.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("androzip", "com.eldaro.androzip", "994d0244-94b2-4f22-9dd2-3a00fb6b73a6", "3.0", "androzip", "Your Name", "Specify your license", "Copyright (c) 2017 by Your Company"));

		try
		{
			Class clazz = Class.forName("com.eldaro.shareview.SocialsharingviewModule");
			Method m = clazz.getMethod("onAppCreate", TiApplication.class);
			// onAppCreate is static, so invoke gets a null target. The shown
			// SocialsharingviewModule hook only writes a debug log.
			m.invoke(null, this);
		}
		catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "com.eldaro.shareview.SocialsharingviewModule" + "." + "onAppCreate" + "()");
			// Exceptions thrown inside the hook arrive wrapped in InvocationTargetException.
			// Unwrapping means, for example, that an IllegalStateException from onAppCreate is
			// rethrown as itself, while a NoSuchMethodException from getMethod is wrapped once.
			if(t instanceof InvocationTargetException)
			{
				Throwable cause = t.getCause();
				if(cause != null)
				{
					t = cause;
				}
			}
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("ShareView", "com.eldaro.shareview", "461d0747-e3ce-4ce4-8193-91cd9edebba1", "3.0.0", "A Social media and assistive operation", "Sam Example", "Specify your license", "Example Publisher"));

		try
		{
			Class clazz = Class.forName("ti.flurry.FlurryAndroidModule");
			Method m = clazz.getMethod("onAppCreate", TiApplication.class);
			m.invoke(null, this);
		}
		catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "ti.flurry.FlurryAndroidModule" + "." + "onAppCreate" + "()");
			if(t instanceof InvocationTargetException)
			{
				Throwable cause = t.getCause();
				if(cause != null)
				{
					t = cause;
				}
			}
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("flurry_android", "ti.flurry", "cb18a7d2-baa4-4c0d-a0b1-b07b8676f2ec", "3.0.0", "Flurry event reporting module", "Robin Example", "Apache License, Version 2.0", "Copyright (c) 2010-2014 by Appcelerator, Inc."));

		// ti.goosh and ti.playservices get only info records here, with no onAppCreate call.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti.goosh", "ti.goosh", "5ad17cbc-1fed-4f20-8f27-6d1baa49ea9f", "4.1.1", "ti.goosh", "Kim Example", "MIT", "Copyright (c) 2016 by Caffeina"));

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "11.0.40", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017 by Axway Appcelerator"));
	}

	@Override
	public void verifyCustomModules(TiRootActivity ra) {
		TiVerify tiV = new TiVerify(ra, this);
		tiV.verify();
	}
}
