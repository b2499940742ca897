/*
 * Builds the app's object graph from SolrolorModule, PersistenceModule, ThriftModule and
 * DataModule, then hands out the resulting objects. A caller gets a Builder from builder(),
 * supplies a SolrolorModule and calls build(), which creates one SolrolorComponentImpl. Its
 * constructor wires every binding as a Dagger DoubleCheck provider, so each object is built lazily
 * on its first get() and reused after that within the same component. Objects leave the graph
 * through the expose methods and through inject(Application), which writes seven members into an
 * Application instance. Many managers share the same bus, config manager, profile manager, Thrift
 * connector and app database instances.
 */
package com.solrolor;

import android.content.Context;

import com.solrolor.account.AccountManager;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.DataModule;
import com.solrolor.data.DataModule_ProvideAchievementManagerFactory;
import com.solrolor.data.DataModule_ProvideConfigManagerFactory;
import com.solrolor.data.DataModule_ProvideFirebaseDBConfigManagerFactory;
import com.solrolor.data.DataModule_ProvideFirebaseRemoteConfigFactory;
import com.solrolor.data.DataModule_ProvideInvitesManagerFactory;
import com.solrolor.data.DataModule_ProvideLimitLikeManagerFactory;
import com.solrolor.data.DataModule_ProvideProfileCompletionManagerFactory;
import com.solrolor.data.DataModule_ProvideProfileFillManagerFactory;
import com.solrolor.data.DataModule_ProvideRatePhotoManagerFactory;
import com.solrolor.data.DataModule_ProvideRemoteSettingsManagerFactory;
import com.solrolor.data.DataModule_ProvideSubscriptionManagerFactory;
import com.solrolor.data.DataModule_ProvidesFirebaseProfileInfoLabelRepositoryFactory;
import com.solrolor.data.DataModule_ProvidesProfileInfoLabelManagerFactory;
import com.solrolor.data.DataModule_ProvidesProfileManagerFactory;
import com.solrolor.data.DataModule_ProvidesThriftUserLabelsRepositoryFactory;
import com.solrolor.data.DataModule_ProvidesTodaysSpecialManagerFactory;
import com.solrolor.data.ThriftModule;
import com.solrolor.data.ThriftModule_ProvidesAchievementServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesBillingServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesBinaryObjectServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesBoostServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesCardServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesClaimsServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesDailyPickServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesFlitsServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesGiftServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesGroupChatServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesNPSMeasurementServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesOfflineSubscriptionServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesOkHttpClientFactory;
import com.solrolor.data.ThriftModule_ProvidesPaymentAllPayServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesPaymentCodaPayServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesPaymentDonnaServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesPaymentGoogleServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesPaymentInternalServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesPaymentServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesPaymentWallServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesQuestionsServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesRegionRatingServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesRegistrationServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesSearchServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesSettingsServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesStatisticServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesUserLabelsServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesUserServiceFactory;
import com.solrolor.data.ThriftModule_ProvidesVideoChatServiceFactory;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.DynamicAnimationsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.InvitesManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileCompletionManager;
import com.solrolor.data.managers.ProfileFillManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RatePhotoManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.ig.IGAuthenticator;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.limitlike.LimitLikeManager;
import com.solrolor.localexperiment.LocalExperimentManager;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.remotesettings.RemoteSettingsManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.PersistenceModule;
import com.solrolor.room.PersistenceModule_ProvideAppDatabaseFactory;
import com.solrolor.room.PersistenceModule_ProvideCommonOrmServiceFactory;
import com.solrolor.room.PersistenceModule_ProvidesRoomTodaysSpecialRepositoryFactory;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point of the graph; it holds no state itself, and all bindings live in the nested
 * SolrolorComponentImpl returned by Builder.build().
 */
public final class DaggerSolrolorComponent {
  /**
   * Private so that the only way in is builder().
   */
  private DaggerSolrolorComponent() {
  }

  /**
   * Returns a fresh Builder each time, so separate builders never share modules or components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four modules. Only SolrolorModule must be supplied; the other three fall back to
   * default instances in build().
   */
  public static final class Builder {
    /**
     * Stays null until solrolorModule(...) is called; build() refuses to proceed while it is null.
     */
    private SolrolorModule solrolorModule;

    /**
     * This Builder has no setter for this field or the two below, so build() is the only place
     * that fills them.
     */
    private PersistenceModule persistenceModule;

    private ThriftModule thriftModule;

    private DataModule dataModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null module
     * never reaches build(). A later call replaces the earlier module, and the method returns this
     * so calls can be chained.
     */
    public Builder solrolorModule(SolrolorModule solrolorModule) {
      this.solrolorModule = Preconditions.checkNotNull(solrolorModule);
      return this;
    }

