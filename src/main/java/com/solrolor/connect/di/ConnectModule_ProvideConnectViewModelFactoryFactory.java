/*
 * Builds a ConnectViewModelFactory on demand from a ConnectModule and nineteen Providers, one per
 * argument of the module's provideConnectViewModelFactory. The constructor and create only store
 * the module and providers; nothing is resolved until get(), which pulls one value from every
 * provider and hands them, with the module, to the static provideConnectViewModelFactory. That
 * static method is where the module is actually called and its result checked for null. No field
 * changes after construction, so one instance can serve any number of get() calls.
 */
package com.solrolor.connect.di;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.connect.ConnectSettings;
import com.solrolor.connect.usecase.AcceptIncomingChatRequestUseCase;
import com.solrolor.connect.usecase.DeclineIncomingChatRequestUseCase;
import com.solrolor.connect.usecase.GetConnectResponsiveTipUseCase;
import com.solrolor.connect.usecase.GetNewLikesMeAndMatchesUseCase;
import com.solrolor.connect.usecase.GetRecentMessagesUseCase;
import com.solrolor.connect.usecase.RefreshContactsUseCase;
import com.solrolor.connect.usecase.RefreshLikesUseCase;
import com.solrolor.connect.usecase.banner.GetConnectBannerUseCase;
import com.solrolor.connect.usecase.banner.RefreshConnectBannerUseCase;
import com.solrolor.connect.viewmodel.ConnectViewModelFactory;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.matchmaker.MatchMakerHelper;
import com.solrolor.matchmaker.MatchMakerSettings;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory it can be used wherever a Provider of ConnectViewModelFactory is expected;
 * it adds no caching, so two get() calls ask the module twice and return the same object only if
 * the module does.
 */
public final class ConnectModule_ProvideConnectViewModelFactoryFactory implements Factory<ConnectViewModelFactory> {
  /**
   * The module whose provideConnectViewModelFactory does the real construction; it is passed to
   * the static method on every get().
   */
  private final ConnectModule module;

  /**
   * Each Provider field from here down feeds exactly one argument of the module method, in the
   * same order as that method's parameters.
   */
  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  /**
   * Named busProvider rather than after its own type: it is a Provider of BusProvider and is read
   * with get() like the other fields.
   */
  private final Provider<BusProvider> busProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BoostManager> boostManagerProvider;

  private final Provider<ConnectSettings> connectSettingsProvider;

  private final Provider<MatchMakerSettings> matchMakerSettingsProvider;

  private final Provider<MatchMakerHelper> matchMakerHelperProvider;

  /**
   * The nine use case providers from here down are read the same way as the managers above, each
   * asked once per get().
   */
  private final Provider<GetConnectBannerUseCase> getConnectBannerUseCaseProvider;

  private final Provider<GetConnectResponsiveTipUseCase> getConnectResponsiveTipUseCaseProvider;

  private final Provider<RefreshConnectBannerUseCase> refreshConnectBannerUseCaseProvider;

  private final Provider<GetNewLikesMeAndMatchesUseCase> getNewLikesMeAndMatchesUseCaseProvider;

  private final Provider<GetRecentMessagesUseCase> getRecentMessagesUseCaseProvider;

  private final Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider;

  private final Provider<RefreshLikesUseCase> refreshLikesUseCaseProvider;

  private final Provider<AcceptIncomingChatRequestUseCase> acceptIncomingChatRequestUseCaseProvider;

  private final Provider<DeclineIncomingChatRequestUseCase> declineIncomingChatRequestUseCaseProvider;

  /**
   * Stores its arguments without checking them; a null module or provider only shows up as a
   * NullPointerException on the first get().
   */
  public ConnectModule_ProvideConnectViewModelFactoryFactory(ConnectModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<BusProvider> busProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<ConfigManager> configManagerProvider, Provider<BoostManager> boostManagerProvider,
      Provider<ConnectSettings> connectSettingsProvider,
      Provider<MatchMakerSettings> matchMakerSettingsProvider,
      Provider<MatchMakerHelper> matchMakerHelperProvider,
      Provider<GetConnectBannerUseCase> getConnectBannerUseCaseProvider,
      Provider<GetConnectResponsiveTipUseCase> getConnectResponsiveTipUseCaseProvider,
      Provider<RefreshConnectBannerUseCase> refreshConnectBannerUseCaseProvider,
      Provider<GetNewLikesMeAndMatchesUseCase> getNewLikesMeAndMatchesUseCaseProvider,
      Provider<GetRecentMessagesUseCase> getRecentMessagesUseCaseProvider,
      Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider,
      Provider<RefreshLikesUseCase> refreshLikesUseCaseProvider,
      Provider<AcceptIncomingChatRequestUseCase> acceptIncomingChatRequestUseCaseProvider,
      Provider<DeclineIncomingChatRequestUseCase> declineIncomingChatRequestUseCaseProvider) {
    this.module = module;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.busProvider = busProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.configManagerProvider = configManagerProvider;
    this.boostManagerProvider = boostManagerProvider;
    this.connectSettingsProvider = connectSettingsProvider;
    this.matchMakerSettingsProvider = matchMakerSettingsProvider;
    this.matchMakerHelperProvider = matchMakerHelperProvider;
    this.getConnectBannerUseCaseProvider = getConnectBannerUseCaseProvider;
    this.getConnectResponsiveTipUseCaseProvider = getConnectResponsiveTipUseCaseProvider;
    this.refreshConnectBannerUseCaseProvider = refreshConnectBannerUseCaseProvider;
    this.getNewLikesMeAndMatchesUseCaseProvider = getNewLikesMeAndMatchesUseCaseProvider;
    this.getRecentMessagesUseCaseProvider = getRecentMessagesUseCaseProvider;
    this.refreshContactsUseCaseProvider = refreshContactsUseCaseProvider;
    this.refreshLikesUseCaseProvider = refreshLikesUseCaseProvider;
    this.acceptIncomingChatRequestUseCaseProvider = acceptIncomingChatRequestUseCaseProvider;
    this.declineIncomingChatRequestUseCaseProvider = declineIncomingChatRequestUseCaseProvider;
  }

