package com.solrolor;

import com.solrolor.boost.BoostLauncher;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.CountryGeocodingManager;
import com.solrolor.data.managers.DailyPickManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.fragments.HomeFragment;
import com.solrolor.fragments.HomeFragment_MembersInjector;
import com.solrolor.fragments.TutorialEnabledFragment_MembersInjector;
import com.solrolor.fragments.di.HomeFragmentComponent;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.interest.phoenix.common.BoostTextIconReplacer_Factory;
import com.solrolor.interest.phoenix.common.InterestAppEventHandler_Factory;
import com.solrolor.interest.phoenix.common.InterestNavigator_Factory;
import com.solrolor.interest.phoenix.common.InterestTextProvider_Factory;
import com.solrolor.interest.phoenix.common.InterestViewBinder_Factory;
import com.solrolor.interest.phoenix.common.InterestViewStateReducer_Factory;
import com.solrolor.interest.phoenix.di.InterestComponent;
import com.solrolor.interest.phoenix.di.InterestModule;
import com.solrolor.interest.phoenix.di.InterestModule_ProvidesDisposableFactory;
import com.solrolor.interest.phoenix.di.InterestModule_ProvidesInterestFragmentFactory;
import com.solrolor.interest.phoenix.di.InterestModule_ProvidesInterestViewModelFactory;
import com.solrolor.interest.phoenix.di.InterestModule_ProvidesParamsFactory;
import com.solrolor.interest.phoenix.empty.EmptyViewBinder_Factory;
import com.solrolor.interest.phoenix.empty.EmptyViewStateReducer_Factory;
import com.solrolor.interest.phoenix.interactor.BoostClickInteractor_Factory;
import com.solrolor.interest.phoenix.interactor.ProfileClickInteractor_Factory;
import com.solrolor.interest.phoenix.interactor.SeeWhoIsInterestedInMeInteractor_Factory;
import com.solrolor.interest.phoenix.interactor.SwipeMoreProfilesInteractor_Factory;
import com.solrolor.interest.phoenix.profiles.ProfilesViewBinder_Factory;
import com.solrolor.interest.phoenix.profiles.ProfilesViewStateMapper_Factory;
import com.solrolor.interest.phoenix.profiles.ProfilesViewStateReducer_Factory;
import com.solrolor.interest.phoenix.repository.ProfilesRepository_Factory;
import com.solrolor.interest.phoenix.ui.InterestFragment;
import com.solrolor.interest.phoenix.ui.profiles.ProfilesAdapter_Factory;
import com.solrolor.interest.phoenix.ui.profiles.ProfilesGridLayoutManager_Factory;
import com.solrolor.interest.phoenix.ui.profiles.ProfilesItemDecoration_Factory;
import com.solrolor.interest.phoenix.viewmodel.InterestViewModelFactory_Factory;
import com.solrolor.nps.NPSVisibilityHelper;
import com.solrolor.permission.PermissionHelper;
import com.solrolor.store.StoreManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.voicetagline.VoiceTaglineManager;
import com.solrolor.voicetagline.binder.VoiceTaglineProfilesStackViewBinder;
import com.solrolor.voicetagline.di.VoiceTaglineModule;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesPermissionHelperFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineProfilesStackViewBinderFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineViewModel2Factory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineViewModelFactory2Factory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineViewStateMapperFactory;
import com.solrolor.voicetagline.permission.VoiceTaglinePermission;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModelFactory2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the subcomponent implementations that hang off a user component. Each one reads shared
 * bindings through its UserComponentImpl reference, either as that component's providers or from
 * the parent solrolorComponent.
 */
public final class DaggerUserComponent {
  /**
   * Builds the object graph for HomeFragment. It has no provider fields, so nothing is cached
   * here. Every call to a helper method below goes back to the module and builds its dependencies
   * again.
   */
  private static final class HomeFragmentComponentImpl implements HomeFragmentComponent {
    private final VoiceTaglineModule voiceTaglineModule;

    private final UserComponentImpl userComponentImpl;

    /**
     * The module is kept so every provides call below can be routed through it. The same module
     * instance is used for all calls made by this component.
     */
    private HomeFragmentComponentImpl(
        UserComponentImpl userComponentImpl, VoiceTaglineModule voiceTaglineModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.voiceTaglineModule = voiceTaglineModuleParam;
    }

