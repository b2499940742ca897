package com.solrolor;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.chat.ChatClient;
import com.solrolor.connect.adapter.ConnectAdapter;
import com.solrolor.connect.di.ConnectComponent;
import com.solrolor.connect.di.ConnectModule;
import com.solrolor.connect.di.ConnectModule_ProvideConnectViewModelFactoryFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesChatRequestHelperFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesConnectAdapterFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesConnectSettingsFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesContactHelperFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesContactMapperFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesGetConnectResponsiveTipUseCaseFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesGetContactBannerUseCaseFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesGetNPSBannerUseCaseFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesGetOfflineMatchmakingBannerUseCaseFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesLikesAndMatchesAdapterFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesMatchMakerHelperFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesMatchMakerSettingsFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesOfflineMatchmakingSettingsFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesOfflineMatchmakingStringProviderFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesOfflineMatchmakingVisibilityHelperFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesRefreshBannerUseCaseFactory;
import com.solrolor.connect.di.ConnectModule_ProvidesRefreshLikesUseCaseFactory;
import com.solrolor.connect.mapper.LikesMapper_Factory;
import com.solrolor.connect.usecase.AcceptIncomingChatRequestUseCase_Factory;
import com.solrolor.connect.usecase.DeclineIncomingChatRequestUseCase_Factory;
import com.solrolor.connect.usecase.GetContactsUseCase_Factory;
import com.solrolor.connect.usecase.GetLikesMeForSubscriptionUseEvent_Factory;
import com.solrolor.connect.usecase.GetLikesMeUseCase_Factory;
import com.solrolor.connect.usecase.GetMatchesUseCase_Factory;
import com.solrolor.connect.usecase.GetNewLikesMeAndMatchesUseCase_Factory;
import com.solrolor.connect.usecase.GetRecentMessagesUseCase_Factory;
import com.solrolor.connect.usecase.RefreshContactsUseCase_Factory;
import com.solrolor.connect.viewmodel.ConnectViewModelFactory;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.fragments.ConnectFragment;
import com.solrolor.fragments.ConnectFragment_MembersInjector;
import com.solrolor.fragments.TutorialEnabledLazyLoadingFragment_MembersInjector;
import com.solrolor.store.StoreFragment;
import com.solrolor.store.StoreFragment_MembersInjector;
import com.solrolor.store.StoreManager;
import com.solrolor.store.StorePagerFragment;
import com.solrolor.store.StorePagerFragment_MembersInjector;
import com.solrolor.store.StoreViewModelFactory;
import com.solrolor.store.di.StoreComponent;
import com.solrolor.store.di.StoreModule;
import com.solrolor.store.di.StoreModule_ProvideStoreUrlCreatorFactory;
import com.solrolor.store.di.StoreModule_ProvidesStoreViewModelFactoryFactory;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.urlprocessor.UrlProcessor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the subcomponent implementations that resolve Connect and Store screen dependencies from
 * an enclosing UserComponentImpl.
 */
public final class DaggerUserComponent {

  /**
   * Each instance owns its own memoized providers, so objects wrapped in DoubleCheck are shared by
   * every fragment injected through the same instance. A new ConnectComponentImpl builds new
   * copies.
   */
  private static final class ConnectComponentImpl implements ConnectComponent {
    private final UserComponentImpl userComponentImpl;

    private Provider providesConnectSettingsProvider;

    private Provider providesMatchMakerSettingsProvider;

    private Provider providesMatchMakerHelperProvider;

    private Provider providesOfflineMatchmakingSettingsProvider;

    private Provider providesOfflineMatchmakingVisibilityHelperProvider;

    private Provider providesOfflineMatchmakingStringProvider;

    private Provider providesGetOfflineMatchmakingBannerUseCaseProvider;

    private Provider providesGetNPSBannerUseCaseProvider;

    private Provider providesGetContactBannerUseCaseProvider;

    private Provider providesGetConnectResponsiveTipUseCaseProvider;

    private Provider providesRefreshBannerUseCaseProvider;

    private Provider providesContactHelperProvider;

    private Provider getLikesMeUseCaseProvider;

    private Provider getLikesMeForSubscriptionUseEventProvider;