    public SolrolorComponent build() {
      // Throws IllegalStateException if solrolorModule(...) was never called. Most bindings below
      // depend on this module, including context, bus, build config helper and the Thrift
      // connector.
      Preconditions.checkBuilderRequirement(solrolorModule, SolrolorModule.class);
      // A new PersistenceModule is created only when the field is still null. If build() is called
      // twice on one Builder, the second call reuses the modules left in these fields by the
      // first.
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (thriftModule == null) {
        this.thriftModule = new ThriftModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Each call creates a separate component with its own providers, so two components built
      // this way hold two distinct ProfileManager, ThriftConnector and database instances rather
      // than sharing them.
      return new SolrolorComponentImpl(solrolorModule, persistenceModule, thriftModule, dataModule);
    }
  }

  /**
   * Holds one memoizing provider per binding. Fields are filled once in initialize and only read
   * afterwards, and every expose method and the injection path read through them.
   */
  private static final class SolrolorComponentImpl implements SolrolorComponent {
    private final SolrolorComponentImpl solrolorComponentImpl = this;

    /**
     * GA manager binding, read by the profile manager, metrics reporter and location tracking
     * manager, and injected into Application.
     */
    private Provider<GAManager> provideGAManagerProvider;

    /**
     * Context binding taken from SolrolorModule; the Thrift connector, profile manager, billing
     * repository and several feature managers receive it.
     */
    private Provider<Context> provideContextProvider;

    /**
     * The bus is the most widely shared binding: the Thrift and REST connectors, config manager,
     * profile manager, metrics reporter and many managers all get this same instance.
     */
    private Provider<BusProvider> providesBusProvider;

    /**
     * Passed to every Thrift service factory and to the REST API factory alongside the client and
     * interceptor.
     */
    private Provider<BuildConfigHelper> provideBulidConfigHelperProvider;

    /**
     * This field and the service provider fields after it, up to the payment wall one, are read
     * within this class only when the Thrift connector is wired, apart from their own assignments.
     */
    private Provider providesUserServiceProvider;

    /**
     * One OkHttp client provider shared by all 28 Thrift service factories, so every service is
     * built on the same client instance.
     */
    private Provider providesOkHttpClientProvider;

    private Provider providesSearchServiceProvider;

    private Provider providesBillingServiceProvider;

    private Provider providesGroupChatServiceProvider;

    private Provider providesGiftServiceProvider;

    private Provider providesSettingsServiceProvider;

    private Provider providesFlitsServiceProvider;

    private Provider providesRegistrationServiceProvider;

    private Provider providesAchievementServiceProvider;

    private Provider providesBinaryObjectServiceProvider;

    private Provider providesCardServiceProvider;

    private Provider providesRegionRatingServiceProvider;

    private Provider providesQuestionsServiceProvider;

    private Provider providesClaimsServiceProvider;

    private Provider providesPaymentGoogleServiceProvider;

    private Provider providesPaymentInternalServiceProvider;

    private Provider providesPaymentServiceProvider;

    private Provider providesStatisticServiceProvider;

    private Provider providesDailyPickServiceProvider;

    private Provider providesBoostServiceProvider;

    private Provider providesNPSMeasurementServiceProvider;

    private Provider providesOfflineSubscriptionServiceProvider;

    private Provider providesUserLabelsServiceProvider;

    private Provider providesPaymentDonnaServiceProvider;

    private Provider providesVideoChatServiceProvider;

    private Provider providesPaymentAllPayServiceProvider;

    private Provider providesPaymentCodaPayServiceProvider;

    private Provider providesPaymentWallServiceProvider;

    /**
     * Thrift connector shared by the profile manager, recent swipe count, subscription,
     * achievement, invites, account and user labels managers, the today's special manager, and the
     * expose method.
     */
    private Provider<ThriftConnector> provideThriftConnectorProvider;

    /**
     * Interceptor binding whose only consumer here is the REST API factory.
     */
    private Provider providesInterceptorProvider;

    private Provider providesRestApiProvider;

    /**
     * REST connector built from the bus and the REST API; the profile manager and
     * exposeRestConnector read it.
     */
    private Provider<RestConnector> provideRestConnectorProvider;

    /**
     * Remote config binding whose only consumer is the config manager factory.
     */
    private Provider provideFirebaseRemoteConfigProvider;

    /**
     * Application binding that feeds remote config, the metrics reporter, the app database, the
     * Firebase DB config manager and the remote settings manager.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Config manager binding read by the profile manager, AppsFlyer and metrics reporters, recent
     * swipe count, subscription, IG settings, profile fill and the Firebase profile info label
     * repository.
     */
    private Provider<ConfigManager> provideConfigManagerProvider;

