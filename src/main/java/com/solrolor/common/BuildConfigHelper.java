package com.solrolor.common;

/**
 * Build-specific values. The concrete subclass is chosen at runtime by BuildConfigHelperFactory.
 */
public abstract class BuildConfigHelper {
	public abstract String getXmppHost();
	public abstract String getApiUrl();
	public abstract int getVersionCode();
	public abstract boolean isDebug();

	/**
	 * Developer options (such as overlays in debug mode) show in debug builds only.
	 */
	public boolean showDeveloperOptions() {
		return isDebug();
	}
}
