/*
 * Dagger members-injection helpers for PopupWaitToFlirt; each static method assigns one dependency
 * to the matching package-private @Inject field of the given instance. The class is abstract and
 * has no instance state.
 */
package com.solrolor.dialog;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PopupWaitToFlirt_MembersInjector implements MembersInjector<PopupWaitToFlirt> {
    public static void injectBus(PopupWaitToFlirt instance, BusProvider bus) {
        instance.bus = bus;
    }


    public static void injectMetricsReporter(PopupWaitToFlirt instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }


    /**
     * giftsManager has to be set before setupView runs, because setupView picks the gift image
     * from it.
     */
    public static void injectGiftsManager(PopupWaitToFlirt instance, GiftsManager giftsManager) {
        instance.giftsManager = giftsManager;
    }


}