    private Provider providesContactMapperProvider;

    private Provider getContactsUseCaseProvider;

    private Provider getMatchesUseCaseProvider;

    private Provider getNewLikesMeAndMatchesUseCaseProvider;

    private Provider getRecentMessagesUseCaseProvider;

    private Provider refreshContactsUseCaseProvider;

    private Provider providesRefreshLikesUseCaseProvider;

    private Provider acceptIncomingChatRequestUseCaseProvider;

    private Provider declineIncomingChatRequestUseCaseProvider;

    private Provider providesChatRequestHelperProvider;

    private Provider provideConnectViewModelFactoryProvider;

    private Provider providesLikesAndMatchesAdapterProvider;

    private Provider providesConnectAdapterProvider;

    /**
     * Stores the parent before calling initialize, because every factory built there reads
     * providers from userComponentImpl.
     */
    private ConnectComponentImpl(UserComponentImpl userComponentImpl,
        ConnectModule connectModule) {
      this.userComponentImpl = userComponentImpl;

      initialize(connectModule);

    }

    /**
     * Statement order is a dependency order. Each create call captures the current value of the
     * provider fields passed to it. If a line were moved above the line that assigns one of its
     * inputs, it would capture null and fail only on the first get().
     */
    private void initialize(final ConnectModule connectModule) {
      // DoubleCheck makes the first get() build the value and every later get() on this component
      // return that same instance. Construction is lazy, so nothing here runs until a fragment is
      // injected.
      this.providesConnectSettingsProvider = DoubleCheck.provider(ConnectModule_ProvidesConnectSettingsFactory.create(connectModule, userComponentImpl.exposeContextProvider));
      this.providesMatchMakerSettingsProvider = DoubleCheck.provider(ConnectModule_ProvidesMatchMakerSettingsFactory.create(connectModule, userComponentImpl.exposeContextProvider));
      this.providesMatchMakerHelperProvider = DoubleCheck.provider(ConnectModule_ProvidesMatchMakerHelperFactory.create(connectModule));
      this.providesOfflineMatchmakingSettingsProvider = DoubleCheck.provider(ConnectModule_ProvidesOfflineMatchmakingSettingsFactory.create(connectModule, userComponentImpl.exposeContextProvider));
      this.providesOfflineMatchmakingVisibilityHelperProvider = DoubleCheck.provider(ConnectModule_ProvidesOfflineMatchmakingVisibilityHelperFactory.create(connectModule, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeConfigManagerProvider, providesOfflineMatchmakingSettingsProvider));
      this.providesOfflineMatchmakingStringProvider = DoubleCheck.provider(ConnectModule_ProvidesOfflineMatchmakingStringProviderFactory.create(connectModule, userComponentImpl.exposeContextProvider));
      this.providesGetOfflineMatchmakingBannerUseCaseProvider = DoubleCheck.provider(ConnectModule_ProvidesGetOfflineMatchmakingBannerUseCaseFactory.create(connectModule, providesOfflineMatchmakingVisibilityHelperProvider, providesOfflineMatchmakingStringProvider));
      this.providesGetNPSBannerUseCaseProvider = DoubleCheck.provider(ConnectModule_ProvidesGetNPSBannerUseCaseFactory.create(connectModule, userComponentImpl.exposeContextProvider, userComponentImpl.providesNPSVisibilityHelperProvider));
      this.providesGetContactBannerUseCaseProvider = DoubleCheck.provider(ConnectModule_ProvidesGetContactBannerUseCaseFactory.create(connectModule, providesGetOfflineMatchmakingBannerUseCaseProvider, providesGetNPSBannerUseCaseProvider));
      this.providesGetConnectResponsiveTipUseCaseProvider = DoubleCheck.provider(ConnectModule_ProvidesGetConnectResponsiveTipUseCaseFactory.create(connectModule, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.providesResponsiveHelperProvider, providesConnectSettingsProvider));
      this.providesRefreshBannerUseCaseProvider = DoubleCheck.provider(ConnectModule_ProvidesRefreshBannerUseCaseFactory.create(connectModule, providesOfflineMatchmakingVisibilityHelperProvider, userComponentImpl.providesNPSVisibilityHelperProvider));
      this.providesContactHelperProvider = DoubleCheck.provider(ConnectModule_ProvidesContactHelperFactory.create(connectModule, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.provideChatServiceProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeCommonOrmServiceProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.providesChatRevivedManagerProvider, providesMatchMakerHelperProvider));
      // This is left unwrapped, so every get() builds a new GetLikesMeUseCase. In practice that
      // happens only when the memoized view model factory below is first built.
      this.getLikesMeUseCaseProvider = GetLikesMeUseCase_Factory.create(userComponentImpl.providesLikesMeManagerProvider);
      // LikesMapper_Factory.create() takes no inputs, so each use-case instance gets its own
      // mapper rather than a shared one.
      this.getLikesMeForSubscriptionUseEventProvider = GetLikesMeForSubscriptionUseEvent_Factory.create(userComponentImpl.exposeSubscriptionManagerProvider, LikesMapper_Factory.create(), getLikesMeUseCaseProvider);
      // Depends on providesContactHelperProvider, which must already be assigned above.
      // GetContactsUseCase, GetMatchesUseCase and GetRecentMessagesUseCase all reach the same
      // memoized helper through this mapper.
      this.providesContactMapperProvider = DoubleCheck.provider(ConnectModule_ProvidesContactMapperFactory.create(connectModule, providesContactHelperProvider));
      this.getContactsUseCaseProvider = GetContactsUseCase_Factory.create(userComponentImpl.provideContactsManagerProvider, providesContactMapperProvider, userComponentImpl.exposeSubscriptionManagerProvider);
      this.getMatchesUseCaseProvider = GetMatchesUseCase_Factory.create(getContactsUseCaseProvider);
      this.getNewLikesMeAndMatchesUseCaseProvider = GetNewLikesMeAndMatchesUseCase_Factory.create(userComponentImpl.exposeConfigManagerProvider, providesContactHelperProvider, getLikesMeForSubscriptionUseEventProvider, getMatchesUseCaseProvider);
      this.getRecentMessagesUseCaseProvider = GetRecentMessagesUseCase_Factory.create(providesContactHelperProvider, getContactsUseCaseProvider);
      this.refreshContactsUseCaseProvider = RefreshContactsUseCase_Factory.create(userComponentImpl.provideContactsManagerProvider, userComponentImpl.provideDirectRequestManagerProvider, userComponentImpl.provideGiftsManagerProvider, userComponentImpl.provideFlirtsManagerProvider);
      this.providesRefreshLikesUseCaseProvider = DoubleCheck.provider(ConnectModule_ProvidesRefreshLikesUseCaseFactory.create(connectModule, userComponentImpl.providesLikesManagerProvider));
      // Both chat-request use cases below take this memoized helper, so accepting and declining
      // requests go through one shared instance.
      this.providesChatRequestHelperProvider = DoubleCheck.provider(ConnectModule_ProvidesChatRequestHelperFactory.create(connectModule, userComponentImpl.provideDirectRequestManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeBusProvider));
      this.acceptIncomingChatRequestUseCaseProvider = AcceptIncomingChatRequestUseCase_Factory.create(providesChatRequestHelperProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.provideDirectRequestManagerProvider, userComponentImpl.provideGiftsManagerProvider, userComponentImpl.provideFlirtsManagerProvider);
      this.declineIncomingChatRequestUseCaseProvider = DeclineIncomingChatRequestUseCase_Factory.create(providesChatRequestHelperProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.provideDirectRequestManagerProvider, userComponentImpl.provideGiftsManagerProvider, userComponentImpl.provideFlirtsManagerProvider, userComponentImpl.exposeMetricesReporterProvider);
      // This is the widest node in the graph, taking twenty inputs. It must come after every
      // use-case provider above it. Once memoized, the unscoped use cases it holds are effectively
      // built once per component.
      this.provideConnectViewModelFactoryProvider = DoubleCheck.provider(ConnectModule_ProvideConnectViewModelFactoryFactory.create(connectModule, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.exposeBusProvider, userComponentImpl.exposeMetricesReporterProvider, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.providesBoostManagerProvider, providesConnectSettingsProvider, providesMatchMakerSettingsProvider, providesMatchMakerHelperProvider, providesGetContactBannerUseCaseProvider, providesGetConnectResponsiveTipUseCaseProvider, providesRefreshBannerUseCaseProvider, getNewLikesMeAndMatchesUseCaseProvider, getRecentMessagesUseCaseProvider, refreshContactsUseCaseProvider, providesRefreshLikesUseCaseProvider, acceptIncomingChatRequestUseCaseProvider, declineIncomingChatRequestUseCaseProvider));
      // Must be assigned before providesConnectAdapterProvider, which takes it as an input.
      this.providesLikesAndMatchesAdapterProvider = DoubleCheck.provider(ConnectModule_ProvidesLikesAndMatchesAdapterFactory.create(connectModule, userComponentImpl.tutorialHelperProvider));
      this.providesConnectAdapterProvider = DoubleCheck.provider(ConnectModule_ProvidesConnectAdapterFactory.create(connectModule, userComponentImpl.exposeConfigManagerProvider, providesLikesAndMatchesAdapterProvider));
    }

