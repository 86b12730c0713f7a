// Stand-in for the ti.playservices module's bootstrap.
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public class PlayServicesBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
