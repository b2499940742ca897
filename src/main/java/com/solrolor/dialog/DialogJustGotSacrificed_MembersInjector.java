/*
 * Gives DialogJustGotSacrificed its ProfileManager, MetricsReporter and StoreManager through three
 * static setters that write the package-visible @Inject fields directly. The abstract class keeps
 * no state, and any call order works.
 */
package com.solrolor.dialog;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

public abstract class DialogJustGotSacrificed_MembersInjector implements MembersInjector<DialogJustGotSacrificed> {
    public static void injectProfileManager(
            final DialogJustGotSacrificed dialogJustGotSacrificed, final ProfileManager profileManager) {
        dialogJustGotSacrificed.profileManager = profileManager;
    }

    public static void injectMetricsReporter(
            final DialogJustGotSacrificed dialogJustGotSacrificed, final MetricsReporter metricsReporter) {
        dialogJustGotSacrificed.metricsReporter = metricsReporter;
    }

    /**
     * setupView reads the sacrifice cost from this manager, so it has to be set before the view is
     * built.
     */
    public static void injectStoreManager(
            final DialogJustGotSacrificed dialogJustGotSacrificed, final StoreManager storeManager) {
        dialogJustGotSacrificed.storeManager = storeManager;
    }
}
