/*
 * Dagger members injector for SubscriptionAddonActivity: each static method assigns one @Inject
 * field directly, which requires those fields to be visible to this class.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class SubscriptionAddonActivity_MembersInjector implements MembersInjector<SubscriptionAddonActivity> {

    public static void injectMetricsReporter(SubscriptionAddonActivity instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectConfigManager(SubscriptionAddonActivity instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

}
