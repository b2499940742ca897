/*
 * Gives DialogJustGotGift its bus and metrics reporter through two static setters that write the
 * package-visible @Inject fields directly; the abstract class keeps no state.
 */
package com.solrolor.dialog;

import com.solrolor.bus.BusProvider;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class DialogJustGotGift_MembersInjector implements MembersInjector<DialogJustGotGift> {
    public static void injectBus(final DialogJustGotGift dialogJustGotGift, final BusProvider bus) {
        dialogJustGotGift.bus = bus;
    }

    public static void injectMetricsReporter(
            final DialogJustGotGift dialogJustGotGift, final MetricsReporter metricsReporter) {
        dialogJustGotGift.metricsReporter = metricsReporter;
    }
}
