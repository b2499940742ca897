/*
 * Fills the four injected fields of UserProfileRegisterEditFragment1 with one static method per
 * field, each writing directly into the given instance. The fragment uses the profile manager
 * during view setup and the metrics reporter in onResume and onPause, so both must be set before
 * the view is created.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class UserProfileRegisterEditFragment1_MembersInjector implements MembersInjector<UserProfileRegisterEditFragment1> {
    public static void injectThriftConnector(UserProfileRegisterEditFragment1 instance, ThriftConnector thriftConnector) {
        instance.thriftConnector = thriftConnector;
    }

    public static void injectProfileManager(UserProfileRegisterEditFragment1 instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    public static void injectBusProvider(UserProfileRegisterEditFragment1 instance, BusProvider busProvider) {
        instance.busProvider = busProvider;
    }

    public static void injectMetricsReporter(UserProfileRegisterEditFragment1 instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }
}
