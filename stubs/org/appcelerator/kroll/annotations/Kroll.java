// Stand-in for the Titanium runtime: the annotations that mark what scripts can reach.
package org.appcelerator.kroll.annotations;

public @interface Kroll {
	@interface module {
		String name() default "";
		String id() default "";
	}

	@interface method {
	}

	@interface topLevel {
	}
}
