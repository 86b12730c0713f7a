// Stand-in for the Titanium runtime: a module the application registers by its bootstrap class.
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
