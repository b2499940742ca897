/*
 * Dagger factory for the PointsUsageUrlCreator binding that gathers seven dependencies through
 * Providers: the context and the profile, subscription, config, language, achievement and Firebase
 * database config managers. Construction only stores the Providers. get() goes through
 * createPointsUsageUrl, which resolves every Provider and passes the values, with null for the
 * module, to the static provides method. The module argument given to the constructor and to
 * create is dropped.
 */
package com.solrolor.pointsusage.di;

import android.content.Context;

import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.helper.LanguageHelper;
import com.solrolor.pointsusage.PointsUsageUrlCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsUsageModule_ProvidesPointsUsageUrlFactory implements Factory<PointsUsageUrlCreator> {
    /**
     * Each Provider field is read only in createPointsUsageUrl, so building this factory builds
     * none of the managers.
     */
    private final Provider<ProfileManager> profileManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SubscriptionManager> subscriptionManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<LanguageHelper> languageHelperProvider;

    private final Provider<AchievementManager> achievementManagerProvider;

    private final Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider;

    /**
     * The parameters put the Context Provider before the ProfileManager Provider, unlike the field
     * order. Positional callers must follow this signature, which create mirrors argument for
     * argument.
     */
    public PointsUsageModule_ProvidesPointsUsageUrlFactory(
            PointsUsageModule pointsUsageModule,
            Provider<Context> contextProvider,
            Provider<ProfileManager> profileManagerProvider,
            Provider<SubscriptionManager> subscriptionManagerProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<LanguageHelper> languageHelperProvider,
            Provider<AchievementManager> achievementManagerProvider,
            Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider) {
        this.contextProvider = contextProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.languageHelperProvider = languageHelperProvider;
        this.achievementManagerProvider = achievementManagerProvider;
        this.firebaseDBConfigManagerProvider = firebaseDBConfigManagerProvider;
    }

    @Override
    public PointsUsageUrlCreator get() {
        // get() adds nothing over createPointsUsageUrl, so both entry points behave the same.
        return createPointsUsageUrl();
    }

    public PointsUsageUrlCreator createPointsUsageUrl() {
        // Java evaluates these arguments left to right, from the context first to the Firebase
        // config manager last. All seven Provider calls run, with any side effects they have,
        // before the static method is entered; if one throws, the later ones are skipped.
        return providesPointsUsageUrl(null,
                contextProvider.get(),
                profileManagerProvider.get(),
                subscriptionManagerProvider.get(),
                configManagerProvider.get(),
                languageHelperProvider.get(),
                achievementManagerProvider.get(),
                firebaseDBConfigManagerProvider.get());
    }

    /**
     * Forwards its eight arguments to the constructor in the same order.
     */
    public static PointsUsageModule_ProvidesPointsUsageUrlFactory create(
            PointsUsageModule pointsUsageModule,
            Provider<Context> contextProvider,
            Provider<ProfileManager> profileManagerProvider,
            Provider<SubscriptionManager> subscriptionManagerProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<LanguageHelper> languageHelperProvider,
            Provider<AchievementManager> achievementManagerProvider,
            Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider) {
        return new PointsUsageModule_ProvidesPointsUsageUrlFactory(
                pointsUsageModule,
                contextProvider,
                profileManagerProvider,
                subscriptionManagerProvider,
                configManagerProvider,
                languageHelperProvider,
                achievementManagerProvider,
                firebaseDBConfigManagerProvider);
    }

    /**
     * Takes already-resolved values rather than Providers, so callers holding concrete instances
     * can call it without a factory object.
     */
    public static PointsUsageUrlCreator providesPointsUsageUrl(
            PointsUsageModule instance,
            Context context,
            ProfileManager profileManager,
            SubscriptionManager subscriptionManager,
            ConfigManager configManager,
            LanguageHelper languageHelper,
            AchievementManager achievementManager,
            FirebaseDBConfigManager firebaseDBConfigManager) {
        // This binding has no provision; it always fails with a NullPointerException.
        throw null;
    }
}
