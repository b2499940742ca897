/*
 * Writes ShareActivity's two injected fields directly, with one static setter per field, so the
 * activity needs no setters for dependency injection.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
	public static void injectProfileManager(ShareActivity instance, ProfileManager profileManager) {
		instance.profileManager = profileManager;
	}

	public static void injectMetricsReporter(ShareActivity instance, MetricsReporter metricsReporter) {
		instance.metricsReporter = metricsReporter;
	}
}
