// Stand-in for the ti.flurry module's bootstrap.
package ti.flurry;

import org.appcelerator.kroll.KrollExternalModule;

public class FlurryAndroidBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
