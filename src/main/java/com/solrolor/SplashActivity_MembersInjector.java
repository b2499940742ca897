/*
 * Supplies seven static setters, one for each @Inject field of SplashActivity, and each writes its
 * argument straight into that field of the given instance. Because they assign the fields
 * directly, those fields must stay package-private rather than private, and this class must sit in
 * the same package. Nothing here checks for null or enforces a call order.
 */
package com.solrolor;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

/**
 * Being abstract and holding only static methods, it needs no instance of its own.
 */
public abstract class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

	public static void injectProfileManager(SplashActivity instance, ProfileManager profileManager) {
		instance.profileManager = profileManager;
	}

	public static void injectConfigManager(SplashActivity instance, ConfigManager configManager) {
		instance.configManager = configManager;
	}

	public static void injectMetricsReporter(SplashActivity instance, MetricsReporter metricsReporter) {
		instance.metricsReporter = metricsReporter;
	}

	public static void injectFirebaseDBConfigManager(SplashActivity instance, FirebaseDBConfigManager firebaseDBConfigManager) {
		instance.firebaseDBConfigManager = firebaseDBConfigManager;
	}

	public static void injectThriftConnector(SplashActivity instance, ThriftConnector thriftConnector) {
		instance.thriftConnector = thriftConnector;
	}

	public static void injectSchedulerProvider(SplashActivity instance, SchedulerProvider schedulerProvider) {
		instance.schedulerProvider = schedulerProvider;
	}

	public static void injectSubscriptionManager(SplashActivity instance, SubscriptionManager subscriptionManager) {
		instance.subscriptionManager = subscriptionManager;
	}
}