    private Provider<FirebaseStorageManager> providesFirebaseStorageManagerProvider;

    private Provider<FirebaseVoiceTaglineRepository> providesFirebaseVoiceTaglineRepositoryProvider;

    /**
     * Profile manager binding; most later managers depend on it, so its construction pulls in the
     * Thrift connector, REST connector, config manager and voice tagline repository.
     */
    private Provider<ProfileManager> providesProfileManagerProvider;

    private Provider<AppflyerReporter> providesAppflyerReporterProvider;

    private Provider<MetricsReporter> provideMetricsReporterProvider;

    private Provider<RecentSwipeCountManager> providesRecentSwipeCountManagerProvider;

    /**
     * Single app database shared by the billing repository, the common ORM service and the Room
     * today's special repository.
     */
    private Provider provideAppDatabaseProvider;

    private Provider<BillingRepository> provideBillingRepositoryProvider;

    private Provider<CommonOrmService> provideCommonOrmServiceProvider;

    private Provider<NotificationGroupManager> provideNotificationGroupManagerProvider;

    private Provider<SubscriptionManager> provideSubscriptionManagerProvider;

    /**
     * Firebase DB config manager shared by the limit like manager and the remote settings manager.
     */
    private Provider<FirebaseDBConfigManager> provideFirebaseDBConfigManagerProvider;

    private Provider<LimitLikeManager> provideLimitLikeManagerProvider;

    private Provider<LocationTrackingManager> provideLocationTrackingManagerProvider;

    private Provider<RatePhotoManager> provideRatePhotoManagerProvider;

    private Provider<AchievementManager> provideAchievementManagerProvider;

    private Provider<InvitesManager> provideInvitesManagerProvider;

    private Provider<IGSettings> provideIGSettingsProvider;

    private Provider<IGAuthenticator> provideIGAuthenticatorProvider;

    /**
     * IG API binding with no dependencies besides SolrolorModule; the IG manager is its only
     * consumer.
     */
    private Provider provideIGApiProvider;

    private Provider<IGManager> provideIGManagerProvider;

    private Provider<WorkAndEducationManager> provideWorkAndEducationManagerProvider;

    private Provider<DynamicAnimationsManager> providesDynamicAnimationsManagerProvider;

    private Provider<LocalExperimentManager> providesLocalExperimentManagerProvider;

    private Provider<RemoteSettingsManager> provideRemoteSettingsManagerProvider;

    private Provider<ProfileFillManager> provideProfileFillManagerProvider;

    private Provider<ProfileCompletionManager> provideProfileCompletionManagerProvider;

    private Provider<VoiceTaglineAudioRecorder> providesVoiceTaglineManagerProvider;

    private Provider<AccountManager> providesAccountManagerProvider;

    /**
     * Scheduler provider binding with no dependencies besides SolrolorModule; nothing in this
     * class consumes it except its expose method.
     */
    private Provider<SchedulerProvider> providesSchedulerProvider;

    /**
     * Firebase profile info label repository; the profile info label manager is its only consumer.
     */
    private Provider providesFirebaseProfileInfoLabelRepositoryProvider;

    private Provider<ProfileInfoLabelManager> providesProfileInfoLabelManagerProvider;

    private Provider<TodaysSpecialManager> providesTodaysSpecialManagerProvider;

    /**
     * Room today's special repository, consumed by the today's special manager and built on the
     * shared app database.
     */
    private Provider providesRoomTodaysSpecialRepositoryProvider;

    private Provider<LocalVoiceTaglineRepository> providesLocalVoiceTaglineRepositoryProvider;

    private Provider<ThriftUserLabelsRepository> providesThriftUserLabelsRepositoryProvider;

    /**
     * All wiring happens in initialize, so once this constructor returns every provider field is
     * non-null.
     */
    private SolrolorComponentImpl(SolrolorModule solrolorModuleParam,
        PersistenceModule persistenceModule, ThriftModule thriftModuleParam,
        DataModule dataModuleParam) {
      initialize(solrolorModuleParam, persistenceModule, thriftModuleParam, dataModuleParam);
    }

