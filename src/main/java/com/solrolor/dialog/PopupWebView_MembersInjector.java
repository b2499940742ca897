/*
 * Dagger members-injection helpers for PopupWebView that assign its metricsReporter and
 * urlProcessor fields directly.
 */
package com.solrolor.dialog;

import com.solrolor.report.MetricsReporter;
import com.solrolor.urlprocessor.UrlProcessor;

import dagger.MembersInjector;

public abstract class PopupWebView_MembersInjector implements MembersInjector<PopupWebView> {
    public static void injectMetricsReporter(PopupWebView instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }


    public static void injectUrlProcessor(PopupWebView instance, UrlProcessor urlProcessor) {
        instance.urlProcessor = urlProcessor;
    }


}