    private VoiceTaglineManager voiceTaglineManager() {
      // A new manager is built on each call. The helper comes from the user component's provider,
      // so any sharing of it is decided there. Like every checkNotNullFromComponent call here,
      // this throws NullPointerException if the parent component returns null, rather than passing
      // null into the module.
      return VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory.providesVoiceTaglineManager(voiceTaglineModule, deleteVoiceTaglineAction(), uploadVoiceTaglineAction(), downloadVoiceTaglineAction(), (VoiceTaglineHelper) userComponentImpl.providesVoiceTaglineHelperProvider.get(), Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }

    private PermissionHelper permissionHelper() {
      // The permission helper is built from the parent component's context.
      return VoiceTaglineModule_ProvidesPermissionHelperFactory.providesPermissionHelper(voiceTaglineModule, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeContext()));
    }

    private VoiceTaglinePermission voiceTaglinePermission() {
      return VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory.providesVoiceTaglinePermission(voiceTaglineModule, permissionHelper());
    }

    private VoiceTaglineViewModelFactory2 voiceTaglineViewModelFactory2() {
      // The arguments are evaluated on every call, so each factory gets its own manager,
      // permission and view state mapper. None of these are reused between calls.
      return VoiceTaglineModule_ProvidesVoiceTaglineViewModelFactory2Factory.providesVoiceTaglineViewModelFactory2(voiceTaglineModule, voiceTaglineFeatureEnabled(), voiceTaglineReporter(), voiceTaglineManager(), voiceTaglinePermission(), Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeVoiceTaglineAudioRecorder()), VoiceTaglineModule_ProvidesVoiceTaglineViewStateMapperFactory.providesVoiceTaglineViewStateMapper(voiceTaglineModule), Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }

    private VoiceTaglineViewModel2 voiceTaglineViewModel2() {
      // Called twice during one injection: once for the fragment field and once inside the stack
      // view binder. Nothing here makes the two results the same object. Whether they are depends
      // only on what the module's provides method returns.
      return VoiceTaglineModule_ProvidesVoiceTaglineViewModel2Factory.providesVoiceTaglineViewModel2(voiceTaglineModule, voiceTaglineViewModelFactory2());
    }

    private VoiceTaglineProfilesStackViewBinder voiceTaglineProfilesStackViewBinder() {
      // This binder wraps its own voiceTaglineViewModel2() result, not the one injected into the
      // fragment field.
      return VoiceTaglineModule_ProvidesVoiceTaglineProfilesStackViewBinderFactory.providesVoiceTaglineProfilesStackViewBinder(voiceTaglineModule, voiceTaglineViewModel2());
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      // The returned instance is dropped. Injection works only through side effects on the
      // fragment.
      injectHomeFragment(homeFragment);
    }

    /**
     * Members of the superclasses are injected first, then HomeFragment's own. Bus,
     * FirebaseDBConfigManager and GiftsManager each appear twice because the base classes and
     * HomeFragment declare separate fields for them, and each field gets its own lookup.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      TutorialEnabledFragment_MembersInjector.injectFirebaseDBConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseDBConfigManager()));
      TutorialEnabledFragment_MembersInjector.injectGiftsManager(instance, (GiftsManager) userComponentImpl.provideGiftsManagerProvider.get());
      HomeFragment_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      HomeFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      HomeFragment_MembersInjector.injectMatchListManager(instance, (MatchListManager) userComponentImpl.provideMatchListManagerProvider.get());
      HomeFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeLocationTrackingManager()));
      HomeFragment_MembersInjector.injectCountryGeocodingManager(instance, (CountryGeocodingManager) userComponentImpl.provideCountryGeocodingManagerProvider.get());
      HomeFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeMetricesReporter()));
      HomeFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      HomeFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSubscriptionManager()));
      HomeFragment_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeCommonOrmService()));
      HomeFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftConnector()));
      HomeFragment_MembersInjector.injectGiftsManager(instance, (GiftsManager) userComponentImpl.provideGiftsManagerProvider.get());
      HomeFragment_MembersInjector.injectTargetedCardsManager(instance, (TargetedCardsManager) userComponentImpl.provideTargetedCardsManagerProvider.get());
      HomeFragment_MembersInjector.injectContactsManager(instance, (ContactsManager) userComponentImpl.provideContactsManagerProvider.get());
      HomeFragment_MembersInjector.injectNotificationGroupManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeNotificationGroupManager()));
      HomeFragment_MembersInjector.injectBusProvider(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      HomeFragment_MembersInjector.injectFirebaseDBConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseDBConfigManager()));
      HomeFragment_MembersInjector.injectClaimManager(instance, (ClaimManager) userComponentImpl.provideClaimManagerProvider.get());
      HomeFragment_MembersInjector.injectDailyPickManager(instance, (DailyPickManager) userComponentImpl.providesDailyPickManagerProvider.get());
      HomeFragment_MembersInjector.injectBoostLauncher(instance, (BoostLauncher) userComponentImpl.providesBoostLauncherProvider.get());
      HomeFragment_MembersInjector.injectBoostManager(instance, (BoostManager) userComponentImpl.providesBoostManagerProvider.get());
      HomeFragment_MembersInjector.injectInstagramAuthenticatorResultHandler(instance, (InstagramAuthenticatorResultHandler) userComponentImpl.providesInstagramAuthenticatorResultHandlerProvider.get());
      HomeFragment_MembersInjector.injectHomeCardInfoVisibilityManager(instance, (HomeCardInfoVisibilityManager) userComponentImpl.providesCardInfoVisibilityManagerProvider.get());
      HomeFragment_MembersInjector.injectNpsVisibilityHelper(instance, (NPSVisibilityHelper) userComponentImpl.providesNPSVisibilityHelperProvider.get());
      HomeFragment_MembersInjector.injectTutorialHelper(instance, (TutorialHelper) userComponentImpl.tutorialHelperProvider.get());
      HomeFragment_MembersInjector.injectTodaysSpecialManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeTodaysSpecialManager()));
      HomeFragment_MembersInjector.injectThriftUserLabelsRepository(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftUserLabelsRepository()));
      HomeFragment_MembersInjector.injectProfileInfoLabelManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileInfoLabelManager()));
      HomeFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
      HomeFragment_MembersInjector.injectAccountManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeAccountManager()));
      HomeFragment_MembersInjector.injectLimitLikeManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeLimitLikeManager()));
      HomeFragment_MembersInjector.injectStoreManager(instance, (StoreManager) userComponentImpl.provideStoreManagerProvider.get());
      // The two voice tagline calls stay last and in this order. Each one builds a full chain of
      // view model, manager and permission, so moving them changes only when that work runs, not
      // what gets shared.
      HomeFragment_MembersInjector.injectVoiceTaglineViewModel2(instance, voiceTaglineViewModel2());
      HomeFragment_MembersInjector.injectVoiceTaglineProfilesStackViewBinder(instance, voiceTaglineProfilesStackViewBinder());
      return instance;
    }
  }

  /**
   * Builds the graph for InterestFragment. Every binding is wrapped in DoubleCheck, so each is
   * created lazily on first get() and then reused for the life of this component instance.
   * Separate InterestComponentImpl instances never share these objects.
   */
  private static final class InterestComponentImpl implements InterestComponent {
    private final UserComponentImpl userComponentImpl;