  /**
   * Calls every provider's get() once, left to right in field order, so providers that build new
   * objects do so anew on each call; a provider that throws stops the chain before the module is
   * reached.
   */
  @Override
  public ConnectViewModelFactory get() {
    // All nineteen argument types differ, so passing a value in the wrong slot would fail to
    // compile.
    return provideConnectViewModelFactory(module, thriftConnectorProvider.get(),
        profileManagerProvider.get(), contactsManagerProvider.get(), busProvider.get(),
        metricsReporterProvider.get(), configManagerProvider.get(), boostManagerProvider.get(),
        connectSettingsProvider.get(), matchMakerSettingsProvider.get(),
        matchMakerHelperProvider.get(), getConnectBannerUseCaseProvider.get(),
        getConnectResponsiveTipUseCaseProvider.get(), refreshConnectBannerUseCaseProvider.get(),
        getNewLikesMeAndMatchesUseCaseProvider.get(), getRecentMessagesUseCaseProvider.get(),
        refreshContactsUseCaseProvider.get(), refreshLikesUseCaseProvider.get(),
        acceptIncomingChatRequestUseCaseProvider.get(),
        declineIncomingChatRequestUseCaseProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same twenty arguments in the same order;
   * the returned instance has resolved nothing yet.
   */
  public static ConnectModule_ProvideConnectViewModelFactoryFactory create(ConnectModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<BusProvider> busProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<ConfigManager> configManagerProvider, Provider<BoostManager> boostManagerProvider,
      Provider<ConnectSettings> connectSettingsProvider,
      Provider<MatchMakerSettings> matchMakerSettingsProvider,
      Provider<MatchMakerHelper> matchMakerHelperProvider,
      Provider<GetConnectBannerUseCase> getConnectBannerUseCaseProvider,
      Provider<GetConnectResponsiveTipUseCase> getConnectResponsiveTipUseCaseProvider,
      Provider<RefreshConnectBannerUseCase> refreshConnectBannerUseCaseProvider,
      Provider<GetNewLikesMeAndMatchesUseCase> getNewLikesMeAndMatchesUseCaseProvider,
      Provider<GetRecentMessagesUseCase> getRecentMessagesUseCaseProvider,
      Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider,
      Provider<RefreshLikesUseCase> refreshLikesUseCaseProvider,
      Provider<AcceptIncomingChatRequestUseCase> acceptIncomingChatRequestUseCaseProvider,
      Provider<DeclineIncomingChatRequestUseCase> declineIncomingChatRequestUseCaseProvider) {
    return new ConnectModule_ProvideConnectViewModelFactoryFactory(module, thriftConnectorProvider,
        profileManagerProvider, contactsManagerProvider, busProvider, metricsReporterProvider,
        configManagerProvider, boostManagerProvider, connectSettingsProvider,
        matchMakerSettingsProvider, matchMakerHelperProvider, getConnectBannerUseCaseProvider,
        getConnectResponsiveTipUseCaseProvider, refreshConnectBannerUseCaseProvider,
        getNewLikesMeAndMatchesUseCaseProvider, getRecentMessagesUseCaseProvider,
        refreshContactsUseCaseProvider, refreshLikesUseCaseProvider,
        acceptIncomingChatRequestUseCaseProvider, declineIncomingChatRequestUseCaseProvider);
  }

  /**
   * Takes ready values instead of Providers, so code that already holds every dependency can
   * obtain a factory without wrapping them; get() delegates here.
   */
  public static ConnectViewModelFactory provideConnectViewModelFactory(ConnectModule instance,
      ThriftConnector thriftConnector, ProfileManager profileManager,
      ContactsManager contactsManager, BusProvider busProvider, MetricsReporter metricsReporter,
      ConfigManager configManager, BoostManager boostManager, ConnectSettings connectSettings,
      MatchMakerSettings matchMakerSettings, MatchMakerHelper matchMakerHelper,
      GetConnectBannerUseCase getConnectBannerUseCase,
      GetConnectResponsiveTipUseCase getConnectResponsiveTipUseCase,
      RefreshConnectBannerUseCase refreshConnectBannerUseCase,
      GetNewLikesMeAndMatchesUseCase getNewLikesMeAndMatchesUseCase,
      GetRecentMessagesUseCase getRecentMessagesUseCase,
      RefreshContactsUseCase refreshContactsUseCase, RefreshLikesUseCase refreshLikesUseCase,
      AcceptIncomingChatRequestUseCase acceptIncomingChatRequestUseCase,
      DeclineIncomingChatRequestUseCase declineIncomingChatRequestUseCase) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException if it is null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectViewModelFactory(thriftConnector,
        profileManager, contactsManager, busProvider, metricsReporter, configManager, boostManager,
        connectSettings, matchMakerSettings, matchMakerHelper, getConnectBannerUseCase,
        getConnectResponsiveTipUseCase, refreshConnectBannerUseCase, getNewLikesMeAndMatchesUseCase,
        getRecentMessagesUseCase, refreshContactsUseCase, refreshLikesUseCase,
        acceptIncomingChatRequestUseCase, declineIncomingChatRequestUseCase));
  }
}
