/*
 * Assigns each injected dependency of UserProfileRegisterEditActivity to its package-visible
 * field, one static method per field, in the form Dagger's MembersInjector uses. The methods store
 * whatever they are given without checks, so they must run before onCreate, which uses
 * thriftConnector at once.
 */
package com.solrolor.activity;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.localexperiment.LocalExperimentManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

/**
 * Being abstract with only static members, this class is never instantiated; callers use the
 * methods directly.
 */
public abstract class UserProfileRegisterEditActivity_MembersInjector implements MembersInjector<UserProfileRegisterEditActivity> {

    public static void injectThriftConnector(UserProfileRegisterEditActivity instance, ThriftConnector thriftConnector) {
        instance.thriftConnector = thriftConnector;
    }

    public static void injectPreferencesManager(UserProfileRegisterEditActivity instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectConfigManager(UserProfileRegisterEditActivity instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectLocalExperimentManager(UserProfileRegisterEditActivity instance, LocalExperimentManager localExperimentManager) {
        instance.localExperimentManager = localExperimentManager;
    }

    public static void injectMetricsReporter(UserProfileRegisterEditActivity instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

}