    /**
     * Each factory's create(...) receives the current values of the provider fields it depends on.
     * Every field must therefore be assigned before any later line passes it along, or that
     * factory would keep a null provider. No actual object is built here; each DoubleCheck wrapper
     * calls its factory on its first get() and returns the cached result afterwards.
     */
    private void initialize(final SolrolorModule solrolorModuleParam,
        final PersistenceModule persistenceModule, final ThriftModule thriftModuleParam,
        final DataModule dataModuleParam) {
      // These four bindings need only SolrolorModule, so they come first and can be handed to the
      // Thrift services, the connector and the managers below.
      this.provideGAManagerProvider = DoubleCheck.provider(SolrolorModule_ProvideGAManagerFactory.create(solrolorModuleParam));
      this.provideContextProvider = DoubleCheck.provider(SolrolorModule_ProvideContextFactory.create(solrolorModuleParam));
      this.providesBusProvider = DoubleCheck.provider(SolrolorModule_ProvidesBusProviderFactory.create(solrolorModuleParam));
      this.provideBulidConfigHelperProvider = DoubleCheck.provider(SolrolorModule_ProvideBulidConfigHelperFactory.create(solrolorModuleParam));
      // The shared HTTP client must be assigned before the service lines that follow, because each
      // of them passes providesOkHttpClientProvider into its factory.
      this.providesOkHttpClientProvider = DoubleCheck.provider(ThriftModule_ProvidesOkHttpClientFactory.create(thriftModuleParam));
      // Every service line from here to the payment wall line takes the same three inputs:
      // ThriftModule, the shared client provider and the build config helper provider.
      this.providesUserServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesUserServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesSearchServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesSearchServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesBillingServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesBillingServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesGroupChatServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesGroupChatServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesGiftServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesGiftServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesSettingsServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesSettingsServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesFlitsServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesFlitsServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesRegistrationServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesRegistrationServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesAchievementServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesAchievementServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesBinaryObjectServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesBinaryObjectServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesCardServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesCardServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesRegionRatingServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesRegionRatingServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesQuestionsServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesQuestionsServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesClaimsServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesClaimsServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesPaymentGoogleServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesPaymentGoogleServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesPaymentInternalServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesPaymentInternalServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesPaymentServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesPaymentServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesStatisticServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesStatisticServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesDailyPickServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesDailyPickServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesBoostServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesBoostServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesNPSMeasurementServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesNPSMeasurementServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesOfflineSubscriptionServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesOfflineSubscriptionServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesUserLabelsServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesUserLabelsServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesPaymentDonnaServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesPaymentDonnaServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesVideoChatServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesVideoChatServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesPaymentAllPayServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesPaymentAllPayServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesPaymentCodaPayServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesPaymentCodaPayServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      this.providesPaymentWallServiceProvider = DoubleCheck.provider(ThriftModule_ProvidesPaymentWallServiceFactory.create(thriftModuleParam, providesOkHttpClientProvider, provideBulidConfigHelperProvider));
      // The Thrift connector takes context, bus, build config helper and all 28 service providers.
      // It must stay after the last service assignment, or it would capture null providers.
      this.provideThriftConnectorProvider = DoubleCheck.provider(SolrolorModule_ProvideThriftConnectorFactory.create(solrolorModuleParam, provideContextProvider, providesBusProvider, provideBulidConfigHelperProvider, providesUserServiceProvider, providesSearchServiceProvider, providesBillingServiceProvider, providesGroupChatServiceProvider, providesGiftServiceProvider, providesSettingsServiceProvider, providesFlitsServiceProvider, providesRegistrationServiceProvider, providesAchievementServiceProvider, providesBinaryObjectServiceProvider, providesCardServiceProvider, providesRegionRatingServiceProvider, providesQuestionsServiceProvider, providesClaimsServiceProvider, providesPaymentGoogleServiceProvider, providesPaymentInternalServiceProvider, providesPaymentServiceProvider, providesStatisticServiceProvider, providesDailyPickServiceProvider, providesBoostServiceProvider, providesNPSMeasurementServiceProvider, providesOfflineSubscriptionServiceProvider, providesUserLabelsServiceProvider, providesPaymentDonnaServiceProvider, providesVideoChatServiceProvider, providesPaymentAllPayServiceProvider, providesPaymentCodaPayServiceProvider, providesPaymentWallServiceProvider));
      // REST chain in dependency order: the interceptor feeds the REST API, which the REST
      // connector then takes together with the bus.
      this.providesInterceptorProvider = DoubleCheck.provider(SolrolorModule_ProvidesInterceptorFactory.create(solrolorModuleParam));
      this.providesRestApiProvider = DoubleCheck.provider(SolrolorModule_ProvidesRestApiFactory.create(solrolorModuleParam, provideBulidConfigHelperProvider, providesInterceptorProvider));
      this.provideRestConnectorProvider = DoubleCheck.provider(SolrolorModule_ProvideRestConnectorFactory.create(solrolorModuleParam, providesBusProvider, providesRestApiProvider));
      // The Application provider must come before remote config, the app database, the metrics
      // reporter and the Firebase DB config manager, which all take it.
      this.provideApplicationProvider = DoubleCheck.provider(SolrolorModule_ProvideApplicationFactory.create(solrolorModuleParam));
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(DataModule_ProvideFirebaseRemoteConfigFactory.create(dataModuleParam, provideApplicationProvider));
      this.provideConfigManagerProvider = DoubleCheck.provider(DataModule_ProvideConfigManagerFactory.create(dataModuleParam, providesBusProvider, provideFirebaseRemoteConfigProvider));
      // The storage manager is assigned first because the Firebase voice tagline repository on the
      // next line is built from it, and the profile manager then needs that repository.
      this.providesFirebaseStorageManagerProvider = DoubleCheck.provider(SolrolorModule_ProvidesFirebaseStorageManagerFactory.create(solrolorModuleParam));
      this.providesFirebaseVoiceTaglineRepositoryProvider = DoubleCheck.provider(SolrolorModule_ProvidesFirebaseVoiceTaglineRepositoryFactory.create(solrolorModuleParam, providesFirebaseStorageManagerProvider));
      // By this point all eight inputs of the profile manager exist: context, bus, GA, Thrift
      // connector, REST connector, config manager, build config helper and the Firebase voice
      // tagline repository. A first get() here builds any of them that have not been built yet.
      this.providesProfileManagerProvider = DoubleCheck.provider(DataModule_ProvidesProfileManagerFactory.create(dataModuleParam, provideContextProvider, providesBusProvider, provideGAManagerProvider, provideThriftConnectorProvider, provideRestConnectorProvider, provideConfigManagerProvider, provideBulidConfigHelperProvider, providesFirebaseVoiceTaglineRepositoryProvider));
      // Assigned before the metrics reporter and the Firebase DB config manager, both of which
      // take the AppsFlyer reporter provider.
      this.providesAppflyerReporterProvider = DoubleCheck.provider(SolrolorModule_ProvidesAppflyerReporterFactory.create(solrolorModuleParam, providesProfileManagerProvider, provideConfigManagerProvider));
      // The metrics reporter sits on top of the profile manager and AppsFlyer reporter, so a first
      // get() can build that whole chain. The billing repository, invites manager and local
      // experiment manager take this provider.
      this.provideMetricsReporterProvider = DoubleCheck.provider(SolrolorModule_ProvideMetricsReporterFactory.create(solrolorModuleParam, provideApplicationProvider, provideGAManagerProvider, providesProfileManagerProvider, providesBusProvider, provideConfigManagerProvider, providesAppflyerReporterProvider));
      this.providesRecentSwipeCountManagerProvider = DoubleCheck.provider(SolrolorModule_ProvidesRecentSwipeCountManagerFactory.create(solrolorModuleParam, providesProfileManagerProvider, provideThriftConnectorProvider, providesBusProvider, provideConfigManagerProvider));
      // Database provider assigned before its three consumers: billing on the next line, the ORM
      // service after it, and the Room today's special repository further down.
      this.provideAppDatabaseProvider = DoubleCheck.provider(PersistenceModule_ProvideAppDatabaseFactory.create(persistenceModule, provideApplicationProvider));
      // Billing repository combining context, the shared database, the bus and the metrics
      // reporter, so building it also builds the profile manager through the metrics reporter.
      this.provideBillingRepositoryProvider = DoubleCheck.provider(SolrolorModule_ProvideBillingRepositoryFactory.create(solrolorModuleParam, provideContextProvider, provideAppDatabaseProvider, providesBusProvider, provideMetricsReporterProvider));
      this.provideCommonOrmServiceProvider = DoubleCheck.provider(PersistenceModule_ProvideCommonOrmServiceFactory.create(persistenceModule, provideAppDatabaseProvider));
      this.provideNotificationGroupManagerProvider = DoubleCheck.provider(SolrolorModule_ProvideNotificationGroupManagerFactory.create(solrolorModuleParam));
      // Subscription manager built from the Thrift connector, profile manager, bus and config
      // manager, all assigned earlier in this method.
      this.provideSubscriptionManagerProvider = DoubleCheck.provider(DataModule_ProvideSubscriptionManagerFactory.create(dataModuleParam, provideThriftConnectorProvider, providesProfileManagerProvider, providesBusProvider, provideConfigManagerProvider));
      // Needs the AppsFlyer reporter, so it cannot move above its assignment. The limit like and
      // remote settings managers below both take this provider.
      this.provideFirebaseDBConfigManagerProvider = DoubleCheck.provider(DataModule_ProvideFirebaseDBConfigManagerFactory.create(dataModuleParam, provideApplicationProvider, providesBusProvider, providesProfileManagerProvider, providesAppflyerReporterProvider));
      // Limit like manager built only from context and the Firebase DB config manager of the
      // previous line.
      this.provideLimitLikeManagerProvider = DoubleCheck.provider(DataModule_ProvideLimitLikeManagerFactory.create(dataModuleParam, provideContextProvider, provideFirebaseDBConfigManagerProvider));
      this.provideLocationTrackingManagerProvider = DoubleCheck.provider(SolrolorModule_ProvideLocationTrackingManagerFactory.create(solrolorModuleParam, provideGAManagerProvider, providesBusProvider));
      this.provideRatePhotoManagerProvider = DoubleCheck.provider(DataModule_ProvideRatePhotoManagerFactory.create(dataModuleParam, providesProfileManagerProvider, providesBusProvider));
      this.provideAchievementManagerProvider = DoubleCheck.provider(DataModule_ProvideAchievementManagerFactory.create(dataModuleParam, providesBusProvider, provideThriftConnectorProvider, providesProfileManagerProvider));
      this.provideInvitesManagerProvider = DoubleCheck.provider(DataModule_ProvideInvitesManagerFactory.create(dataModuleParam, providesProfileManagerProvider, providesBusProvider, provideThriftConnectorProvider, provideMetricsReporterProvider));
      // IG chain in dependency order: settings first, then the authenticator built from settings,
      // then the API, and finally the manager that takes all three plus the profile manager.
      this.provideIGSettingsProvider = DoubleCheck.provider(SolrolorModule_ProvideIGSettingsFactory.create(solrolorModuleParam, provideContextProvider, provideConfigManagerProvider, providesProfileManagerProvider));
      this.provideIGAuthenticatorProvider = DoubleCheck.provider(SolrolorModule_ProvideIGAuthenticatorFactory.create(solrolorModuleParam, provideIGSettingsProvider));
      this.provideIGApiProvider = DoubleCheck.provider(SolrolorModule_ProvideIGApiFactory.create(solrolorModuleParam));
      this.provideIGManagerProvider = DoubleCheck.provider(SolrolorModule_ProvideIGManagerFactory.create(solrolorModuleParam, providesProfileManagerProvider, provideIGSettingsProvider, provideIGAuthenticatorProvider, provideIGApiProvider));
      this.provideWorkAndEducationManagerProvider = DoubleCheck.provider(SolrolorModule_ProvideWorkAndEducationManagerFactory.create(solrolorModuleParam, providesBusProvider));
      this.providesDynamicAnimationsManagerProvider = DoubleCheck.provider(SolrolorModule_ProvidesDynamicAnimationsManagerFactory.create(solrolorModuleParam));
      this.providesLocalExperimentManagerProvider = DoubleCheck.provider(SolrolorModule_ProvidesLocalExperimentManagerFactory.create(solrolorModuleParam, provideContextProvider, provideMetricsReporterProvider));
      // Remote settings manager shares the Firebase DB config manager instance with the limit like
      // manager.
      this.provideRemoteSettingsManagerProvider = DoubleCheck.provider(DataModule_ProvideRemoteSettingsManagerFactory.create(dataModuleParam, provideApplicationProvider, provideFirebaseDBConfigManagerProvider));
      this.provideProfileFillManagerProvider = DoubleCheck.provider(DataModule_ProvideProfileFillManagerFactory.create(dataModuleParam, provideConfigManagerProvider, providesProfileManagerProvider, provideContextProvider));
      this.provideProfileCompletionManagerProvider = DoubleCheck.provider(DataModule_ProvideProfileCompletionManagerFactory.create(dataModuleParam, providesProfileManagerProvider, provideContextProvider));
      this.providesVoiceTaglineManagerProvider = DoubleCheck.provider(SolrolorModule_ProvidesVoiceTaglineManagerFactory.create(solrolorModuleParam, provideContextProvider));
      // Account manager built from context, the profile manager and the Thrift connector.
      this.providesAccountManagerProvider = DoubleCheck.provider(SolrolorModule_ProvidesAccountManagerFactory.create(solrolorModuleParam, provideContextProvider, providesProfileManagerProvider, provideThriftConnectorProvider));
      this.providesSchedulerProvider = DoubleCheck.provider(SolrolorModule_ProvidesSchedulerProviderFactory.create(solrolorModuleParam));
      // The user labels repository is assigned before the profile info label manager, which takes
      // it together with the Firebase label repository from the next line. The expose method and
      // that manager therefore get the same repository instance.
      this.providesThriftUserLabelsRepositoryProvider = DoubleCheck.provider(DataModule_ProvidesThriftUserLabelsRepositoryFactory.create(dataModuleParam, providesProfileManagerProvider, provideThriftConnectorProvider));
      this.providesFirebaseProfileInfoLabelRepositoryProvider = DoubleCheck.provider(DataModule_ProvidesFirebaseProfileInfoLabelRepositoryFactory.create(dataModuleParam, provideConfigManagerProvider));
      this.providesProfileInfoLabelManagerProvider = DoubleCheck.provider(DataModule_ProvidesProfileInfoLabelManagerFactory.create(dataModuleParam, providesProfileManagerProvider, providesThriftUserLabelsRepositoryProvider, providesFirebaseProfileInfoLabelRepositoryProvider));
      // Built on the shared database provider; the today's special manager on the next line needs
      // it.
      this.providesRoomTodaysSpecialRepositoryProvider = DoubleCheck.provider(PersistenceModule_ProvidesRoomTodaysSpecialRepositoryFactory.create(persistenceModule, provideAppDatabaseProvider));
      this.providesTodaysSpecialManagerProvider = DoubleCheck.provider(DataModule_ProvidesTodaysSpecialManagerFactory.create(dataModuleParam, providesRoomTodaysSpecialRepositoryProvider, providesProfileManagerProvider, provideThriftConnectorProvider));
      // Last binding; only context is needed, and the only reader here is the expose method.
      this.providesLocalVoiceTaglineRepositoryProvider = DoubleCheck.provider(SolrolorModule_ProvidesLocalVoiceTaglineRepositoryFactory.create(solrolorModuleParam, provideContextProvider));
    }

