// Stand-in for the ti.goosh push module's bootstrap.
package ti.goosh;

import org.appcelerator.kroll.KrollExternalModule;

public class TiGooshBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
