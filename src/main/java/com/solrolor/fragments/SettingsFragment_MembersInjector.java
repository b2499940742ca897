/*
 * Dagger MembersInjector for SettingsFragment: each static method assigns one @Inject field on the
 * given instance. This works because those fields are package-private and this class shares the
 * fragment's package. The class is abstract, keeps no state and declares no instance members, so
 * only the static methods are used. Each method writes a distinct field, so call order does not
 * matter. Calling a method twice overwrites the first value, and no argument is checked for null.
 */
package com.solrolor.fragments;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

    public static void injectPreferencesManager(SettingsFragment instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectMetricsReporter(SettingsFragment instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectProfileManager(SettingsFragment instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    public static void injectConfigManager(SettingsFragment instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectFlirtsManager(SettingsFragment instance, FlirtsManager flirtsManager) {
        instance.flirtsManager = flirtsManager;
    }

    public static void injectIgManager(SettingsFragment instance, IGManager igManager) {
        instance.igManager = igManager;
    }

    public static void injectIgSettings(SettingsFragment instance, IGSettings igSettings) {
        instance.igSettings = igSettings;
    }

    /**
     * Supplies the handler that handleInstagramAuthenticatorResult calls when an authenticator
     * result arrives.
     */
    public static void injectInstagramAuthenticatorResultHandler(
        SettingsFragment instance,
        InstagramAuthenticatorResultHandler instagramAuthenticatorResultHandler
    ) {
        instance.instagramAuthenticatorResultHandler = instagramAuthenticatorResultHandler;
    }
}