    /**
     * Every expose method reads one provider with get(). The first call builds the object and any
     * dependencies not yet built, and later calls return that same instance.
     */
    @Override
    public Context exposeContext() {
      return provideContextProvider.get();
    }

    /**
     * A first call here can build most of the graph in one go, including the Thrift connector with
     * all 28 services, the REST connector, the config manager and the voice tagline repository.
     */
    @Override
    public ProfileManager exposeProfileManager() {
      return providesProfileManagerProvider.get();
    }

    /**
     * Calling this builds the shared app database if needed, so the billing repository and today's
     * special repository later receive the same database instance.
     */
    @Override
    public CommonOrmService exposeCommonOrmService() {
      return provideCommonOrmServiceProvider.get();
    }

    @Override
    public ThriftConnector exposeThriftConnector() {
      return provideThriftConnectorProvider.get();
    }

    @Override
    public NotificationGroupManager exposeNotificationGroupManager() {
      return provideNotificationGroupManagerProvider.get();
    }

    @Override
    public SubscriptionManager exposeSubscriptionManager() {
      return provideSubscriptionManagerProvider.get();
    }

    @Override
    public FirebaseDBConfigManager exposeFirebaseDBConfigManager() {
      return provideFirebaseDBConfigManagerProvider.get();
    }

