/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo, and each getter
 * returns a constant. KghmIrApplication.onCreate creates one instance and posts it before the
 * runtime starts, so changing a value here changes what the runtime reports for the app.
 */
package com.valnelin.irapp;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class KghmIrAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";
	

    /**
     * The application is accepted but not kept, and none of the getters depend on it.
     */
    public KghmIrAppInfo(TiApplication app) {
	}

    @Override
    public String getDeployType()
    {
        return "test";
    }

    @Override
	public String getId()
	{
		return "com.valnelin.irapp";
	}

    @Override
	public String getName()
	{
		return "Sample Investor App";
	}

    @Override
	public String getVersion()
	{
		return "1.0.5";
	}

    @Override
	public String getPublisher()
	{
		return "Example Publisher";
	}

    @Override
	public String getUrl()
	{
		return "http://www.publisher.example/";
	}

    @Override
	public String getCopyright()
	{
		return "";
	}

    @Override
	public String getDescription()
	{
		return "Investor Relations App";
	}

    @Override
	public String getIcon()
	{
		return "appicon.png";
	}

    @Override
	public boolean isAnalyticsEnabled()
	{
		return false;
	}
	
    @Override
	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}

    @Override
	public boolean isFullscreen()
	{
		return false;
	}

    @Override
	public String getBuildType()
	{
		return "";
	}
}
