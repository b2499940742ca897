/*
 * Creates the BuildConfigHelper subclass whose fully qualified class name is stored in the string
 * resource "build_config_helper", loading it by reflection. A missing resource and a class that
 * cannot be loaded, instantiated or cast both surface as IllegalStateException.
 */
package com.solrolor.common;

import android.content.Context;

public class BuildConfigHelperFactory {
	private static String ERROR_MSG = "string resource app_helper_classname required";
	private static String ERROR_MSG_INSTANCE = "Count not create helper instance for class ";

	public static BuildConfigHelper getBuildConfigHelper(Context context) {
		int resId = context.getResources().getIdentifier("build_config_helper", "string", context.getPackageName());
		// getIdentifier returns 0 when no resource of that name and type exists in this package.
		if (resId == 0) {
			throw new IllegalStateException(ERROR_MSG);
		}
		String className = context.getResources().getString(resId);
		try {
			// Needs a public no-argument constructor. The cast fails, and is rethrown with the
			// class name, if the class does not extend BuildConfigHelper.
			return (BuildConfigHelper) Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(ERROR_MSG_INSTANCE + className, e);
		}
	}
}
