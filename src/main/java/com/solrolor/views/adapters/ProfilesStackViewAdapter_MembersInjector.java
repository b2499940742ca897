/*
 * Hands dependencies to a ProfilesStackViewAdapter by writing each one straight into the matching
 * field, with one static method per field. The class is abstract and implements Dagger's
 * MembersInjector, so these methods are called through the class name. Nothing here sets an order,
 * checks for null or reads a field back. Each call simply overwrites whatever the field held
 * before, and the instance must already exist when any of them runs.
 */
package com.solrolor.views.adapters;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.ProfileFillManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.ig.IGAuthenticator;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.urlprocessor.UrlProcessor;

import dagger.MembersInjector;

public abstract class ProfilesStackViewAdapter_MembersInjector implements MembersInjector<ProfilesStackViewAdapter> {
    /**
     * The direct field writes compile only while ProfilesStackViewAdapter keeps these fields
     * visible to this package, so narrowing a field to private breaks the matching method.
     */
    public static void injectMatchListManager(ProfilesStackViewAdapter instance, MatchListManager matchListManager) {
        instance.matchListManager = matchListManager;
    }

    public static void injectConfigManager(ProfilesStackViewAdapter instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectProfileManager(ProfilesStackViewAdapter instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    public static void injectTargetedCardsManager(ProfilesStackViewAdapter instance, TargetedCardsManager targetedCardsManager) {
        instance.targetedCardsManager = targetedCardsManager;
    }

    public static void injectBusProvider(ProfilesStackViewAdapter instance, BusProvider busProvider) {
        instance.busProvider = busProvider;
    }

    /**
     * Like every method here, a null argument is stored as is and surfaces only when the adapter
     * uses the field.
     */
    public static void injectThriftConnector(ProfilesStackViewAdapter instance, ThriftConnector thriftConnector) {
        instance.thriftConnector = thriftConnector;
    }

    public static void injectFirebaseDBConfigManager(ProfilesStackViewAdapter instance, FirebaseDBConfigManager firebaseDBConfigManager) {
        instance.firebaseDBConfigManager = firebaseDBConfigManager;
    }

    public static void injectGiftsManager(ProfilesStackViewAdapter instance, GiftsManager giftsManager) {
        instance.giftsManager = giftsManager;
    }

    public static void injectWorkAndEducationManager(ProfilesStackViewAdapter instance, WorkAndEducationManager workAndEducationManager) {
        instance.workAndEducationManager = workAndEducationManager;
    }

    /**
     * These three methods fill separate fields, and nothing here requires them to be called
     * together or in a set order.
     */
    public static void injectIgSettings(ProfilesStackViewAdapter instance, IGSettings igSettings) {
        instance.igSettings = igSettings;
    }

    public static void injectIgAuthenticator(ProfilesStackViewAdapter instance, IGAuthenticator igAuthenticator) {
        instance.igAuthenticator = igAuthenticator;
    }

    public static void injectIgManager(ProfilesStackViewAdapter instance, IGManager igManager) {
        instance.igManager = igManager;
    }

    public static void injectMetricsReporter(ProfilesStackViewAdapter instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectResponsiveHelper(ProfilesStackViewAdapter instance, ResponsiveHelper responsiveHelper) {
        instance.responsiveHelper = responsiveHelper;
    }

    public static void injectUrlProcessor(ProfilesStackViewAdapter instance, UrlProcessor urlProcessor) {
        instance.urlProcessor = urlProcessor;
    }

    public static void injectTutorialHelper(ProfilesStackViewAdapter instance, TutorialHelper tutorialHelper) {
        instance.tutorialHelper = tutorialHelper;
    }

    public static void injectProfileFillManager(ProfilesStackViewAdapter instance, ProfileFillManager profileFillManager) {
        instance.profileFillManager = profileFillManager;
    }

    /**
     * The last of these setters; adding a field to the adapter needs a matching method here before
     * it can be filled this way.
     */
    public static void injectProfileInfoLabelManager(ProfilesStackViewAdapter instance, ProfileInfoLabelManager profileInfoLabelManager) {
        instance.profileInfoLabelManager = profileInfoLabelManager;
    }
}
