/*
 * Dagger factory for FiltersReporter. get reads the MetricsReporter provider and passes the value
 * to newInstance, which runs the constructor, so each call returns a new reporter.
 */
package com.solrolor.filters;

import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersReporter_Factory implements Factory<FiltersReporter> {
    private final Provider<MetricsReporter> metricsReporterProvider;

    public FiltersReporter_Factory(Provider<MetricsReporter> metricsReporterProvider) {
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public FiltersReporter get() {
        return newInstance(metricsReporterProvider.get());
    }

    /**
     * Returns a new factory on every call, unlike the argument-free mapper factories, which share
     * one held instance.
     */
    public static FiltersReporter_Factory create(Provider<MetricsReporter> metricsReporterProvider) {
        return new FiltersReporter_Factory(metricsReporterProvider);
    }

    public static FiltersReporter newInstance(MetricsReporter metricsReporter) {
        return new FiltersReporter(metricsReporter);
    }
}