    @Override
    public ConfigManager exposeConfigManager() {
      return provideConfigManagerProvider.get();
    }

    /**
     * A first call also builds the Firebase DB config manager, which in turn brings in the profile
     * manager and the AppsFlyer reporter.
     */
    @Override
    public LimitLikeManager exposeLimitLikeManager() {
      return provideLimitLikeManagerProvider.get();
    }

    @Override
    public LocationTrackingManager exposeLocationTrackingManager() {
      return provideLocationTrackingManagerProvider.get();
    }

    @Override
    public AppflyerReporter exposeAppflyerReporter() {
      return providesAppflyerReporterProvider.get();
    }

    @Override
    public RatePhotoManager exposeRatePhotoManager() {
      return provideRatePhotoManagerProvider.get();
    }

    @Override
    public RestConnector exposeRestConnector() {
      return provideRestConnectorProvider.get();
    }

    @Override
    public RecentSwipeCountManager exposeRecentSwipeCountManager() {
      return providesRecentSwipeCountManagerProvider.get();
    }

    @Override
    public AchievementManager exposeAchievementManager() {
      return provideAchievementManagerProvider.get();
    }

    @Override
    public BusProvider exposeBusProvider() {
      return providesBusProvider.get();
    }

    @Override
    public GAManager exposeGAManager() {
      return provideGAManagerProvider.get();
    }