    private final InterestComponentImpl interestComponentImpl = this;

    private Provider boostClickInteractorProvider;

    private Provider providesInterestFragmentProvider;

    private Provider interestNavigatorProvider;

    private Provider profilesRepositoryProvider;

    private Provider seeWhoIsInterestedInMeInteractorProvider;

    private Provider swipeMoreProfilesInteractorProvider;

    private Provider profileClickInteractorProvider;

    private Provider providesParamsProvider;

    private Provider emptyViewStateReducerProvider;

    private Provider interestTextProvider;

    private Provider profilesViewStateMapperProvider;

    private Provider profilesViewStateReducerProvider;

    private Provider interestViewStateReducerProvider;

    private Provider interestViewModelFactoryProvider;

    private Provider providesInterestViewModelProvider;

    private Provider boostTextIconReplacerProvider;

    private Provider emptyViewBinderProvider;

    private Provider profilesAdapterProvider;

    private Provider profilesGridLayoutManagerProvider;

    private Provider profilesItemDecorationProvider;

    private Provider profilesViewBinderProvider;

    private Provider interestViewBinderProvider;

    private Provider providesDisposableProvider;

    private Provider interestAppEventHandlerProvider;

    private InterestComponentImpl(UserComponentImpl userComponentImpl,
        InterestModule interestModuleParam) {
      this.userComponentImpl = userComponentImpl;

      // All providers are assigned during construction, so none is null by the time inject can be
      // called.
      initialize(interestModuleParam);

    }

