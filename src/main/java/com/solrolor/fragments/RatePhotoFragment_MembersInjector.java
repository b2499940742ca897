/*
 * Supplies each of RatePhotoFragment's dependencies by writing directly to its package-private
 * field, with one static method per dependency. These setters must run before the fragment's
 * onCreate, which calls ratePhotoManager straight away; the other fields are read later, from bus
 * handlers, the adapter and click callbacks.
 */
package com.solrolor.fragments;

import com.solrolor.account.AccountManager;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RatePhotoManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

/**
 * Its only members are static helpers, so they are called on the class itself and need no
 * instance.
 */
public abstract class RatePhotoFragment_MembersInjector implements MembersInjector<RatePhotoFragment> {

    /**
     * Direct assignment works only because the fragment declares these fields without private and
     * this class shares its package.
     */
    public static void injectBus(RatePhotoFragment instance, BusProvider bus) {
        instance.bus = bus;
    }

    public static void injectThriftConnector(RatePhotoFragment instance, ThriftConnector thriftConnector) {
        instance.thriftConnector = thriftConnector;
    }

    public static void injectProfileManager(RatePhotoFragment instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    public static void injectRatePhotoManager(RatePhotoFragment instance, RatePhotoManager ratePhotoManager) {
        instance.ratePhotoManager = ratePhotoManager;
    }

    public static void injectClaimManager(RatePhotoFragment instance, ClaimManager claimManager) {
        instance.claimManager = claimManager;
    }

    public static void injectFirebaseDBConfigManager(RatePhotoFragment instance,
                                                     FirebaseDBConfigManager firebaseDBConfigManager) {
        instance.firebaseDBConfigManager = firebaseDBConfigManager;
    }

    public static void injectMetricsReporter(RatePhotoFragment instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectGaManager(RatePhotoFragment instance, GAManager gaManager) {
        instance.gaManager = gaManager;
    }

    public static void injectAccountManager(RatePhotoFragment instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
