/*
 * Dagger module that tells the dependency graph how to build the data-layer managers and
 * repositories; each provider method calls a constructor with what the graph injects. Providers
 * chain through their parameters. ConfigManager comes from the FirebaseRemoteConfig provider,
 * ProfileManager feeds most managers, and FirebaseDBConfigManager in turn feeds
 * RemoteSettingsManager and LimitLikeManager. None of the methods is scoped, so Dagger invokes
 * them again for each request rather than reusing an instance. Some helpers, such as the mappers
 * and the Thrift today's-special repository, are created inline and never come from the graph.
 */
package com.solrolor.data;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.InvitesManager;
import com.solrolor.data.managers.ProfileCompletionManager;
import com.solrolor.data.managers.ProfileFillManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RatePhotoManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.limitlike.LimitLikeManager;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.profileinfolabel.mapper.ProfileInfoMapper;
import com.solrolor.profileinfolabel.repository.FirebaseProfileInfoLabelRepository;
import com.solrolor.remotesettings.RemoteSettingsManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.todaysspecial.TodaysSpecialInfoCreator;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.todaysspecial.local.RoomTodaysSpecialInfoRepository;
import com.solrolor.todaysspecial.mapper.TodaysSpecialsMapper;
import com.solrolor.todaysspecial.remote.ThriftTodaysSpecialRepository;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class DataModule {

    /**
     * Builds ProfileManager, which most other providers here take, from networking, config,
     * analytics and the voice tagline repository.
     */
    @Provides
    ProfileManager providesProfileManager(
            Context context, BusProvider busProvider, GAManager gaManager, ThriftConnector thriftConnector,
            RestConnector restConnector, ConfigManager configManager, BuildConfigHelper buildConfigHelper,
            FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository
    ) {
        return new ProfileManager(
                context, busProvider, gaManager, thriftConnector, restConnector, configManager, buildConfigHelper,
                firebaseVoiceTaglineRepository
        );
    }

    /**
     * The constructor takes the remote config first and the bus second, the reverse of this
     * method's parameters.
     */
    @Provides
    ConfigManager provideConfigManager(BusProvider busProvider, FirebaseRemoteConfig firebaseRemoteConfig) {
        return new ConfigManager(firebaseRemoteConfig, busProvider);
    }

    @Provides
    FirebaseRemoteConfig provideFirebaseRemoteConfig(Application application) {
        // getInstance returns the shared default remote config, so every call configures the same
        // object.
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Loads in-app defaults from the XML resource; the returned Task is not awaited, so the
        // instance is returned before the defaults are known to be applied.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        return firebaseRemoteConfig;
    }

    /**
     * Depends on ProfileManager and is itself a dependency of the remote settings and like-limit
     * providers.
     */
    @Provides
    FirebaseDBConfigManager provideFirebaseDBConfigManager(
            Application application, BusProvider busProvider, ProfileManager profileManager,
            AppflyerReporter appflyerReporter
    ) {
        return new FirebaseDBConfigManager(application, busProvider, profileManager, appflyerReporter);
    }

    @Provides
    RatePhotoManager provideRatePhotoManager(ProfileManager profileManager, BusProvider busProvider) {
        return new RatePhotoManager(profileManager, busProvider);
    }

    @Provides
    AchievementManager provideAchievementManager(
            BusProvider busProvider, ThriftConnector thriftConnector, ProfileManager profileManager
    ) {
        return new AchievementManager(busProvider, thriftConnector, profileManager);
    }

    /**
     * Combines networking, profile and remote config access in one manager.
     */
    @Provides
    SubscriptionManager provideSubscriptionManager(
            ThriftConnector thriftConnector, ProfileManager profileManager, BusProvider busProvider,
            ConfigManager configManager
    ) {
        return new SubscriptionManager(thriftConnector, profileManager, busProvider, configManager);
    }

    @Provides
    InvitesManager provideInvitesManager(
            ProfileManager profileManager, BusProvider busProvider, ThriftConnector thriftConnector,
            MetricsReporter metricsReporter
    ) {
        return new InvitesManager(profileManager, busProvider, thriftConnector, metricsReporter);
    }

    /**
     * Pairs the application with FirebaseDBConfigManager.
     */
    @Provides
    RemoteSettingsManager provideRemoteSettingsManager(Application application, FirebaseDBConfigManager firebaseDBConfigManager) {
        return new RemoteSettingsManager(application, firebaseDBConfigManager);
    }

    @Provides
    ProfileFillManager provideProfileFillManager(ConfigManager configManager, ProfileManager profileManager, Context context) {
        return new ProfileFillManager(configManager, profileManager, context);
    }

    @Provides
    ProfileCompletionManager provideProfileCompletionManager(
            ProfileManager profileManager, Context context
    ) {
        return new ProfileCompletionManager(profileManager, context);
    }

    /**
     * Built from ProfileManager and the Thrift connector, and injected into the label manager
     * below.
     */
    @Provides
    ThriftUserLabelsRepository providesThriftUserLabelsRepository(
            ProfileManager profileManager, ThriftConnector thriftConnector
    ) {
        return new ThriftUserLabelsRepository(profileManager, thriftConnector);
    }

    /**
     * Label source built on ConfigManager and consumed by ProfileInfoLabelManager.
     */
    @Provides
    FirebaseProfileInfoLabelRepository providesFirebaseProfileInfoLabelRepository(ConfigManager configManager) {
        return new FirebaseProfileInfoLabelRepository(configManager);
    }

    @Provides
    ProfileInfoLabelManager providesProfileInfoLabelManager(
            ProfileManager profileManager,
            ThriftUserLabelsRepository thriftUserLabelsRepository,
            FirebaseProfileInfoLabelRepository firebaseProfileInfoLabelRepository
    ) {
        // Combines the two label repositories with a new ProfileInfoMapper on each call.
        return new ProfileInfoLabelManager(
                profileManager,
                thriftUserLabelsRepository,
                firebaseProfileInfoLabelRepository,
                new ProfileInfoMapper()
        );
    }

    /**
     * Only the Room repository is injected; the Thrift repository, mapper and info creator are
     * built here and share the same ProfileManager and connector.
     */
    @Provides
    TodaysSpecialManager providesTodaysSpecialManager(
            RoomTodaysSpecialInfoRepository todaysSpecialInfoRepository, ProfileManager profileManager,
            ThriftConnector thriftConnector
    ) {
        return new TodaysSpecialManager(
                todaysSpecialInfoRepository,
                new ThriftTodaysSpecialRepository(profileManager, thriftConnector),
                new TodaysSpecialsMapper(),
                new TodaysSpecialInfoCreator(thriftConnector, profileManager)
        );
    }

    /**
     * Like-limit manager built from the context and the database config manager.
     */
    @Provides
    LimitLikeManager provideLimitLikeManager(Context context, FirebaseDBConfigManager firebaseDBConfigManager) {
        return new LimitLikeManager(context, firebaseDBConfigManager);
    }

}
