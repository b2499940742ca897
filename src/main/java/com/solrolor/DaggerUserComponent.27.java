package com.solrolor;
import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.activity.BillingActivity_MembersInjector;
import com.solrolor.boost.BoostActivity;
import com.solrolor.boost.BoostActivity_MembersInjector;
import com.solrolor.boost.BoostPurchaseResultHandler;
import com.solrolor.boost.di.BoostComponent;
import com.solrolor.boost.di.BoostModule;
import com.solrolor.boost.di.BoostModule_ProvidesBoostProfileMapperFactory;
import com.solrolor.boost.di.BoostModule_ProvidesBoostSettingsFactory;
import com.solrolor.boost.di.BoostModule_ProvidesBoostViewModelFactoryFactory;
import com.solrolor.boost.fragment.BoostActiveFragment;
import com.solrolor.boost.fragment.BoostActiveFragment_MembersInjector;
import com.solrolor.boost.fragment.BoostQueueFragment;
import com.solrolor.boost.fragment.BoostQueueFragment_MembersInjector;
import com.solrolor.boost.fragment.BoostSummaryFragment;
import com.solrolor.boost.fragment.BoostSummaryFragment_MembersInjector;
import com.solrolor.boost.usecase.GetActiveTimerUseCase_Factory;
import com.solrolor.boost.usecase.GetFreeBoostAvailableUseCase_Factory;
import com.solrolor.boost.usecase.GetQueueTimerUseCase_Factory;
import com.solrolor.boost.usecase.LoadBoostDataUseCase_Factory;
import com.solrolor.boost.usecase.PurchaseFreeBoostUseCase_Factory;
import com.solrolor.boost.viewmodel.BoostViewModelFactory;
import com.solrolor.connect.di.ConnectComponent;
import com.solrolor.connect.di.ConnectModule;
import com.solrolor.contactus.ContactUsActivity;
import com.solrolor.contactus.ContactUsActivity_MembersInjector;
import com.solrolor.contactus.ContactUsFragment;
import com.solrolor.contactus.ContactUsFragment_MembersInjector;
import com.solrolor.contactus.di.ContactUsComponent;
import com.solrolor.contactus.di.ContactUsModule;
import com.solrolor.contactus.di.ContactUsModule_ProvidesContactUsViewModelFactoryFactory;
import com.solrolor.contactus.di.ContactUsModule_ProvidesCreateZendeskTicketUseCaseFactory;
import com.solrolor.contactus.di.ContactUsModule_ProvidesFeedbackStringProviderFactory;
import com.solrolor.contactus.viewmodel.ContactUsViewModelFactory;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.guess.v4.GuessFragment;
import com.solrolor.guess.v4.GuessFragment_MembersInjector;
import com.solrolor.guess.v4.GuessViewModelFactory;
import com.solrolor.guess.v4.di.GuessComponent;
import com.solrolor.guess.v4.di.GuessModule;
import com.solrolor.guess.v4.di.GuessModule_ProvidesGuessDataProviderFactory;
import com.solrolor.guess.v4.di.GuessModule_ProvidesGuessViewModelFactoryFactory;
import com.solrolor.likes.LikesFragment;
import com.solrolor.likes.LikesFragment_MembersInjector;
import com.solrolor.likes.LikesViewModelFactory;
import com.solrolor.likes.di.LikesComponent;
import com.solrolor.likes.di.LikesModule;
import com.solrolor.likes.di.LikesModule_ProvideLikesMapperFactory;
import com.solrolor.likes.di.LikesModule_ProvidesLikesFactProviderFactory;
import com.solrolor.likes.di.LikesModule_ProvidesLikesViewModelFactoryFactory;
import com.solrolor.likes.usecase.GetLikesUseCase_Factory;
import com.solrolor.nps.NPSActivity;
import com.solrolor.nps.NPSActivity_MembersInjector;
import com.solrolor.nps.di.NPSComponent;
import com.solrolor.nps.di.NPSModule;
import com.solrolor.nps.di.NPSModule_ProvidesSolrolorSnackbarFactory;
import com.solrolor.store.StoreManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-user subcomponents (NPS, contact us, boost, guess, likes, connect). Each one reads
 * shared objects through its UserComponentImpl, and from there through solrolorComponent.
 */
