/*
 * Dagger members-injection helpers for PopupStartToFlirt: each static method writes one dependency
 * straight into the matching package-private @Inject field of the given instance, which is why
 * this class sits in the same package. The class is abstract and holds no instance state.
 */
package com.solrolor.dialog;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PopupStartToFlirt_MembersInjector implements MembersInjector<PopupStartToFlirt> {
    /**
     * Sets the bus that onResume registers with and onPause unregisters from.
     */
    public static void injectBus(PopupStartToFlirt instance, BusProvider bus) {
        instance.bus = bus;
    }


    public static void injectMetricsReporter(PopupStartToFlirt instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }


    public static void injectFlirtsManager(PopupStartToFlirt instance, FlirtsManager flirtsManager) {
        instance.flirtsManager = flirtsManager;
    }


    public static void injectGiftsManager(PopupStartToFlirt instance, GiftsManager giftsManager) {
        instance.giftsManager = giftsManager;
    }


}