    /**
     * Statement order is dependency order. Each factory captures the current value of the provider
     * fields passed to it. Reading a field before its assignment would store null and fail on the
     * first get().
     */
    private void initialize(final InterestModule interestModuleParam) {
      // interestNavigatorProvider and providesInterestFragmentProvider are assigned inside this
      // expression. They must be set here, before later lines read interestNavigatorProvider. All
      // interactors therefore share one navigator, and that navigator holds the one fragment taken
      // from the module.
      this.boostClickInteractorProvider = DoubleCheck.provider(BoostClickInteractor_Factory.create(interestNavigatorProvider = DoubleCheck.provider(InterestNavigator_Factory.create(providesInterestFragmentProvider = DoubleCheck.provider(InterestModule_ProvidesInterestFragmentFactory.create(interestModuleParam)), userComponentImpl.exposeBusProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeConfigManagerProvider))));
      // A single repository is shared by the interactors, reducers, mapper and app event handler.
      // State one of them loads is visible to the others.
      this.profilesRepositoryProvider = DoubleCheck.provider(ProfilesRepository_Factory.create(userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider));
      this.seeWhoIsInterestedInMeInteractorProvider = DoubleCheck.provider(SeeWhoIsInterestedInMeInteractor_Factory.create(interestNavigatorProvider, profilesRepositoryProvider));
      this.swipeMoreProfilesInteractorProvider = DoubleCheck.provider(SwipeMoreProfilesInteractor_Factory.create(interestNavigatorProvider));
      this.profileClickInteractorProvider = DoubleCheck.provider(ProfileClickInteractor_Factory.create(profilesRepositoryProvider, interestNavigatorProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeConfigManagerProvider));
      // The params from the module are read once and then reused.
      this.providesParamsProvider = DoubleCheck.provider(InterestModule_ProvidesParamsFactory.create(interestModuleParam));
      this.emptyViewStateReducerProvider = DoubleCheck.provider(EmptyViewStateReducer_Factory.create(profilesRepositoryProvider));
      // This field holds a Provider of InterestTextProvider, not a text provider itself. Its only
      // input is the context.
      this.interestTextProvider = DoubleCheck.provider(InterestTextProvider_Factory.create(userComponentImpl.exposeContextProvider));
      this.profilesViewStateMapperProvider = DoubleCheck.provider(ProfilesViewStateMapper_Factory.create(interestTextProvider, profilesRepositoryProvider));
      this.profilesViewStateReducerProvider = DoubleCheck.provider(ProfilesViewStateReducer_Factory.create(profilesRepositoryProvider, userComponentImpl.exposeSubscriptionManagerProvider, profilesViewStateMapperProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeConfigManagerProvider));
      // Combines the empty and profiles reducers and takes the scheduler provider from the user
      // component.
      this.interestViewStateReducerProvider = DoubleCheck.provider(InterestViewStateReducer_Factory.create(emptyViewStateReducerProvider, profilesViewStateReducerProvider, userComponentImpl.exposeSchedulerProvider));
      this.interestViewModelFactoryProvider = DoubleCheck.provider(InterestViewModelFactory_Factory.create(boostClickInteractorProvider, seeWhoIsInterestedInMeInteractorProvider, swipeMoreProfilesInteractorProvider, profileClickInteractorProvider, userComponentImpl.exposeProfileManagerProvider, providesParamsProvider, interestViewStateReducerProvider, profilesRepositoryProvider));
      // A single view model per component, shared by the empty view binder, profiles view binder
      // and app event handler. Events and rendering therefore act on the same state.
      this.providesInterestViewModelProvider = DoubleCheck.provider(InterestModule_ProvidesInterestViewModelFactory.create(interestModuleParam, interestViewModelFactoryProvider));
      // Neither this nor the adapter at 230 takes any constructor inputs. Each still gets one
      // cached instance per component.
      this.boostTextIconReplacerProvider = DoubleCheck.provider(BoostTextIconReplacer_Factory.create());
      this.emptyViewBinderProvider = DoubleCheck.provider(EmptyViewBinder_Factory.create(providesInterestViewModelProvider, boostTextIconReplacerProvider));
      this.profilesAdapterProvider = DoubleCheck.provider(ProfilesAdapter_Factory.create());
      // The layout manager, item decoration and profiles binder all receive the same adapter
      // instance. Replacing it in one of them would put the three out of step.
      this.profilesGridLayoutManagerProvider = DoubleCheck.provider(ProfilesGridLayoutManager_Factory.create(userComponentImpl.exposeContextProvider, profilesAdapterProvider));
      this.profilesItemDecorationProvider = DoubleCheck.provider(ProfilesItemDecoration_Factory.create(userComponentImpl.exposeContextProvider, profilesAdapterProvider));
      this.profilesViewBinderProvider = DoubleCheck.provider(ProfilesViewBinder_Factory.create(providesInterestViewModelProvider, profilesAdapterProvider, profilesGridLayoutManagerProvider, profilesItemDecorationProvider));
      this.interestViewBinderProvider = DoubleCheck.provider(InterestViewBinder_Factory.create(emptyViewBinderProvider, profilesViewBinderProvider));
      // One Disposable per component, taken from the module.
      this.providesDisposableProvider = DoubleCheck.provider(InterestModule_ProvidesDisposableFactory.create(interestModuleParam));
      this.interestAppEventHandlerProvider = DoubleCheck.provider(InterestAppEventHandler_Factory.create(providesInterestViewModelProvider, profilesRepositoryProvider, userComponentImpl.exposeSchedulerProvider));
    }

    @Override
    public void inject(InterestFragment interestFragment) {
      // Delegates to injectInterestFragment and discards its return value.
      injectInterestFragment(interestFragment);
    }

  }
}
