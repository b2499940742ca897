/*
 * Sets the metricsReporter, configManager and urlProcessor fields of WebActivity directly through
 * one static method per field, in the same MembersInjector form as the registration activity's
 * injector.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.urlprocessor.UrlProcessor;

import dagger.MembersInjector;

public abstract class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
    public static void injectMetricsReporter(WebActivity instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectConfigManager(WebActivity instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectUrlProcessor(WebActivity instance, UrlProcessor urlProcessor) {
        instance.urlProcessor = urlProcessor;
    }
}
