/*
 * Dagger members injector for SubscriptionDialogActivity that assigns the metricsReporter field
 * directly on the given instance.
 */
package com.solrolor.activity;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class SubscriptionDialogActivity_MembersInjector implements MembersInjector<SubscriptionDialogActivity> {

    public static void injectMetricsReporter(SubscriptionDialogActivity instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

}