    @Override
    public BuildConfigHelper exposeBuildConfigHelper() {
      return provideBulidConfigHelperProvider.get();
    }

    @Override
    public Application exposeApplication() {
      return provideApplicationProvider.get();
    }

    @Override
    public InvitesManager exposeInvitesManager() {
      return provideInvitesManagerProvider.get();
    }

    @Override
    public IGSettings exposeIGSettings() {
      return provideIGSettingsProvider.get();
    }

    @Override
    public IGAuthenticator exposeIGAuthenticator() {
      return provideIGAuthenticatorProvider.get();
    }

    @Override
    public IGManager exposeIGManger() {
      return provideIGManagerProvider.get();
    }

    @Override
    public WorkAndEducationManager exposeWorkAndEducationManager() {
      return provideWorkAndEducationManagerProvider.get();
    }

    @Override
    public DynamicAnimationsManager exposeDynamicAnimationsManager() {
      return providesDynamicAnimationsManagerProvider.get();
    }

    /**
     * Returns the billing repository; a first call also builds the shared database and the metrics
     * reporter chain.
     */
    @Override
    public BillingRepository exposeBillingRepository() {
      return provideBillingRepositoryProvider.get();
    }

    @Override
    public MetricsReporter exposeMetricesReporter() {
      return provideMetricsReporterProvider.get();
    }

