/*
 * Static setters, one for each of Application's seven @Inject fields. Each writes the
 * package-private field directly, which needs this class to sit in Application's package.
 */
package com.solrolor;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class Application_MembersInjector implements MembersInjector<Application> {
    /**
     * Each setter assigns the given value as is, with no null check, replacing whatever the field
     * held.
     */
    public static void injectGaManager(Application instance, GAManager gaManager) {
        instance.gaManager = gaManager;
    }

    public static void injectProfileManager(
            Application instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    public static void injectConfigManager(
            Application instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectMetricsReporter(
            Application instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectAppflyerReporter(
            Application instance, AppflyerReporter appflyerReporter) {
        instance.appflyerReporter = appflyerReporter;
    }

    public static void injectBus(Application instance, BusProvider bus) {
        instance.bus = bus;
    }

    public static void injectRecentSwipeCountManager(
            Application instance, RecentSwipeCountManager recentSwipeCountManager) {
        instance.recentSwipeCountManager = recentSwipeCountManager;
    }
}
