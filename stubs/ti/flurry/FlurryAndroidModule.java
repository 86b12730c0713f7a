// Stand-in for the ti.flurry analytics module: no analytics service can be had here.
package ti.flurry;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class FlurryAndroidModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("FlurryAndroidModule", "analytics is not available here");
	}
}
