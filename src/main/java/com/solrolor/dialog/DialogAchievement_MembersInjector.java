/*
 * Gives DialogAchievement its injected collaborators through six static setters, one per @Inject
 * field, each writing the value straight into the package-visible field. The abstract class keeps
 * no state and needs no call order. A setter that is never called leaves its field null, and the
 * dialog's lifecycle methods then dereference that null.
 */
package com.solrolor.dialog;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class DialogAchievement_MembersInjector implements MembersInjector<DialogAchievement> {
    public static void injectAchievementManager(
            final DialogAchievement dialogAchievement, final AchievementManager achievementManager) {
        dialogAchievement.achievementManager = achievementManager;
    }

    public static void injectMetricsReporter(
            final DialogAchievement dialogAchievement, final MetricsReporter metricsReporter) {
        dialogAchievement.metricsReporter = metricsReporter;
    }

    public static void injectProfileManager(
            final DialogAchievement dialogAchievement, final ProfileManager profileManager) {
        dialogAchievement.profileManager = profileManager;
    }

    public static void injectThriftConnector(
            final DialogAchievement dialogAchievement, final ThriftConnector thriftConnector) {
        dialogAchievement.thriftConnector = thriftConnector;
    }

    /**
     * The bus has to be set before the dialog resumes, because onResume registers with it.
     */
    public static void injectBus(final DialogAchievement dialogAchievement, final BusProvider bus) {
        dialogAchievement.bus = bus;
    }

    public static void injectContactsManager(
            final DialogAchievement dialogAchievement, final ContactsManager contactsManager) {
        dialogAchievement.contactsManager = contactsManager;
    }
}