    @Override
    public LocalExperimentManager exposeLocalExperimentManager() {
      return providesLocalExperimentManagerProvider.get();
    }

    @Override
    public RemoteSettingsManager exposeRemoteSettingsManager() {
      return provideRemoteSettingsManagerProvider.get();
    }

    @Override
    public ProfileFillManager exposeProfileFillManager() {
      return provideProfileFillManagerProvider.get();
    }

    @Override
    public ProfileCompletionManager exposeProfileCompletionManager() {
      return provideProfileCompletionManagerProvider.get();
    }

    /**
     * Returns the object bound through providesVoiceTaglineManagerProvider, as wired in
     * initialize.
     */
    @Override
    public VoiceTaglineAudioRecorder exposeVoiceTaglineAudioRecorder() {
      return providesVoiceTaglineManagerProvider.get();
    }

    /**
     * The same storage manager instance is already used inside the Firebase voice tagline
     * repository returned below.
     */
    @Override
    public FirebaseStorageManager exposeFirebaseStorageManager() {
      return providesFirebaseStorageManagerProvider.get();
    }

    @Override
    public FirebaseVoiceTaglineRepository exposeFirebaseVoiceTaglineRepository() {
      return providesFirebaseVoiceTaglineRepositoryProvider.get();
    }

    @Override
    public AccountManager exposeAccountManager() {
      return providesAccountManagerProvider.get();
    }

    @Override
    public SchedulerProvider exposeSchedulerProvider() {
      return providesSchedulerProvider.get();
    }

    /**
     * A first call builds the profile manager, the Thrift user labels repository and the Firebase
     * label repository that this manager takes.
     */
    @Override
    public ProfileInfoLabelManager exposeProfileInfoLabelManager() {
      return providesProfileInfoLabelManagerProvider.get();
    }

    /**
     * The Room repository inside this manager shares the database returned indirectly by
     * exposeCommonOrmService.
     */
    @Override
    public TodaysSpecialManager exposeTodaysSpecialManager() {
      return providesTodaysSpecialManagerProvider.get();
    }

    @Override
    public LocalVoiceTaglineRepository exposeLocalVoiceTaglineRepository() {
      return providesLocalVoiceTaglineRepositoryProvider.get();
    }

    /**
     * Returns the same instance that the profile info label manager received.
     */
    @Override
    public ThriftUserLabelsRepository exposeThriftUserLabelsRepository() {
      return providesThriftUserLabelsRepositoryProvider.get();
    }

    /**
     * Writes the seven members below into the given Application; calling it again writes the same
     * cached instances once more.
     */
    @Override
    public void inject(Application application) {
      injectApplication(application);
    }

    /**
     * Fetches each binding with get(), so any object not yet built is built during injection, and
     * returns the same instance it was given.
     */
    private Application injectApplication(Application instance) {
      Application_MembersInjector.injectGaManager(instance, provideGAManagerProvider.get());
      // Retrieving the profile manager here can trigger the whole Thrift connector and REST chain
      // if nothing has requested it before.
      Application_MembersInjector.injectProfileManager(instance, providesProfileManagerProvider.get());
      Application_MembersInjector.injectConfigManager(instance, provideConfigManagerProvider.get());
      // The metrics and AppsFlyer reporters set here are the same cached instances that the
      // profile manager and the metrics reporter already hold.
      Application_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
      Application_MembersInjector.injectAppflyerReporter(instance, providesAppflyerReporterProvider.get());
      Application_MembersInjector.injectBus(instance, providesBusProvider.get());
      // Recent swipe count manager shares the profile manager, Thrift connector, bus and config
      // manager with the members set above.
      Application_MembersInjector.injectRecentSwipeCountManager(instance, providesRecentSwipeCountManagerProvider.get());
      return instance;
    }
  }
}
