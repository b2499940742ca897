/*
 * Assigns the injected reporter and bus straight into HomeTutorialLayout's package-private fields,
 * which this same-package class can reach directly.
 */
package com.solrolor.views;

import com.solrolor.bus.BusProvider;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class HomeTutorialLayout_MembersInjector implements MembersInjector<HomeTutorialLayout> {
    public static void injectMetricsReporter(HomeTutorialLayout instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }
    public static void injectBus(HomeTutorialLayout instance, BusProvider bus) {
        instance.bus = bus;
    }
}