    /**
     * Entry point used by ConnectFragment. It fills the fragment's fields in place, and the
     * returned instance from the helper is discarded.
     */
    @Override
    public void inject(ConnectFragment connectFragment) {
      injectConnectFragment(connectFragment);
    }

    /**
     * Injects superclass members first, BaseFragment then TutorialEnabledLazyLoadingFragment, and
     * ConnectFragment's own members last. Values fetched from solrolorComponent go through
     * checkNotNullFromComponent, which throws immediately if the parent component returns null
     * instead of leaving a null field.
     */
    private ConnectFragment injectConnectFragment(ConnectFragment instance) {
      // exposeBusProvider() is called here and again for injectBusProvider at the end. Each call
      // asks the parent separately.
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      TutorialEnabledLazyLoadingFragment_MembersInjector.injectRecentSwipeCountManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeRecentSwipeCountManager()));
      TutorialEnabledLazyLoadingFragment_MembersInjector.injectFirebaseDBConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseDBConfigManager()));
      // The casts are needed because the provider fields are raw Provider, so get() returns
      // Object. Whether this is the same GiftsManager across fragments is decided by the user
      // component's provider, not here.
      TutorialEnabledLazyLoadingFragment_MembersInjector.injectGiftsManager(instance, (GiftsManager) userComponentImpl.provideGiftsManagerProvider.get());
      ConnectFragment_MembersInjector.injectContactsManager(instance, (ContactsManager) userComponentImpl.provideContactsManagerProvider.get());
      ConnectFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      ConnectFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeMetricesReporter()));
      ConnectFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftConnector()));
      ConnectFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      ConnectFragment_MembersInjector.injectFirebaseDBConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseDBConfigManager()));
      ConnectFragment_MembersInjector.injectChatClient(instance, (ChatClient) userComponentImpl.provideChatClientProvider.get());
      ConnectFragment_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeCommonOrmService()));
      ConnectFragment_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      ConnectFragment_MembersInjector.injectDirectRequestManager(instance, (DirectRequestManager) userComponentImpl.provideDirectRequestManagerProvider.get());
      ConnectFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSubscriptionManager()));
      ConnectFragment_MembersInjector.injectFlirtsManager(instance, (FlirtsManager) userComponentImpl.provideFlirtsManagerProvider.get());
      // Returns the same ConnectViewModelFactory for every fragment injected by this component
      // instance.
      ConnectFragment_MembersInjector.injectViewModelFactory(instance, (ConnectViewModelFactory) provideConnectViewModelFactoryProvider.get());
      ConnectFragment_MembersInjector.injectBoostLauncher(instance, (BoostLauncher) userComponentImpl.providesBoostLauncherProvider.get());
      // The adapter is memoized per component. Two fragments injected by one ConnectComponentImpl
      // receive the same ConnectAdapter instance.
      ConnectFragment_MembersInjector.injectAdapter(instance, (ConnectAdapter) providesConnectAdapterProvider.get());
      ConnectFragment_MembersInjector.injectTutorialHelper(instance, (TutorialHelper) userComponentImpl.tutorialHelperProvider.get());
      ConnectFragment_MembersInjector.injectBusProvider(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      return instance;
    }
  }

  /**
   * Store subcomponent. Its two memoized providers are shared by StoreFragment and
   * StorePagerFragment when both are injected through the same instance.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    private final UserComponentImpl userComponentImpl;

    private final StoreComponentImpl storeComponentImpl = this;

    private Provider provideStoreUrlCreatorProvider;

    private Provider providesStoreViewModelFactoryProvider;

    private StoreComponentImpl(UserComponentImpl userComponentImpl, StoreModule storeModule) {
      this.userComponentImpl = userComponentImpl;

      initialize(storeModule);

    }

    /**
     * The URL creator must be assigned before the view model factory, because the second create
     * call captures provideStoreUrlCreatorProvider as it stands at that moment.
     */
    private void initialize(final StoreModule storeModule) {
      // Memoized, so every StoreViewModelFactory built from this component receives the same URL
      // creator.
      this.provideStoreUrlCreatorProvider = DoubleCheck.provider(StoreModule_ProvideStoreUrlCreatorFactory.create(storeModule, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.provideLanguageHelperProvider, userComponentImpl.provideStoreManagerProvider));
      this.providesStoreViewModelFactoryProvider = DoubleCheck.provider(StoreModule_ProvidesStoreViewModelFactoryFactory.create(storeModule, userComponentImpl.provideStoreManagerProvider, provideStoreUrlCreatorProvider, userComponentImpl.exposeMetricesReporterProvider, userComponentImpl.exposeBusProvider));
    }

    @Override
    public void inject(StoreFragment storeFragment) {
      injectStoreFragment(storeFragment);
    }

    @Override
    public void inject(StorePagerFragment storePagerFragment) {
      injectStorePagerFragment(storePagerFragment);
    }

    /**
     * Fields come from two sources. Some come from userComponentImpl providers, and some come from
     * solrolorComponent through checkNotNullFromComponent, which throws NullPointerException when
     * the parent returns null.
     */
    private StoreFragment injectStoreFragment(StoreFragment instance) {
      // StoreFragment and StorePagerFragment injected by one StoreComponentImpl receive the same
      // StoreViewModelFactory.
      StoreFragment_MembersInjector.injectViewModelFactory(instance, (StoreViewModelFactory) providesStoreViewModelFactoryProvider.get());
      StoreFragment_MembersInjector.injectContactsManager(instance, (ContactsManager) userComponentImpl.provideContactsManagerProvider.get());
      StoreFragment_MembersInjector.injectPreferencesManager(instance, (PreferencesManager) userComponentImpl.providePreferencesManagerProvider.get());
      StoreFragment_MembersInjector.injectStoreManager(instance, (StoreManager) userComponentImpl.provideStoreManagerProvider.get());
      StoreFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSubscriptionManager()));
      StoreFragment_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBillingRepository()));
      StoreFragment_MembersInjector.injectMatchListManager(instance, (MatchListManager) userComponentImpl.provideMatchListManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors injectStoreFragment and additionally supplies a UrlProcessor. Both fragments get the
     * same shared view model factory and the same per-call parent lookups.
     */
    private StorePagerFragment injectStorePagerFragment(StorePagerFragment instance) {
      StorePagerFragment_MembersInjector.injectViewModelFactory(instance, (StoreViewModelFactory) providesStoreViewModelFactoryProvider.get());
      StorePagerFragment_MembersInjector.injectContactsManager(instance, (ContactsManager) userComponentImpl.provideContactsManagerProvider.get());
      StorePagerFragment_MembersInjector.injectPreferencesManager(instance, (PreferencesManager) userComponentImpl.providePreferencesManagerProvider.get());
      StorePagerFragment_MembersInjector.injectStoreManager(instance, (StoreManager) userComponentImpl.provideStoreManagerProvider.get());
      StorePagerFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSubscriptionManager()));
      StorePagerFragment_MembersInjector.injectUrlProcessor(instance, (UrlProcessor) userComponentImpl.providesUrlProcessorProvider.get());
      StorePagerFragment_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBillingRepository()));
      StorePagerFragment_MembersInjector.injectMatchListManager(instance, (MatchListManager) userComponentImpl.provideMatchListManagerProvider.get());
      return instance;
    }
  }
}
