package com.solrolor.common;

/**
 * Build-specific values. The concrete subclass is chosen at runtime by BuildConfigHelperFactory.
 */
public abstract class BuildConfigHelper {
	public abstract String getXmppHost();
	public abstract String getApiUrl();
	public abstract int getVersionCode();
	public abstract boolean isDebug();
}
