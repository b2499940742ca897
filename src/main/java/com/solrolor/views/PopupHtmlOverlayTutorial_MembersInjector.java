/*
 * Dagger member-injection helpers that assign PopupHtmlOverlayTutorial's four dependencies; they
 * write the fields directly, so those fields must stay non-private and in this package, and the
 * helpers must run before onCreate reads configManager.
 */
package com.solrolor.views;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.urlprocessor.UrlProcessor;

import dagger.MembersInjector;

public abstract class PopupHtmlOverlayTutorial_MembersInjector implements MembersInjector<PopupHtmlOverlayTutorial> {
    public static void injectConfigManager(PopupHtmlOverlayTutorial instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectUrlProcessor(PopupHtmlOverlayTutorial instance, UrlProcessor urlProcessor) {
        instance.urlProcessor = urlProcessor;
    }

    public static void injectMetricsReporter(PopupHtmlOverlayTutorial instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectFirebaseDBConfigManager(PopupHtmlOverlayTutorial instance, FirebaseDBConfigManager firebaseDBConfigManager) {
        instance.firebaseDBConfigManager = firebaseDBConfigManager;
    }
}