public final class DaggerUserComponent {

  /**
   * Injects NPSActivity. Values exposed by solrolorComponent are null-checked on every injection.
   */
  private static final class NPSComponentImpl implements NPSComponent {
    private final UserComponentImpl userComponentImpl;

    private final NPSModule nPSModule;

    /**
     * Fields are set in superclass-to-subclass order: BaseActivity members first, then NPSActivity
     * members. ProfileManager is set through both injectors, so both fields get the value
     * exposeProfileManager() returns.
     */
    private NPSActivity injectNPSActivity(NPSActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      NPSActivity_MembersInjector.injectNpsViewModelFactory(instance, nPSViewModelFactory());
      NPSActivity_MembersInjector.injectClaimManager(instance, (ClaimManager) userComponentImpl.provideClaimManagerProvider.get());
      NPSActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeMetricesReporter()));
      NPSActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      // The module method is called directly with no DoubleCheck wrapper, so each injection gets
      // whatever providesSolrolorSnackbar returns on that call. Nothing is cached here.
      NPSActivity_MembersInjector.injectSolrolorSnackbar(instance, NPSModule_ProvidesSolrolorSnackbarFactory.providesSolrolorSnackbar(nPSModule));
      return instance;
    }
  }

  /**
   * One instance caches its view model factory. ContactUsActivity and ContactUsFragment injected
   * through the same instance therefore share one ContactUsViewModelFactory.
   */
  private static final class ContactUsComponentImpl implements ContactUsComponent {
    private final UserComponentImpl userComponentImpl;

    private final ContactUsComponentImpl contactUsComponentImpl = this;

    private Provider providesFeedbackStringProvider;

    private Provider providesCreateZendeskTicketUseCaseProvider;

    private Provider providesContactUsViewModelFactoryProvider;

    private ContactUsComponentImpl(UserComponentImpl userComponentImplParam,
        ContactUsModule contactUsModuleParam) {
      this.userComponentImpl = userComponentImplParam;

      initialize(contactUsModuleParam);

    }

    private void initialize(final ContactUsModule contactUsModuleParam) {
      // DoubleCheck makes the first get() build the value. Every later get() on this component
      // instance returns that same object, and concurrent first calls still build it only once.
      this.providesFeedbackStringProvider = DoubleCheck.provider(ContactUsModule_ProvidesFeedbackStringProviderFactory.create(contactUsModuleParam, userComponentImpl.exposeContextProvider));
      this.providesCreateZendeskTicketUseCaseProvider = DoubleCheck.provider(ContactUsModule_ProvidesCreateZendeskTicketUseCaseFactory.create(contactUsModuleParam, userComponentImpl.providesZendeskTicketCreatorProvider));
      this.providesContactUsViewModelFactoryProvider = DoubleCheck.provider(ContactUsModule_ProvidesContactUsViewModelFactoryFactory.create(contactUsModuleParam, providesFeedbackStringProvider, providesCreateZendeskTicketUseCaseProvider));
    }

    @Override
    public void inject(ContactUsActivity activity) {
      injectContactUsActivity(activity);
    }

    @Override
    public void inject(ContactUsFragment fragment) {
      injectContactUsFragment(fragment);
    }

    private ContactUsActivity injectContactUsActivity(ContactUsActivity instance) {
      // Provider fields are raw types, so the value from get() needs a cast. A different provider
      // return type would surface as a ClassCastException here rather than at compile time.
      ContactUsActivity_MembersInjector.injectViewModelFactory(instance, (ContactUsViewModelFactory) providesContactUsViewModelFactoryProvider.get());
      return instance;
    }

    private ContactUsFragment injectContactUsFragment(ContactUsFragment instance) {
      ContactUsFragment_MembersInjector.injectViewModelFactory(instance, (ContactUsViewModelFactory) providesContactUsViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects BoostActivity and its three fragments. All four receive the same BoostViewModelFactory
   * from this instance, because providesBoostViewModelFactoryProvider is wrapped in DoubleCheck.
   */
  private static final class BoostComponentImpl implements BoostComponent {
    private final UserComponentImpl userComponentImpl;

    private final BoostComponentImpl boostComponentImpl = this;

    private Provider providesBoostSettingsProvider;

    private Provider providesBoostProfileMapperProvider;

    private Provider purchaseFreeBoostUseCaseProvider;

    private Provider getFreeBoostAvailableUseCaseProvider;

    private Provider loadBoostDataUseCaseProvider;

    private Provider providesBoostViewModelFactoryProvider;

    private BoostComponentImpl(UserComponentImpl userComponentImplParam,
        BoostModule boostModuleParam) {
      this.userComponentImpl = userComponentImplParam;

      initialize(boostModuleParam);

    }

    private void initialize(final BoostModule boostModuleParam) {
      this.providesBoostSettingsProvider = DoubleCheck.provider(BoostModule_ProvidesBoostSettingsFactory.create(boostModuleParam, userComponentImpl.exposeContextProvider));
      this.providesBoostProfileMapperProvider = DoubleCheck.provider(BoostModule_ProvidesBoostProfileMapperFactory.create(boostModuleParam, userComponentImpl.provideGiftsManagerProvider));
      // These use case factories are not wrapped in DoubleCheck. Each get() on them builds a new
      // use case object from the current user-level providers.
      this.purchaseFreeBoostUseCaseProvider = PurchaseFreeBoostUseCase_Factory.create(userComponentImpl.provideStoreManagerProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeBusProvider);
      this.getFreeBoostAvailableUseCaseProvider = GetFreeBoostAvailableUseCase_Factory.create(userComponentImpl.provideStoreManagerProvider);
      this.loadBoostDataUseCaseProvider = LoadBoostDataUseCase_Factory.create(userComponentImpl.providesBoostManagerProvider);
      // The queue and active timer use case factories take no dependencies. They are created
      // inline rather than kept in fields, since nothing else in this component reads them.
      this.providesBoostViewModelFactoryProvider = DoubleCheck.provider(BoostModule_ProvidesBoostViewModelFactoryFactory.create(boostModuleParam, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.provideGiftsManagerProvider, userComponentImpl.exposeMetricesReporterProvider, providesBoostSettingsProvider, providesBoostProfileMapperProvider, userComponentImpl.getBoostStatusUseCaseProvider, GetQueueTimerUseCase_Factory.create(), GetActiveTimerUseCase_Factory.create(), userComponentImpl.getBoostProductsUseCaseProvider, purchaseFreeBoostUseCaseProvider, getFreeBoostAvailableUseCaseProvider, loadBoostDataUseCaseProvider));
    }

    @Override
    public void inject(BoostActivity activity) {
      injectBoostActivity(activity);
    }

    @Override
    public void inject(BoostQueueFragment fragment) {
      injectBoostQueueFragment(fragment);
    }

    @Override
    public void inject(BoostActiveFragment fragment) {
      injectBoostActiveFragment(fragment);
    }

    @Override
    public void inject(BoostSummaryFragment fragment) {
      injectBoostSummaryFragment(fragment);
    }

    /**
     * Members are set base class first, then BillingActivity, then BoostActivity. GaManager is set
     * through both the BaseActivity and the BillingActivity injectors. StoreManager and the
     * billing repository are set through both the BillingActivity and the BoostActivity injectors.
     */
    private BoostActivity injectBoostActivity(BoostActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      BillingActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftConnector()));
      BillingActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      BillingActivity_MembersInjector.injectAppflyerReporter(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeAppflyerReporter()));
      BillingActivity_MembersInjector.injectBuildConfigHelper(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBuildConfigHelper()));
      BillingActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSubscriptionManager()));
      BillingActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeMetricesReporter()));
      BillingActivity_MembersInjector.injectStoreManager(instance, (StoreManager) userComponentImpl.provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, (BoostPurchaseResultHandler) userComponentImpl.providesBoostPurchaseResultHandlerProvider.get());
      // This is the same cached factory the fragments below receive. State the activity puts in it
      // is visible to them when they are injected through this component instance.
      BoostActivity_MembersInjector.injectViewModelFactory(instance, (BoostViewModelFactory) providesBoostViewModelFactoryProvider.get());
      BoostActivity_MembersInjector.injectStoreManager(instance, (StoreManager) userComponentImpl.provideStoreManagerProvider.get());
      BoostActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBillingRepository()));
      return instance;
    }

    private BoostQueueFragment injectBoostQueueFragment(BoostQueueFragment instance) {
      BoostQueueFragment_MembersInjector.injectViewModelFactory(instance, (BoostViewModelFactory) providesBoostViewModelFactoryProvider.get());
      return instance;
    }

    private BoostActiveFragment injectBoostActiveFragment(BoostActiveFragment instance) {
      BoostActiveFragment_MembersInjector.injectViewModelFactory(instance, (BoostViewModelFactory) providesBoostViewModelFactoryProvider.get());
      return instance;
    }

    private BoostSummaryFragment injectBoostSummaryFragment(BoostSummaryFragment instance) {
      BoostSummaryFragment_MembersInjector.injectViewModelFactory(instance, (BoostViewModelFactory) providesBoostViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects GuessFragment. The data provider and view model factory are cached per instance of
   * this component.
   */
  private static final class GuessComponentImpl implements GuessComponent {
    private final UserComponentImpl userComponentImpl;

    private final GuessComponentImpl guessComponentImpl = this;

    private Provider providesGuessDataProvider;

    private Provider providesGuessViewModelFactoryProvider;

    private GuessComponentImpl(UserComponentImpl userComponentImplParam,
        GuessModule guessModuleParam) {
      this.userComponentImpl = userComponentImplParam;

      initialize(guessModuleParam);

    }

    private void initialize(final GuessModule guessModuleParam) {
      // The data provider collects connector, bus, managers, metrics and store providers. It keeps
      // the providers rather than resolved objects, and DoubleCheck builds it on the first get().
      this.providesGuessDataProvider = DoubleCheck.provider(GuessModule_ProvidesGuessDataProviderFactory.create(guessModuleParam, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.provideQuestionsAndGuessesManagerProvider, userComponentImpl.exposeBusProvider, userComponentImpl.provideDirectRequestManagerProvider, userComponentImpl.provideAskAQuestionMaangerProvider, userComponentImpl.exposeMetricesReporterProvider, userComponentImpl.provideStoreManagerProvider));
      this.providesGuessViewModelFactoryProvider = DoubleCheck.provider(GuessModule_ProvidesGuessViewModelFactoryFactory.create(guessModuleParam, userComponentImpl.exposeProfileManagerProvider, providesGuessDataProvider));
    }

    @Override
    public void inject(GuessFragment fragment) {
      injectGuessFragment(fragment);
    }

    /**
     * ProfileManager, SubscriptionManager and ConfigManager come from solrolorComponent and are
     * null-checked. GiftsManager and StoreManager come from user-level providers.
     */
    private GuessFragment injectGuessFragment(GuessFragment instance) {
      GuessFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      GuessFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSubscriptionManager()));
      GuessFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      GuessFragment_MembersInjector.injectGiftsManager(instance, (GiftsManager) userComponentImpl.provideGiftsManagerProvider.get());
      GuessFragment_MembersInjector.injectStoreManager(instance, (StoreManager) userComponentImpl.provideStoreManagerProvider.get());
      GuessFragment_MembersInjector.injectGuessViewModelFactory(instance, (GuessViewModelFactory) providesGuessViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the likes chain: fact provider, then mapper, then use case, then view model factory.
   */
  private static final class LikesComponentImpl implements LikesComponent {
    private final UserComponentImpl userComponentImpl;

    private final LikesComponentImpl likesComponentImpl = this;

    private Provider getLikesUseCaseProvider;

    private Provider provideLikesMapperProvider;

    private Provider providesLikesViewModelFactoryProvider;

    private Provider providesLikesFactProvider;

    private LikesComponentImpl(UserComponentImpl userComponentImplParam,
        LikesModule likesModuleParam) {
      this.userComponentImpl = userComponentImplParam;

      initialize(likesModuleParam);

    }

    /**
     * The assignment order follows the dependency chain. Each line reads the field set just before
     * it, so reordering would pass a null Provider onward.
     */
    private void initialize(final LikesModule likesModuleParam) {
      this.providesLikesFactProvider = DoubleCheck.provider(LikesModule_ProvidesLikesFactProviderFactory.create(likesModuleParam, userComponentImpl.exposeContextProvider));
      this.provideLikesMapperProvider = DoubleCheck.provider(LikesModule_ProvideLikesMapperFactory.create(likesModuleParam, providesLikesFactProvider));
      // This provider is unscoped, so each get() makes a new use case. The mapper inside it stays
      // the single cached instance of this component.
      this.getLikesUseCaseProvider = GetLikesUseCase_Factory.create(userComponentImpl.providesLikesManagerProvider, provideLikesMapperProvider);
      this.providesLikesViewModelFactoryProvider = DoubleCheck.provider(LikesModule_ProvidesLikesViewModelFactoryFactory.create(likesModuleParam, getLikesUseCaseProvider, userComponentImpl.exposeMetricesReporterProvider));
    }

    @Override
    public void inject(LikesFragment fragment) {
      injectLikesFragment(fragment);
    }

    /**
     * The view model factory is injected before ConfigManager. The two calls do not depend on each
     * other's results.
     */
    private LikesFragment injectLikesFragment(LikesFragment instance) {
      LikesFragment_MembersInjector.injectViewModelFactory(instance, (LikesViewModelFactory) providesLikesViewModelFactoryProvider.get());
      LikesFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      return instance;
    }
  }

  /**
   * Keeps one Provider field per connect dependency. Every field is assigned during construction,
   * before any injection reads it.
   */
  private static final class ConnectComponentImpl implements ConnectComponent {
    private final UserComponentImpl userComponentImpl;

    private final ConnectComponentImpl connectComponentImpl = this;

    private Provider providesConnectSettingsProvider;

    private Provider providesMatchMakerSettingsProvider;

    private Provider getNewLikesMeAndMatchesUseCaseProvider;

    private Provider providesRefreshBannerUseCaseProvider;

    private Provider providesOfflineMatchmakingSettingsProvider;

    private Provider providesConnectAdapterProvider;

    private Provider providesOfflineMatchmakingStringProvider;

    private Provider providesGetOfflineMatchmakingBannerUseCaseProvider;

    private Provider getContactsUseCaseProvider;

    private Provider getRecentMessagesUseCaseProvider;

    private Provider acceptIncomingChatRequestUseCaseProvider;

    private Provider declineIncomingChatRequestUseCaseProvider;

    private Provider providesContactMapperProvider;

    private Provider providesLikesAndMatchesAdapterProvider;

    private Provider getMatchesUseCaseProvider;

    private Provider getLikesMeUseCaseProvider;

    private Provider getLikesMeForSubscriptionUseEventProvider;

    private Provider providesRefreshLikesUseCaseProvider;

    private Provider providesContactHelperProvider;

    private Provider providesGetContactBannerUseCaseProvider;

    private Provider provideConnectViewModelFactoryProvider;

    private Provider refreshContactsUseCaseProvider;

    private Provider providesOfflineMatchmakingVisibilityHelperProvider;

    private Provider providesGetNPSBannerUseCaseProvider;

    private Provider providesMatchMakerHelperProvider;

    private Provider providesChatRequestHelperProvider;

    private Provider providesGetConnectResponsiveTipUseCaseProvider;

    private ConnectComponentImpl(UserComponentImpl userComponentImplParam,
        ConnectModule connectModuleParam) {
      this.userComponentImpl = userComponentImplParam;

      initialize(connectModuleParam);

    }
  }
}
